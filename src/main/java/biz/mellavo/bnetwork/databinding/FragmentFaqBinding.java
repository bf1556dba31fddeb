/*
 * Gives typed access to the views of the fragment_faq layout: a refresh wrapper, a list and an
 * included loading layout. inflate builds the tree and passes its root to bind. bind finds each
 * child in a fixed order and throws at the first one missing, naming its resource. The private
 * constructor only keeps what bind found.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import biz.mellavo.bnetwork.R;

/**
 * View binding for fragment_faq.
 */
public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points to an included layout, so it is held as that layout's own binding, and its inner views
   * are reached through this object.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final RecyclerView faqRV;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentFaqBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull RecyclerView faqRV,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.faqRV = faqRV;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the layout root, not the parent, is returned and bound.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      // Runs whenever attachToParent is true, so a parent must be supplied in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // The bare view is wrapped at once, and the wrapper, not the view, is what reaches the
      // constructor and the field.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.faqRV;
      RecyclerView faqRV = ViewBindings.findChildViewById(rootView, id);
      if (faqRV == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentFaqBinding((RelativeLayout) rootView, binding_circularProgressbar, faqRV, swipeLayout);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
