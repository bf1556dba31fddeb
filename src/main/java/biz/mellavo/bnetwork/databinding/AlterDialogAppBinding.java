/*
 * Gives typed access to the description text, dismiss button and title of the alter_dialog_app
 * layout, whose root is a RelativeLayout. inflate builds the tree and hands it to bind, which
 * finds all three children by id and either returns a complete binding or throws. The R imported
 * here is the com.hbb20 one, so the layout and the first two ids are written out with the app's
 * own R.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hbb20.R;

/**
 * View binding for the alter_dialog_app layout.
 */
public final class AlterDialogAppBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alterDesc;

    @NonNull
    public final MaterialButton dialogDismissButton;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, after finding each child, so the fields are never null.
     */
    private AlterDialogAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView alterDesc,
                                  @NonNull MaterialButton dialogDismissButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.alterDesc = alterDesc;
        this.dialogDismissButton = dialogDismissButton;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlterDialogAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlterDialogAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when a parent is given; the parent only supplies
        // layout params, and the root is attached below if requested.
        View root = inflater.inflate(biz.mellavo.bnetwork.R.layout.alter_dialog_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlterDialogAppBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId:
        {
            // Lookups are checked in the order description, dismiss button, title; whichever is
            // missing first is the one reported.
            id = biz.mellavo.bnetwork.R.id.alterDesc;
            TextView alterDesc = ViewBindings.findChildViewById(rootView, id);
            if (alterDesc == null) {
                break missingId;
            }

            id = biz.mellavo.bnetwork.R.id.dialogDismiss_button;
            MaterialButton dialogDismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogDismissButton == null) {
                break missingId;
            }

            // This id comes from the imported com.hbb20 R class rather than the app's R.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new AlterDialogAppBinding((RelativeLayout) rootView, alterDesc, dialogDismissButton, title);
        }
        // id still holds the lookup that failed, so its resource name points at the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
