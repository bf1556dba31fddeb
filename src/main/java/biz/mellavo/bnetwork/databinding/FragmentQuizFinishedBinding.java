/*
 * Gives typed access to the views of the fragment_quiz_finished layout: a finish button, two
 * labels, a Lottie animation view and an included loading layout. inflate builds the tree and
 * passes its root to bind. bind finds each view in a fixed order, wraps the included layout in its
 * own binding, and throws at the first missing ID, naming its resource. The private constructor
 * only stores the results, and the root must be a RelativeLayout.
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

/**
 * View binding for fragment_quiz_finished.
 */
public final class FragmentQuizFinishedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the included layout's own binding rather than the bare view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final MaterialButton finishBtn;

  /**
   * Backed by the ID fireworks_animation. The field name is a camel-cased form of that ID, so
   * renaming the field does not change the lookup.
   */
  @NonNull
  public final LottieAnimationView fireworksAnimation;

  @NonNull
  public final TextView lblPlay;

  @NonNull
  public final TextView lblPlayTitle;

  private FragmentQuizFinishedBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull MaterialButton finishBtn,
      @NonNull LottieAnimationView fireworksAnimation,
      @NonNull TextView lblPlay,
      @NonNull TextView lblPlayTitle) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.finishBtn = finishBtn;
    this.fireworksAnimation = fireworksAnimation;
    this.lblPlay = lblPlay;
    this.lblPlayTitle = lblPlayTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not matched to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind. When attaching was requested,
    // the view is added below.
    View root = inflater.inflate(R.layout.fragment_quiz_finished, parent, false);
    if (attachToParent) {
      // Runs whenever attachToParent is true, so a parent must be passed then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizFinishedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // The included root is wrapped as soon as it is found, and the wrapper is what the
      // constructor receives.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.finishBtn;
      MaterialButton finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      // The lookup uses the layout's snake_case ID, while the field uses the camel-cased name.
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

      // Reached only when all five lookups succeed. The cast requires a RelativeLayout root, or it
      // throws ClassCastException.
      return new FragmentQuizFinishedBinding((RelativeLayout) rootView, binding_circularProgressbar, finishBtn, fireworksAnimation, lblPlay, lblPlayTitle);
    }
    // id still names the view that was missing, turned into its full resource name for the
    // message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
