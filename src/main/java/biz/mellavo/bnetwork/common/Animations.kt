/*
 * Small view helpers that dim and disable a loading button or restore it, and rotation, scale and
 * fade-in animations for image views.
 */
package biz.mellavo.bnetwork.common

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

fun CircularProgressButton.disableButton() {
    // Half opacity marks the button as inactive, and isEnabled = false blocks clicks.
    alpha = 0.5f
    isEnabled = false
}

fun CircularProgressButton.enableButton() {
    alpha = 1f
    isEnabled = true
}


fun ImageView.resetYAxisAnimate() {
    // A ViewPropertyAnimator starts itself on the next frame, so setting the duration is enough to
    // turn the view back to 0 over one second.
    this.animate().rotationY(0f).duration = 1000L
}

fun rotationOpenVertical(v: View?): ObjectAnimator? {
    // Returned unstarted, so the caller must start it; it spins the view one full turn backwards
    // to rest.
    return ObjectAnimator.ofFloat(v, "rotationY", -360f, 0f)
}


fun ImageView.scaleViewAnimation() {
    val animatorSet = AnimatorSet()
    // The start scale is set first because the single-value ofFloat calls below animate from the
    // current value up to 1.
    this.scaleX = 0.5f
    this.scaleY = 0.5f
    val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1f).apply {
        duration = 2000
    }
    val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1f).apply {
        duration = 2000
    }
    val fadeInAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
        duration = 3000
    }
    animatorSet.playTogether(scaleXAnimator, scaleYAnimator, fadeInAnimator)
    animatorSet.start()
}
