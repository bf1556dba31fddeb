/*
 * Binds the private key screen's layout, rooted in a RelativeLayout, to five typed fields. inflate
 * builds the tree and calls bind, which looks up btnCopyKey, llButtonsBlock, llPrivateKey,
 * tvPrivateKey and tvWarning in that order and throws on the first one absent. The private
 * constructor runs only when all five are found.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds final view references only and sets no text, so what tvPrivateKey and tvWarning show is
 * left to callers.
 */
public final class FragmentShowPrivateKeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCopyKey;

  @NonNull
  public final LinearLayout llButtonsBlock;

  @NonNull
  public final LinearLayout llPrivateKey;

  @NonNull
  public final TextView tvPrivateKey;

  @NonNull
  public final TextView tvWarning;

  private FragmentShowPrivateKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCopyKey, @NonNull LinearLayout llButtonsBlock,
      @NonNull LinearLayout llPrivateKey, @NonNull TextView tvPrivateKey,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnCopyKey = btnCopyKey;
    this.llButtonsBlock = llButtonsBlock;
    this.llPrivateKey = llPrivateKey;
    this.tvPrivateKey = tvPrivateKey;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for the root's layout parameters and, when attachToParent is true, as the
   * target of addView, which then requires it to be non-null.
   */
  @NonNull
  public static FragmentShowPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_private_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowPrivateKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup; e.g. with tvPrivateKey absent, the button and the two layouts
    // are found, the break leaves id as R.id.tvPrivateKey, and the exception names that entry.
    missingId: {
      id = R.id.btnCopyKey;
      MaterialButton btnCopyKey = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyKey == null) {
        break missingId;
      }

      id = R.id.llButtonsBlock;
      LinearLayout llButtonsBlock = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsBlock == null) {
        break missingId;
      }

      id = R.id.llPrivateKey;
      LinearLayout llPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateKey == null) {
        break missingId;
      }

      id = R.id.tvPrivateKey;
      TextView tvPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateKey == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Requires the root element to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentShowPrivateKeyBinding((RelativeLayout) rootView, btnCopyKey,
          llButtonsBlock, llPrivateKey, tvPrivateKey, tvWarning);
    }
    // Only the first missing id is reported, since the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
