/*
 * Wraps the root RelativeLayout of the activity_verify_phone layout, which exposes no child views
 * by id; inflate builds the tree and bind only casts and stores its root.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import biz.mellavo.bnetwork.R;

/**
 * View binding for the activity_verify_phone layout.
 */
public final class ActivityVerifyPhoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityVerifyPhoneBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params; attaching happens next and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
        // Fails fast with a message naming the argument; a root that is not a RelativeLayout fails
        // at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityVerifyPhoneBinding((RelativeLayout) rootView);
    }
}
