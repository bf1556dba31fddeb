/*
 * Binds the fragment_top_staker_earner layout, a RelativeLayout root holding a TabLayout and a
 * ViewPager2, to typed fields. inflate creates the view tree, and bind checks that both children
 * exist before building the holder, throwing an error that names the missing id otherwise.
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

public final class FragmentTopStakerEarnerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout tabTablayout;

    @NonNull
    public final ViewPager2 viewPager2;

    private FragmentTopStakerEarnerBinding(@NonNull RelativeLayout rootView,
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
    public static FragmentTopStakerEarnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopStakerEarnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; the explicit
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_top_staker_earner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopStakerEarnerBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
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

            // The cast assumes the layout root is a RelativeLayout, as the rootView field type
            // requires; otherwise it throws ClassCastException.
            return new FragmentTopStakerEarnerBinding((RelativeLayout) rootView, tabTablayout,
                    viewPager2);
        }
        // Uses the id of the failed lookup to build a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
