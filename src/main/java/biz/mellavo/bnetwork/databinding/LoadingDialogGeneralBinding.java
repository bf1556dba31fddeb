/*
 * Binding for the loading_dialog_general layout, whose LinearLayout root has no child views
 * referenced; inflate creates the view and bind only wraps it, so getRoot is the sole accessor.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import biz.mellavo.bnetwork.R;

public final class LoadingDialogGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoadingDialogGeneralBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added to it by hand after
    // inflating unattached.
    View root = inflater.inflate(R.layout.loading_dialog_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogGeneralBinding bind(@NonNull View rootView) {
    // Fails at once with the message rootView when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LoadingDialogGeneralBinding((LinearLayout) rootView);
  }
}
