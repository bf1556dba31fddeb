package biz.mellavo.bnetwork.Activities

import android.os.Bundle
import biz.mellavo.bnetwork.databinding.ActivityVerifyPhoneBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the phone verification screens (res/navigation/activity_verify_phone.xml): the number,
 * then the SMS code.
 */
@AndroidEntryPoint
class VerifyPhoneActivity : Hilt_VerifyPhoneActivity() {
    private lateinit var binding: ActivityVerifyPhoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
