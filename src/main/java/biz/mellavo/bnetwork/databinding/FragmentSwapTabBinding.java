/*
 * Gives typed access to the tab strip and pager of the fragment_swap_tab layout. inflate builds
 * the layout and passes its root to bind, which requires both children and returns an instance
 * holding them with the root.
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

public final class FragmentSwapTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout tabTablayout;

    @NonNull
    public final ViewPager2 viewPager2;

    private FragmentSwapTabBinding(@NonNull RelativeLayout rootView,
            @NonNull TabLayout tabTablayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tabTablayout = tabTablayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind cast the supplied root to.
        return rootView;
    }

    @NonNull
    public static FragmentSwapTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSwapTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind gets the layout's own root even when a parent is
        // given; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_swap_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSwapTabBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Leaving this block early means one of the two ids was not found; id then holds whichever
        // lookup failed, tab_tablayout first.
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

            // Reached only when both children exist; a root that is not a RelativeLayout fails
            // here with a ClassCastException.
            return new FragmentSwapTabBinding((RelativeLayout) rootView, tabTablayout, viewPager2);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
