/*
 * Gives typed access to the views of the private-key reveal screen: the key text and its
 * container, the warning text, the agreement checkbox, the copy, PDF-download and done buttons,
 * the button row and a progress overlay. Both inflate overloads inflate the layout unattached and
 * then call bind. bind resolves the nine children by ID in declaration order, wraps the progress
 * view in its nested binding, and passes everything to the private constructor. Any ID the layout
 * lacks stops bind with a NullPointerException that names it.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.button.MaterialButton;

public final class FragmentRevealPrivateKeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCopyKey;

  @NonNull
  public final CircularProgressButton btnDone;

  @NonNull
  public final MaterialButton btnDownloadPDF;

  @NonNull
  public final CheckBox cbAgreeDisagree;

  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final LinearLayout llButtonsBlock;

  @NonNull
  public final LinearLayout llPrivateKey;

  @NonNull
  public final TextView tvPrivateKey;

  @NonNull
  public final TextView tvWarning;

  private FragmentRevealPrivateKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCopyKey, @NonNull CircularProgressButton btnDone,
      @NonNull MaterialButton btnDownloadPDF, @NonNull CheckBox cbAgreeDisagree,
      @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull LinearLayout llButtonsBlock, @NonNull LinearLayout llPrivateKey,
      @NonNull TextView tvPrivateKey, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnCopyKey = btnCopyKey;
    this.btnDone = btnDone;
    this.btnDownloadPDF = btnDownloadPDF;
    this.cbAgreeDisagree = cbAgreeDisagree;
    this.circularProgressbar = circularProgressbar;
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
  public static FragmentRevealPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not generated from any container, and the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevealPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's root rather than the parent;
    // if attachToParent is true the root is added right after, before bind runs.
    View root = inflater.inflate(R.layout.fragment_reveal_private_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevealPrivateKeyBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup and breaks on null, so the code after this block
    // reports the first view that is absent; for example, if btnDone is found but btnDownloadPDF
    // is not, the message names R.id.btnDownloadPDF.
    missingId: {
      id = R.id.btnCopyKey;
      MaterialButton btnCopyKey = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyKey == null) {
        break missingId;
      }

      id = R.id.btnDone;
      CircularProgressButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnDownloadPDF;
      MaterialButton btnDownloadPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPDF == null) {
        break missingId;
      }

      id = R.id.cbAgreeDisagree;
      CheckBox cbAgreeDisagree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeDisagree == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      // The progress overlay is checked in the middle of the sequence, so a missing button earlier
      // in the order is reported before it; it is found as a plain View and then bound as its own
      // layout.
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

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

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new FragmentRevealPrivateKeyBinding((RelativeLayout) rootView, btnCopyKey, btnDone,
          btnDownloadPDF, cbAgreeDisagree, binding_circularProgressbar, llButtonsBlock,
          llPrivateKey, tvPrivateKey, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw integer, goes into the message, so the failing ID can be read
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
