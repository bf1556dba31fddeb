/*
 * A NestedScrollView that writes its vertical scroll offset into a caller-supplied Bundle under
 * the given key when detached from the window. When hideKeyBoard is set to true, it installs a
 * touch listener.
 */
package com.zoho.desk.platform.sdk.ui.classic.customviews

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard

class ScrollStateScrollView(
    context: Context, savedInstanceBundle: Bundle?, key: String
) : NestedScrollView(context) {

    internal var savedInstanceBundle: Bundle? = savedInstanceBundle

    internal var key = key

    internal var hideKeyBoard = false
        set(value) {
            field = value
            if (value) {
                // For down and move events, the listener forwards the event to the view's own
                // onTouchEvent so scrolling continues, calls hideKeyboard, and consumes the event.
                setOnTouchListener { view, motionEvent ->
                    var handleTouched = false
                    performClick()
                    if (motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_MOVE) {
                        view.onTouchEvent(motionEvent)
                        hideKeyboard()
                        handleTouched = true
                    }
                    handleTouched
                }
            }
        }

    public override fun onDetachedFromWindow() {
        savedInstanceBundle?.putInt(key, scrollY)
        super.onDetachedFromWindow()
    }
}
