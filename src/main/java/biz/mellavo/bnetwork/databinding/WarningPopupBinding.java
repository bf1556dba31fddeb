/*
 * Holds the views of the warning_popup layout without any data binding: a ConstraintLayout root,
 * two images and one text view. inflate creates the layout and hands it to bind, which looks up
 * each child by id and throws as soon as one is missing.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

public final class WarningPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivWarning;
    @NonNull
    public final TextView tvWarning;


    private WarningPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivWarning, @NonNull TextView tvWarning) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivWarning = ivWarning;
        this.tvWarning = tvWarning;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WarningPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarningPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the view is added by hand below and bind
        // still receives the popup's own root rather than the parent.
        View root = inflater.inflate(R.layout.warning_popup, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarningPopupBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves id set to the view just searched for and breaks out of this
        // block to the error path.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivWarning;
            ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivWarning == null) {
                break missingId;
            }

            id = R.id.tvWarning;
            TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            // The cast requires the root view to be a ConstraintLayout.
            return new WarningPopupBinding((ConstraintLayout) rootView, ivClose, ivWarning,
                    tvWarning);
        }
        // Turns the id into its resource name, so the error message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
