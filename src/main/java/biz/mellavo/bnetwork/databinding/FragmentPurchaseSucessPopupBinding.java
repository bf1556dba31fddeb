/*
 * Gives typed access to the views of the fragment_purchase_sucess_popup layout. inflate creates
 * the tree and passes its root to bind. bind looks up the okay button and then the title, and
 * throws at the first one missing, naming its resource. The root must be a LinearLayout.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the fragment_purchase_sucess_popup layout: the title and the okay button.
 */
public final class FragmentPurchaseSucessPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final TextView tvMainTitle;

  private FragmentPurchaseSucessPopupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOkay, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseSucessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseSucessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, comes back for bind. Attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_purchase_sucess_popup, parent, false);
    if (attachToParent) {
      // Runs whenever attachToParent is true, so a parent must be supplied then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseSucessPopupBinding bind(@NonNull View rootView) {
    int id;
    // Either missing view breaks out of this block, leaving id set to the one that failed.
    missingId: {
      id = R.id.btnOkay;
      MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires the root to be a LinearLayout.
      return new FragmentPurchaseSucessPopupBinding((LinearLayout) rootView, btnOkay, tvMainTitle);
    }
    // A local sharing the label's name is legal, because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
