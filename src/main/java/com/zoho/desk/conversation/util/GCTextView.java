/*
 * A text view that, after every layout pass, hands itself to an optional OnLayoutListener so
 * outside code can react to its laid-out size and lines; with no listener set it behaves as a
 * plain AppCompatTextView.
 */
package com.zoho.desk.conversation.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class GCTextView extends AppCompatTextView {

    public GCTextView(Context context) {
        super(context);
    }

    public GCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GCTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OnLayoutListener layoutListener;

    public interface OnLayoutListener{
        public void onLayout2(TextView view);
    }

    public void setOnLayoutListener(OnLayoutListener layoutListener){
        this.layoutListener=layoutListener;
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(layoutListener!=null){
            layoutListener.onLayout2(this);
            // Redraws after the callback so any change the listener made to the view shows without
            // waiting for another layout pass.
            invalidate();
        }
    }

}
