/*
 * Both listeners run at once, even when the state does not change; the library calls them when its
 * morph animation ends and also draws a progress spinner, which this stub lacks.
 */
package br.com.simplepass.loadingbutton.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Stand-in for br.com.simplepass:loading-button-android's CircularProgressButton (not served): a
 * button that, while its progress animation runs, hides its text and takes no clicks, and gives
 * both back on revertAnimation.
 */
open class CircularProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var savedText: CharSequence? = null

    /** True between startAnimation and revertAnimation. */
    var isAnimating = false
        private set

    /** Shows the progress state: the text is hidden and clicks are refused. */
    fun startAnimation(onAnimationEndListener: () -> Unit = {}) {
        if (!isAnimating) {
            isAnimating = true
            savedText = text
            text = ""
            isClickable = false
        }
        onAnimationEndListener()
    }

    /** Back to the button it was before startAnimation, then calls the listener. */
    fun revertAnimation(onAnimationEndListener: () -> Unit = {}) {
        if (isAnimating) {
            isAnimating = false
            text = savedText
            isClickable = true
        }
        onAnimationEndListener()
    }

    /** Ends any running animation; the button stays as it is. */
    fun dispose() {
        clearAnimation()
    }
}
