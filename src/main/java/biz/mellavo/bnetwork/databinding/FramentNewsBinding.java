/*
 * Holds typed references to the views of the frament_news layout: a ConstraintLayout root, a
 * RecyclerView, a SwipeRefreshLayout, and two included layouts (a loading indicator and an
 * empty-data panel) that each get their own binding. inflate inflates the layout and passes its
 * root to bind. bind can also be called directly on a root that is already inflated. bind looks up
 * every required view by ID and either builds the binding or throws, naming the first ID it could
 * not find, so every field of a returned instance is non-null.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

/**
 * A view binding for {@code R.layout.frament_news} layout resource file.
 */
@SuppressWarnings("unused")
public final class FramentNewsBinding
    implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot. bind casts it to ConstraintLayout, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding for {@code R.id.circularProgressbar} resource.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  /**
   * The binding for {@code R.id.emptyDataParent} resource.
   */
  @NonNull
  public final ItemEmptyDatasetBinding emptyDataParent;

  /**
   * The binding for {@code R.id.newsListRV} resource.
   */
  @NonNull
  public final RecyclerView newsListRV;

  /**
   * The binding for {@code R.id.swipeLayout} resource.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FramentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull ItemEmptyDatasetBinding emptyDataParent, @NonNull RecyclerView newsListRV,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.emptyDataParent = emptyDataParent;
    this.newsListRV = newsListRV;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent. The
    // addView below attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.frament_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the missing view's ID. The
    // code after the block runs only on that path.
    missingId: {
      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // The included layout is bound through its own class, which throws on its own if one of its
      // children is absent.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.emptyDataParent;
      View emptyDataParent = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataParent == null) {
        break missingId;
      }
      ItemEmptyDatasetBinding binding_emptyDataParent = ItemEmptyDatasetBinding.bind(emptyDataParent);

      id = R.id.newsListRV;
      RecyclerView newsListRV = ViewBindings.findChildViewById(rootView, id);
      if (newsListRV == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FramentNewsBinding((ConstraintLayout) rootView, binding_circularProgressbar,
          binding_emptyDataParent, newsListRV, swipeLayout);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, an absent swipeLayout produces a message naming id/swipeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
