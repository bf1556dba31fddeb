/*
 * Gives typed access to the tab strip and the ViewPager2 of the statement tabs layout. inflate
 * creates R.layout.fragment_statement_tabs without attaching it, bind finds both children under
 * the RelativeLayout root, and the private constructor stores them.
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

public final class FragmentStatementTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabTablayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentStatementTabsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentStatementTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflated root, not parent, comes back; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_statement_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementTabsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // The id in the layout is tab_tablayout while the field is tabTablayout; the lookup uses the
      // id exactly as written in the layout.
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

      // The cast assumes the layout's top element is a RelativeLayout and throws
      // ClassCastException otherwise.
      return new FragmentStatementTabsBinding((RelativeLayout) rootView, tabTablayout, viewPager2);
    }
    // id holds the first lookup that failed, so tab_tablayout is reported when both views are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
