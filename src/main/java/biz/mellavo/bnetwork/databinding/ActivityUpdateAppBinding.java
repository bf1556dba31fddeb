/*
 * Gives typed access to the four views of the activity_update_app layout: the update button, an
 * image and two text views under a ConstraintLayout root. Either inflate overload builds the view
 * tree and passes it to bind. bind looks each view up by id and builds the binding only when all
 * four are found. Callers then read the public fields and getRoot with no further lookups.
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

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the activity_update_app layout.
 */
public final class ActivityUpdateAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnUpdate;

    @NonNull
    public final ImageView ivupdate;

    @NonNull
    public final TextView tvdesc;

    @NonNull
    public final TextView update;

    /**
     * Private, so instances only come from bind, which has already checked that every field is
     * non-null.
     */
    private ActivityUpdateAppBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnUpdate,
                                     @NonNull ImageView ivupdate, @NonNull TextView tvdesc, @NonNull TextView update) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.ivupdate = ivupdate;
        this.tvdesc = tvdesc;
        this.update = update;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attachToParent false even when a parent is passed, so it only
        // takes its layout params from that parent; adding it to the parent happens separately
        // below.
        View root = inflater.inflate(R.layout.activity_update_app, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateAppBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId:
        {
            // Lookups run in the order button, image, tvdesc, update; the first missing view stops
            // the rest, so the error names only that first absent id.
            id = R.id.btnUpdate;
            MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.ivupdate;
            ImageView ivupdate = ViewBindings.findChildViewById(rootView, id);
            if (ivupdate == null) {
                break missingId;
            }

            id = R.id.tvdesc;
            TextView tvdesc = ViewBindings.findChildViewById(rootView, id);
            if (tvdesc == null) {
                break missingId;
            }

            id = R.id.update;
            TextView update = ViewBindings.findChildViewById(rootView, id);
            if (update == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ActivityUpdateAppBinding((ConstraintLayout) rootView, btnUpdate, ivupdate, tvdesc, update);
        }
        // id still holds the lookup that failed, and getResourceName turns it into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
