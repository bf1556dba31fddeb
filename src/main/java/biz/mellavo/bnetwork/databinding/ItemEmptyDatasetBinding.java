/*
 * Binds the item_empty_dataset layout: a ConstraintLayout root with an ImageView and title and
 * description TextViews. It is used standalone through inflate, and also as an included layout
 * whose root FramentNewsBinding passes to bind. bind finds the icon, description and title in that
 * order. It fails with a NullPointerException naming the first ID it could not find.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

/**
 * A view binding for {@code R.layout.item_empty_dataset} layout resource file.
 */
@SuppressWarnings("unused")
public final class ItemEmptyDatasetBinding implements ViewBinding {
  /**
   * When included, this is the view found under the emptyDataParent ID in the enclosing layout, so
   * that view must be a ConstraintLayout for the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding for {@code R.id.ivArchiveIcon} resource.
   */
  @NonNull
  public final ImageView ivArchiveIcon;

  /**
   * The binding for {@code R.id.tvDesc} resource.
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * The binding for {@code R.id.tvTitle} resource.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemEmptyDatasetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArchiveIcon, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArchiveIcon = ivArchiveIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyDatasetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyDatasetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's own root. addView attaches it afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_dataset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDatasetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the error after the block names the view that was missing.
    missingId: {
      id = R.id.ivArchiveIcon;
      ImageView ivArchiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArchiveIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ItemEmptyDatasetBinding((ConstraintLayout) rootView, ivArchiveIcon, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
