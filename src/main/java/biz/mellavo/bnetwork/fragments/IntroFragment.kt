/*
 * Intro screen that stores is_first_time as true through saveSp and navigates to sign-in when the
 * start button is tapped. The binding is inflated in onCreateView and the NavController is looked
 * up in onViewCreated. The click handler is only attached after both lateinit fields are set, so
 * it can use them.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.saveSp
import biz.mellavo.bnetwork.databinding.FragmentIntroBinding

class IntroFragment : Fragment(R.layout.fragment_intro){

    private lateinit var binding : FragmentIntroBinding

    private lateinit var navController : NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIntroBinding.inflate(inflater,container,false)
        return binding.root

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before any view exists, so the flag is written each time the
        // fragment is created.
        requireContext().saveSp("is_first_time", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = requireView().findNavController()

        binding.btnStart.setOnClickListener {
            navController.navigate(R.id.action_introFragment_to_signinFragment)
        }
    }


}
