/*
 * Wraps the inflated expand-animation layout, a LinearLayout root holding a toggle icon, a bottom
 * divider, a toggle container and two text views, as final typed fields. Both inflate overloads
 * inflate the layout resource and pass its root to bind, which looks up each child by id and
 * either builds the binding or throws. The root LinearLayout also serves as
 * llTextExpandAnimationParent, so that field and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

/**
 * Instances come only from bind, since the constructor is private, and after a successful bind
 * every field is set once and is non-null.
 */
public final class LayoutTextviewExpandAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandTextViewAnimationToggle;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llTextExpandAnimationParent;

  @NonNull
  public final RelativeLayout rlExpandTextViewAnimationToggleLayout;

  @NonNull
  public final TextView tvExpandTextViewAnimation;

  @NonNull
  public final TextView tvExpandTextViewAnimationHint;

  private LayoutTextviewExpandAnimationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandTextViewAnimationToggle, @NonNull View lineBottom,
      @NonNull LinearLayout llTextExpandAnimationParent,
      @NonNull RelativeLayout rlExpandTextViewAnimationToggleLayout,
      @NonNull TextView tvExpandTextViewAnimation, @NonNull TextView tvExpandTextViewAnimationHint) {
    this.rootView = rootView;
    this.ivExpandTextViewAnimationToggle = ivExpandTextViewAnimationToggle;
    this.lineBottom = lineBottom;
    this.llTextExpandAnimationParent = llTextExpandAnimationParent;
    this.rlExpandTextViewAnimationToggleLayout = rlExpandTextViewAnimationToggleLayout;
    this.tvExpandTextViewAnimation = tvExpandTextViewAnimation;
    this.tvExpandTextViewAnimationHint = tvExpandTextViewAnimationHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextviewExpandAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the layout's root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextviewExpandAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand keeps the returned root
    // equal to the layout's own root rather than the parent; a true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_textview_expand_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextviewExpandAnimationBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id kept for the error message.
    int id;
    // Ids are checked in a fixed order and the first missing one is the one reported; for example,
    // if both the hint text view and the toggle icon are absent, the error names the toggle icon's
    // id.
    missingId: {
      id = R.id.iv_expand_text_view_animation_toggle;
      ImageView ivExpandTextViewAnimationToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandTextViewAnimationToggle == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // No lookup is made here because this role belongs to the root view itself; a root that is
      // not a LinearLayout fails with ClassCastException rather than the missing-view error.
      LinearLayout llTextExpandAnimationParent = (LinearLayout) rootView;

      id = R.id.rl_expand_text_view_animation_toggle_layout;
      RelativeLayout rlExpandTextViewAnimationToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlExpandTextViewAnimationToggleLayout == null) {
        break missingId;
      }

      id = R.id.tv_expand_text_view_animation;
      TextView tvExpandTextViewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTextViewAnimation == null) {
        break missingId;
      }

      id = R.id.tv_expand_text_view_animation_hint;
      TextView tvExpandTextViewAnimationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTextViewAnimationHint == null) {
        break missingId;
      }

      return new LayoutTextviewExpandAnimationBinding((LinearLayout) rootView,
          ivExpandTextViewAnimationToggle, lineBottom, llTextExpandAnimationParent,
          rlExpandTextViewAnimationToggleLayout, tvExpandTextViewAnimation,
          tvExpandTextViewAnimationHint);
    }
    // Reached only after a break; getResourceName turns the int id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
