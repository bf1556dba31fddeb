/*
 * Binding for loading_view_layout that exposes a Lottie animation view found by id and the root
 * LinearLayout under the name root, alongside getRoot. The inflate overloads create the view tree
 * and pass it to bind, which throws a NullPointerException naming the id when the animation view
 * is absent.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView fireworksAnimation;

  /**
   * Refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private LoadingViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView fireworksAnimation, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.fireworksAnimation = fireworksAnimation;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.loading_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fireworks_animation;
      LottieAnimationView fireworksAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fireworksAnimation == null) {
        break missingId;
      }

      // This role belongs to the root itself, so no lookup is made; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new LoadingViewLayoutBinding((LinearLayout) rootView, fireworksAnimation, root);
    }
    // Reached only when the animation view is missing; converts the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
