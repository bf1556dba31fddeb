/*
 * Gives typed access to the views of the fragment_purchase_bfic_popup layout: a close icon, a
 * confirm button and five LinearLayout rows. inflate builds the tree and hands its root to bind.
 * bind finds each view by ID in a fixed order, and the first one missing ends the search with an
 * exception naming it. The constructor only stores the results, so the binding holds no other
 * state and the root must be a LinearLayout.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the fragment_purchase_bfic_popup layout: the exchange blocks and the close and
 * confirm controls.
 */
public final class FragmentPurchaseBficPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBitmart;

  @NonNull
  public final LinearLayout llDigifinex;

  @NonNull
  public final LinearLayout llLbank;

  @NonNull
  public final LinearLayout llPancakeSwap;

  @NonNull
  public final LinearLayout llXchangeon;

  /**
   * Called only from bind, once all seven views were found, so every argument is non-null.
   */
  private FragmentPurchaseBficPopupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnConfirm, @NonNull ImageView ivClose, @NonNull LinearLayout llBitmart, @NonNull LinearLayout llDigifinex, @NonNull LinearLayout llLbank, @NonNull LinearLayout llPancakeSwap, @NonNull LinearLayout llXchangeon) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.llBitmart = llBitmart;
    this.llDigifinex = llDigifinex;
    this.llLbank = llLbank;
    this.llPancakeSwap = llPancakeSwap;
    this.llXchangeon = llXchangeon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBficPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not checked against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBficPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned view is the layout root, which bind expects.
    // When attaching was requested, the view is added on the next line.
    View root = inflater.inflate(R.layout.fragment_purchase_bfic_popup, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but this line uses it, so callers that ask to attach must
      // supply it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBficPopupBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed one it still holds the ID that could not be
    // found.
    int id;
    // A failed lookup breaks out of this block. Only the path where every view was found reaches
    // the return inside it.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBitmart;
      LinearLayout llBitmart = ViewBindings.findChildViewById(rootView, id);
      if (llBitmart == null) {
        break missingId;
      }

      id = R.id.llDigifinex;
      LinearLayout llDigifinex = ViewBindings.findChildViewById(rootView, id);
      if (llDigifinex == null) {
        break missingId;
      }

      id = R.id.llLbank;
      LinearLayout llLbank = ViewBindings.findChildViewById(rootView, id);
      if (llLbank == null) {
        break missingId;
      }

      id = R.id.llPancakeSwap;
      LinearLayout llPancakeSwap = ViewBindings.findChildViewById(rootView, id);
      if (llPancakeSwap == null) {
        break missingId;
      }

      id = R.id.llXchangeon;
      LinearLayout llXchangeon = ViewBindings.findChildViewById(rootView, id);
      if (llXchangeon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Another root type fails here with
      // a ClassCastException, not with the missing-view message.
      return new FragmentPurchaseBficPopupBinding((LinearLayout) rootView, btnConfirm, ivClose, llBitmart, llDigifinex, llLbank, llPancakeSwap, llXchangeon);
    }
    // The label and this local share the name missingId. Java keeps statement labels in their own
    // namespace, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
