/*
 * Binds the connect-us layout, a ConstraintLayout root holding one RecyclerView, so callers get
 * the list as a typed field. inflate reads the layout, and bind looks up that single id and throws
 * a NullPointerException naming it if it is absent.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

@SuppressWarnings("ALL")
public final class FragmentConnectUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; bind sets it once, and it is never null in a returned instance.
   */
  @NonNull
  public final RecyclerView connectListRV;

  private FragmentConnectUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView connectListRV) {
    this.rootView = rootView;
    this.connectListRV = connectListRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; parent, when given,
    // only provides layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connect_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.connectListRV;
      RecyclerView connectListRV = ViewBindings.findChildViewById(rootView, id);
      if (connectListRV == null) {
        break missingId;
      }

      // With one lookup, this is reached exactly when connectListRV was found; the cast requires
      // the root element to be a ConstraintLayout.
      return new FragmentConnectUsBinding((ConstraintLayout) rootView, connectListRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
