/*
 * Gives typed access to the views of the fragment_drawer layout. inflate creates the view tree and
 * hands its root to bind. bind looks up every required child by ID and stops at the first one
 * missing. The private constructor only stores the views bind found, so a binding holds no state
 * beyond these references and is built once per inflated tree. The root must be a RelativeLayout
 * and every listed ID must exist, or bind throws.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import biz.mellavo.bnetwork.R;

/**
 * View binding for fragment_drawer.
 */
public final class FragmentDrawerBinding implements ViewBinding {
  /**
   * The view that was passed to bind, kept private and handed out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llKey;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llPdf;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llPromos;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final LinearLayout llprivacy;

  @NonNull
  public final LinearLayout llterms;

  @NonNull
  public final SwitchCompat toggleButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private FragmentDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llConnect,
      @NonNull LinearLayout llFaq,
      @NonNull LinearLayout llKey,
      @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llNews,
      @NonNull LinearLayout llPdf,
      @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llPromos,
      @NonNull LinearLayout llPwd,
      @NonNull LinearLayout llSuggest,
      @NonNull LinearLayout llprivacy,
      @NonNull LinearLayout llterms,
      @NonNull SwitchCompat toggleButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAbout = llAbout;
    this.llConnect = llConnect;
    this.llFaq = llFaq;
    this.llKey = llKey;
    this.llLogout = llLogout;
    this.llNews = llNews;
    this.llPdf = llPdf;
    this.llProfile = llProfile;
    this.llPromos = llPromos;
    this.llPwd = llPwd;
    this.llSuggest = llSuggest;
    this.llprivacy = llprivacy;
    this.llterms = llterms;
    this.toggleButton = toggleButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to be read against, so
    // callers that add the view to a container themselves should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attach
    // set, inflate would return the parent instead of the layout root. The parent still supplies
    // layout params here, the view is added by hand below, and bind gets the layout root.
    View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
    if (attachToParent) {
      // Runs whenever attachToParent is true, so a caller asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerBinding bind(@NonNull View rootView) {
    // Always holds the ID of the last lookup tried, so after an early exit from the block it names
    // the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path at its end. Only a
    // run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches the root's children and their descendants, so the view can sit
      // at any depth under the root.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llConnect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.llFaq;
      LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.llKey;
      LinearLayout llKey = ViewBindings.findChildViewById(rootView, id);
      if (llKey == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llNews;
      LinearLayout llNews = ViewBindings.findChildViewById(rootView, id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.llPdf;
      LinearLayout llPdf = ViewBindings.findChildViewById(rootView, id);
      if (llPdf == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llPromos;
      LinearLayout llPromos = ViewBindings.findChildViewById(rootView, id);
      if (llPromos == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.llSuggest;
      LinearLayout llSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.llprivacy;
      LinearLayout llprivacy = ViewBindings.findChildViewById(rootView, id);
      if (llprivacy == null) {
        break missingId;
      }

      id = R.id.llterms;
      LinearLayout llterms = ViewBindings.findChildViewById(rootView, id);
      if (llterms == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      SwitchCompat toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException rather than with the missing-view error.
      return new FragmentDrawerBinding((RelativeLayout) rootView, ivClose, llAbout, llConnect, llFaq, llKey, llLogout, llNews, llPdf, llProfile, llPromos, llPwd, llSuggest, llprivacy, llterms, toggleButton, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of printing a number.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
