/*
 * Abstract binding for the quiz_option_list_item layout. It exposes a CardView named optCard and a
 * TextView named tvOption, and it has no bindable variable. The static factories inflate the
 * layout, or bind an existing view, against its layout id. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.R;

public abstract class QuizOptionListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView optCard;

  @NonNull
  public final TextView tvOption;

  public QuizOptionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView optCard, TextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optCard = optCard;
    this.tvOption = tvOption;
  }

  @NonNull
  public static QuizOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers that pass no component get the same binding
    // as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuizOptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root as well as
    // returned.
    return ViewDataBinding.<QuizOptionListItemBinding>inflateInternal(inflater, R.layout.quiz_option_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuizOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view stays detached until the caller adds it to a
    // container.
    return ViewDataBinding.<QuizOptionListItemBinding>inflateInternal(inflater, R.layout.quiz_option_list_item, null, false, component);
  }

  public static QuizOptionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizOptionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view belongs to quiz_option_list_item.
    return (QuizOptionListItemBinding)bind(component, view, R.layout.quiz_option_list_item);
  }
}
