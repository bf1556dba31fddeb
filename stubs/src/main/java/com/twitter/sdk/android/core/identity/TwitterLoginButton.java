package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for the Twitter Kit login button (the Twitter SDK is not served): a plain button; the
 * app signs in to Twitter through Firebase's OAuth provider.
 */
public class TwitterLoginButton extends AppCompatButton {
    public TwitterLoginButton(Context context) {
        super(context);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
