/*
 * A link span that keeps URLSpan's click handling and link colour but draws its text without an
 * underline.
 */
package com.zoho.desk.conversation.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class NoUnderlineURLSpan extends URLSpan {
    public NoUnderlineURLSpan(String url) {
        super(url);
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after the superclass call, which turns underlining on, so this setting takes
        // effect.
        ds.setUnderlineText(false);
    }
}
