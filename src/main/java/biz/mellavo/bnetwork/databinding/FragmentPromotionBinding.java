/*
 * Gives typed access to the views of the fragment_promotion layout: a swipe-to-refresh wrapper,
 * the promotion list and an included loading layout. inflate builds the tree and hands its root to
 * bind. bind looks up the children in order and throws at the first missing ID, naming its
 * resource. The private constructor only keeps what bind found.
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
 * View binding for fragment_promotion.
 */
public final class FragmentPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding of the included layout rather than a bare view, so its child views are reached
   * through this object.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final RecyclerView promoListRV;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull RecyclerView promoListRV,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.promoListRV = promoListRV;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not matched to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind needs. Attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      // Runs whenever attachToParent is true, so a parent must be given in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding, and that wrapper is what gets stored.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.promoListRV;
      RecyclerView promoListRV = ViewBindings.findChildViewById(rootView, id);
      if (promoListRV == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentPromotionBinding((RelativeLayout) rootView, binding_circularProgressbar, promoListRV, swipeLayout);
    }
    // id still holds the ID that failed, and its resource name goes into the exception message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
