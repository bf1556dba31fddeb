package biz.mellavo.bnetwork.Activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import biz.mellavo.bnetwork.databinding.ActivityUpdateAppBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown instead of the app when the server's app version is above this build's: the only way on
 * is the update button, which opens the app's store page.
 */
@AndroidEntryPoint
class UpdateAppActivity : Hilt_UpdateAppActivity() {

    private lateinit var binding: ActivityUpdateAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnUpdate.setOnClickListener { openStore() }
    }

    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
