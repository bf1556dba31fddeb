/*
 * Declares the typed view holder for the new_list_item layout. It exposes a read-more button, a
 * card, an image, a title row and three text views, plus one bindable NewsModel. Every static
 * factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.new_list_item. The overloads without a component parameter supply
 * DataBindingUtil.getDefaultComponent(). Callers receive a subclass that implements setListItem
 * and controls how the item reaches the views.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.models.NewsModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class NewListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnReadMore;

  @NonNull
  public final CardView cvVendorList;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final LinearLayout lltitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * The field name is spelled tvShohrtDescription and must match that spelling wherever it is
   * referenced.
   */
  @NonNull
  public final TextView tvShohrtDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only through setListItem. It is null until then, and getListItem returns whatever is
   * stored without a copy.
   */
  @Bindable
  public NewsModel mListItem;

  public NewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnReadMore, CardView cvVendorList, ShapeableImageView ivPic,
      LinearLayout lltitle, TextView tvDescription, TextView tvShohrtDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReadMore = btnReadMore;
    this.cvVendorList = cvVendorList;
    this.ivPic = ivPic;
    this.lltitle = lltitle;
    this.tvDescription = tvDescription;
    this.tvShohrtDescription = tvShohrtDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * null is accepted and clears the item. How and when views react depends on the implementing
   * class.
   */
  public abstract void setListItem(@Nullable NewsModel listItem);

  @Nullable
  public NewsModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static NewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters. With attachToParent true, the root is added to parent as
    // part of inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout parameters from the XML are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NewListItemBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The one place the parent-aware path names this layout's id. The component-only inflate and
    // the bind overload below name it too.
    return ViewDataBinding.<NewListItemBinding>inflateInternal(inflater, R.layout.new_list_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewListItemBinding>inflateInternal(inflater, R.layout.new_list_item, null, false, component);
  }

  @Deprecated
  public static NewListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from new_list_item for the returned binding to map its children
    // correctly.
    return ViewDataBinding.<NewListItemBinding>bind(component, view, R.layout.new_list_item);
  }
}
