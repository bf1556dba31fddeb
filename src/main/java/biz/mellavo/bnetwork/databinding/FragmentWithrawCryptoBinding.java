/*
 * Gives typed access to the views of the crypto withdrawal form: address and amount inputs with
 * their layouts, labels, a confirm button and an included loading view. The inflate overloads
 * create the layout and hand its root to bind, which can also be called on an existing root. bind
 * looks up each child by ID, wraps the included loading view in its own binding, and throws if any
 * required view is absent. On success every public field refers to a non-null view below the root
 * returned by getRoot.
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

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentWithrawCryptoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout availableRl;

  @NonNull
  public final CircularProgressButton btnConfirm;

  /**
   * Held as a nested binding for the included loading layout rather than as a plain View, so
   * callers reach that layout's children through this object.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final TextView emailUserNameLbl;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView passwordLbl;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView tvCryptoAmountName;

  @NonNull
  public final TextView tvCryptoName;

  @NonNull
  public final TextView tvUseMax;

  @NonNull
  public final TextView tvlblamountleft;

  private FragmentWithrawCryptoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout availableRl, @NonNull CircularProgressButton btnConfirm,
      @NonNull LoadingViewLayoutBinding circularProgressbar, @NonNull TextView emailUserNameLbl,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etAmount,
      @NonNull LinearLayout llPwd, @NonNull TextView passwordLbl,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilAmount,
      @NonNull TextView tvCryptoAmountName, @NonNull TextView tvCryptoName,
      @NonNull TextView tvUseMax, @NonNull TextView tvlblamountleft) {
    this.rootView = rootView;
    this.availableRl = availableRl;
    this.btnConfirm = btnConfirm;
    this.circularProgressbar = circularProgressbar;
    this.emailUserNameLbl = emailUserNameLbl;
    this.etAddress = etAddress;
    this.etAmount = etAmount;
    this.llPwd = llPwd;
    this.passwordLbl = passwordLbl;
    this.tilAddress = tilAddress;
    this.tilAmount = tilAmount;
    this.tvCryptoAmountName = tvCryptoAmountName;
    this.tvCryptoName = tvCryptoName;
    this.tvUseMax = tvUseMax;
    this.tvlblamountleft = tvlblamountleft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithrawCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into LayoutParams, and the
    // hierarchy is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithrawCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs; the parent is still passed so the root's LayoutParams suit it, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_withraw_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithrawCryptoBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it names the first view that was not
    // found.
    int id;
    // Lookups run in field-name order and stop at the first null; if both etAmount and tvUseMax
    // are absent, only etAmount is reported.
    missingId: {
      id = R.id.availableRl;
      RelativeLayout availableRl = ViewBindings.findChildViewById(rootView, id);
      if (availableRl == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      CircularProgressButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      // Looked up as a plain View because it is the root of an included layout; the line below
      // gives it its typed wrapper.
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the remaining lookups, and anything
      // LoadingViewLayoutBinding.bind throws propagates unchanged rather than through the
      // missing-ID message below.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.emailUserNameLbl;
      TextView emailUserNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (emailUserNameLbl == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.passwordLbl;
      TextView passwordLbl = ViewBindings.findChildViewById(rootView, id);
      if (passwordLbl == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tvCryptoAmountName;
      TextView tvCryptoAmountName = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoAmountName == null) {
        break missingId;
      }

      id = R.id.tvCryptoName;
      TextView tvCryptoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoName == null) {
        break missingId;
      }

      id = R.id.tvUseMax;
      TextView tvUseMax = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMax == null) {
        break missingId;
      }

      id = R.id.tvlblamountleft;
      TextView tvlblamountleft = ViewBindings.findChildViewById(rootView, id);
      if (tvlblamountleft == null) {
        break missingId;
      }

      // Reached only after all thirteen child lookups succeed, so no partly filled binding is ever
      // created.
      return new FragmentWithrawCryptoBinding((RelativeLayout) rootView, availableRl, btnConfirm,
          binding_circularProgressbar, emailUserNameLbl, etAddress, etAmount, llPwd, passwordLbl,
          tilAddress, tilAmount, tvCryptoAmountName, tvCryptoName, tvUseMax, tvlblamountleft);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
