/*
 * Binds the frament_statistics layout, a RelativeLayout root holding a TabLayout and a ViewPager2,
 * into one object with non-null fields. inflate inflates the layout and defers to bind. bind finds
 * both views by ID in that order and throws a NullPointerException naming the first one that is
 * absent.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import biz.mellavo.bnetwork.R;

import com.google.android.material.tabs.TabLayout;

/**
 * A view binding for {@code R.layout.frament_statistics} layout resource file.
 */
@SuppressWarnings("unused")
public final class FramentStatisticsBinding
    implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding for {@code R.id.tab_tablayout} resource.
   */
  @NonNull
  public final TabLayout tabTablayout;

  /**
   * The binding for {@code R.id.viewPager2} resource.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private FramentStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabTablayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabTablayout = tabTablayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout root itself, not parent.
    // When attachToParent is true the root is added to parent here, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.frament_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break skips the constructor call, and id still holds that view's ID
    // for the error message.
    missingId: {
      id = R.id.tab_tablayout;
      TabLayout tabTablayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTablayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new FramentStatisticsBinding((RelativeLayout) rootView, tabTablayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
