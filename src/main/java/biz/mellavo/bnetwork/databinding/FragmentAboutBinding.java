/*
 * View binding for the fragment_about layout, holding its RelativeLayout root, an included loading
 * view, a SwipeRefreshLayout and a detail TextView. inflate always inflates with attach false,
 * adds the root to the parent if asked, then passes it to bind. bind looks up the three required
 * children in a fixed order and wraps the included view in its own LoadingViewLayoutBinding. If a
 * lookup fails, bind throws a NullPointerException naming the first missing id.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvAboutDetail;

  private FragmentAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvAboutDetail) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.swipeLayout = swipeLayout;
    this.tvAboutDetail = tvAboutDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent, which bind needs. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id that failed.
    // The code after the block builds its message from that id.
    missingId: {
      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // The included layout gets its own binding, built from the view found under the include's
      // id.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvAboutDetail;
      TextView tvAboutDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutDetail == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new FragmentAboutBinding((RelativeLayout) rootView, binding_circularProgressbar,
          swipeLayout, tvAboutDetail);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    // The message names the resource, for example "Missing required view with ID:
    // pkg:id/swipeLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
