/*
 * Holds typed references to the five id'd child views of the dialog_send_list_item layout, which
 * sit under a ConstraintLayout root: a title text, a divider, two icons and a RelativeLayout. The
 * inflate overloads create the layout and pass its root to bind. bind checks each view in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. The
 * constructor is private, so every instance comes from bind and has no null field.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

public final class DialogSendListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cryptoTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final RelativeLayout rlParent;

  private DialogSendListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cryptoTitle, @NonNull View divider, @NonNull ImageView ivLock,
      @NonNull ImageView ivWallet, @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.cryptoTitle = cryptoTitle;
    this.divider = divider;
    this.ivLock = ivLock;
    this.ivWallet = ivWallet;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that the inflater hands back the item root;
    // attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.dialog_send_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this block skips the return and lands on the error path, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.cryptoTitle;
      TextView cryptoTitle = ViewBindings.findChildViewById(rootView, id);
      if (cryptoTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogSendListItemBinding((ConstraintLayout) rootView, cryptoTitle, divider,
          ivLock, ivWallet, rlParent);
    }
    // Turns the numeric id into its full resource name; if ivLock were absent, the name would end
    // in id/ivLock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
