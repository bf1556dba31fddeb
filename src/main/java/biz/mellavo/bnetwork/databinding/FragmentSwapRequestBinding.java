/*
 * Gives typed access to the views of the fragment_swap_request layout. Callers get an instance
 * from inflate, which inflates the layout and hands its root to bind, or they call bind on a root
 * they already hold. bind looks up each required child by id and wraps the two included
 * sub-layouts in their own binding classes. It then either returns a fully populated instance or
 * throws, naming the first id it could not find. The fields are final and point at views that live
 * in the bound hierarchy.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentSwapRequestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadingViewLayoutBinding circularProgressbar;

    @NonNull
    public final ItemEmptyDatasetBinding emptyData;

    @NonNull
    public final TextView lblSwapRequest;

    @NonNull
    public final RelativeLayout rlempty;

    @NonNull
    public final RecyclerView rvSwaps;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentSwapRequestBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingViewLayoutBinding circularProgressbar,
            @NonNull ItemEmptyDatasetBinding emptyData, @NonNull TextView lblSwapRequest,
            @NonNull RelativeLayout rlempty, @NonNull RecyclerView rvSwaps,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.circularProgressbar = circularProgressbar;
        this.emptyData = emptyData;
        this.lblSwapRequest = lblSwapRequest;
        this.rlempty = rlempty;
        this.rvSwaps = rvSwaps;
        this.shimmerLayout = shimmerLayout;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSwapRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not turned into layout params and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSwapRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, because that would make it return the parent and
        // not the layout's root. The parent, when given, still supplies layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_swap_request, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSwapRequestBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The id is stored before each lookup, so when a lookup fails and breaks out of the
            // block, id still names the view that was missing.
            id = R.id.circularProgressbar;
            View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressbar == null) {
                break missingId;
            }
            // Binding the included layout may throw for views missing inside it, and that skips
            // every lookup after this one.
            LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

            id = R.id.emptyData;
            View emptyData = ViewBindings.findChildViewById(rootView, id);
            if (emptyData == null) {
                break missingId;
            }
            ItemEmptyDatasetBinding binding_emptyData = ItemEmptyDatasetBinding.bind(emptyData);

            id = R.id.lblSwapRequest;
            // The generic lookup casts to the declared type, so a view with this id but a
            // different class fails with a ClassCastException, not the missing-view message.
            TextView lblSwapRequest = ViewBindings.findChildViewById(rootView, id);
            if (lblSwapRequest == null) {
                break missingId;
            }

            id = R.id.rlempty;
            RelativeLayout rlempty = ViewBindings.findChildViewById(rootView, id);
            if (rlempty == null) {
                break missingId;
            }

            id = R.id.rvSwaps;
            RecyclerView rvSwaps = ViewBindings.findChildViewById(rootView, id);
            if (rvSwaps == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            return new FragmentSwapRequestBinding((ConstraintLayout) rootView, binding_circularProgressbar,
                    binding_emptyData, lblSwapRequest, rlempty, rvSwaps, shimmerLayout, swipeLayout);
        }
        // Lookups run in field order, so only the first missing view is reported. For example, if
        // rvSwaps is absent, the four earlier lookups pass, id stays at R.id.rvSwaps, and its full
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
