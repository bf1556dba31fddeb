/*
 * Counts down four seconds, then animates a view to GONE and saves false under the home fragment's
 * user ID through saveSp.
 */
package biz.mellavo.bnetwork.fragments

import android.os.CountDownTimer
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import biz.mellavo.bnetwork.common.saveSp

class RewardPopUpTimer(
        private val viewToHide: View,
        private val homeFragment : HomeFragment
) : CountDownTimer(4000, 1000) {
     override fun onTick(millisUntilFinished: Long) {}
     override fun onFinish() {
         val parent = viewToHide.parent as ViewGroup
         // The transition must begin on the parent before the visibility change, or the view
         // vanishes without animation.
         TransitionManager.beginDelayedTransition(parent, AutoTransition())
         viewToHide.visibility = View.GONE
         homeFragment.requireContext().saveSp(homeFragment.user.userId!!, false)
     }
}
