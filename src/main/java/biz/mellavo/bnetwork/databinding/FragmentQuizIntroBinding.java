/*
 * Wraps the views of the quiz intro layout in one object with a typed field per view, so callers
 * reach them without their own lookups. Either inflate overload inflates the layout and passes the
 * new root to bind. bind looks up each required child by ID, wraps the progress view in its own
 * nested binding, and builds the instance through the private constructor. A missing child stops
 * bind with an exception that names its ID.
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

import biz.mellavo.bnetwork.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class FragmentQuizIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final LottieAnimationView fireworksAnimation;

  @NonNull
  public final TextView lblPlay;

  @NonNull
  public final TextView lblPlayTitle;

  @NonNull
  public final MaterialButton playBtn;

  @NonNull
  public final TextView skip;

  private FragmentQuizIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull LottieAnimationView fireworksAnimation, @NonNull TextView lblPlay,
      @NonNull TextView lblPlayTitle, @NonNull MaterialButton playBtn, @NonNull TextView skip) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.fireworksAnimation = fireworksAnimation;
    this.lblPlay = lblPlay;
    this.lblPlayTitle = lblPlayTitle;
    this.playBtn = playBtn;
    this.skip = skip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, because with true it returns the parent
    // instead of the inflated view; the parent still supplies layout params, and the view is added
    // by hand below so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_quiz_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this labeled block leaves id holding the first
    // missing view; for example, if fireworks_animation is found but lblPlay is not, id is
    // R.id.lblPlay when the message is built.
    missingId: {
      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.fireworks_animation;
      LottieAnimationView fireworksAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fireworksAnimation == null) {
        break missingId;
      }

      id = R.id.lblPlay;
      TextView lblPlay = ViewBindings.findChildViewById(rootView, id);
      if (lblPlay == null) {
        break missingId;
      }

      id = R.id.lblPlayTitle;
      TextView lblPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblPlayTitle == null) {
        break missingId;
      }

      id = R.id.playBtn;
      MaterialButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new FragmentQuizIntroBinding((RelativeLayout) rootView, binding_circularProgressbar,
          fireworksAnimation, lblPlay, lblPlayTitle, playBtn, skip);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
