/*
 * Wraps the quiz question layout's views in typed fields: question text, options list, timer, next
 * button, animation, divider and progress overlay. Both inflate overloads inflate the layout and
 * end in bind. bind finds each child by ID in a fixed order, turns the progress view into a nested
 * LoadingViewLayoutBinding, and only then builds the instance. The first lookup that fails ends
 * bind with a NullPointerException naming that ID, so the layout and this class must keep the same
 * IDs.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.airbnb.lottie.LottieAnimationView;
import com.view.circulartimerview.CircularTimerView;

public final class FragmentQuizQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView heartblowAnimation;

  @NonNull
  public final CircularProgressButton nextBtn;

  @NonNull
  public final TextView questionLeft;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final CircularTimerView timerCircular;

  @NonNull
  public final TextView tvQuestion;

  private FragmentQuizQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar, @NonNull View divider,
      @NonNull LottieAnimationView heartblowAnimation, @NonNull CircularProgressButton nextBtn,
      @NonNull TextView questionLeft, @NonNull RecyclerView rvOptions,
      @NonNull CircularTimerView timerCircular, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.divider = divider;
    this.heartblowAnimation = heartblowAnimation;
    this.nextBtn = nextBtn;
    this.questionLeft = questionLeft;
    this.rvOptions = rvOptions;
    this.timerCircular = timerCircular;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated view itself; a given parent only
    // provides layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_quiz_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circularProgressbar;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the ID; its generic result is assigned straight to the typed locals below, so a view of
      // another class fails with ClassCastException.
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // The included progress layout is bound separately here, so its own children are reachable
      // through circularProgressbar.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.heartblow_animation;
      LottieAnimationView heartblowAnimation = ViewBindings.findChildViewById(rootView, id);
      if (heartblowAnimation == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CircularProgressButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.questionLeft;
      TextView questionLeft = ViewBindings.findChildViewById(rootView, id);
      if (questionLeft == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.timer_circular;
      CircularTimerView timerCircular = ViewBindings.findChildViewById(rootView, id);
      if (timerCircular == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new FragmentQuizQuestionBinding((RelativeLayout) rootView,
          binding_circularProgressbar, divider, heartblowAnimation, nextBtn, questionLeft, rvOptions,
          timerCircular, tvQuestion);
    }
    // Reached only through a break, when id still holds the failed lookup; for example, it is
    // R.id.rvOptions when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
