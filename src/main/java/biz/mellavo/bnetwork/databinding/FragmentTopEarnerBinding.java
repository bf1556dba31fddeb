/*
 * Gives typed access to the views of the fragment_top_earner layout. These are two sort buttons, a
 * filter icon, the layouts around them, a RecyclerView in a swipe-to-refresh container, and two
 * included layouts for loading and empty states. inflate builds the layout and forwards its root
 * to bind. bind requires all nine children, checked in field order, and returns an instance
 * holding them with the root cast to RelativeLayout. If any child is absent it throws a
 * NullPointerException naming the first missing id, and no partial instance is ever returned.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentTopEarnerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnAscending;

    @NonNull
    public final MaterialButton btnDescending;

    @NonNull
    public final LinearLayout centerBlock;

    @NonNull
    public final LoadingViewLayoutBinding circularProgressbar;

    @NonNull
    public final RecyclerView earnerListRV;

    @NonNull
    public final ItemEmptyDatasetBinding emptyDataParent;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout llSortBlock;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * Private; bind supplies every argument only after it has found all of them.
     */
    private FragmentTopEarnerBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnAscending, @NonNull MaterialButton btnDescending,
            @NonNull LinearLayout centerBlock, @NonNull LoadingViewLayoutBinding circularProgressbar,
            @NonNull RecyclerView earnerListRV, @NonNull ItemEmptyDatasetBinding emptyDataParent,
            @NonNull ImageView ivFilter, @NonNull LinearLayout llSortBlock,
            @NonNull SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.btnAscending = btnAscending;
        this.btnDescending = btnDescending;
        this.centerBlock = centerBlock;
        this.circularProgressbar = circularProgressbar;
        this.earnerListRV = earnerListRV;
        this.emptyDataParent = emptyDataParent;
        this.ivFilter = ivFilter;
        this.llSortBlock = llSortBlock;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopEarnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's layout_ attributes are not turned into
        // layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopEarnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because it would then return the parent; the
        // parent, if any, only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_top_earner, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopEarnerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The id is saved before each lookup so that a break out of the block leaves the
            // failing id ready for the error message.
            id = R.id.btnAscending;
            MaterialButton btnAscending = ViewBindings.findChildViewById(rootView, id);
            if (btnAscending == null) {
                break missingId;
            }

            id = R.id.btnDescending;
            // findChildViewById casts the view it finds to MaterialButton, so a view of another
            // class under this id raises a ClassCastException, not the missing-view error.
            MaterialButton btnDescending = ViewBindings.findChildViewById(rootView, id);
            if (btnDescending == null) {
                break missingId;
            }

            id = R.id.centerBlock;
            LinearLayout centerBlock = ViewBindings.findChildViewById(rootView, id);
            if (centerBlock == null) {
                break missingId;
            }

            id = R.id.circularProgressbar;
            View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressbar == null) {
                break missingId;
            }
            // Binding the included layout runs before the remaining lookups, so an exception here
            // means those lookups never happen.
            LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

            id = R.id.earnerListRV;
            RecyclerView earnerListRV = ViewBindings.findChildViewById(rootView, id);
            if (earnerListRV == null) {
                break missingId;
            }

            id = R.id.emptyDataParent;
            View emptyDataParent = ViewBindings.findChildViewById(rootView, id);
            if (emptyDataParent == null) {
                break missingId;
            }
            // Same wrapping as for the loading view, applied to the empty-dataset layout.
            ItemEmptyDatasetBinding binding_emptyDataParent = ItemEmptyDatasetBinding.bind(emptyDataParent);

            id = R.id.ivFilter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.llSortBlock;
            LinearLayout llSortBlock = ViewBindings.findChildViewById(rootView, id);
            if (llSortBlock == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            // Reached only when all nine views were found; a root that is not a RelativeLayout
            // makes the cast throw a ClassCastException.
            return new FragmentTopEarnerBinding((RelativeLayout) rootView, btnAscending, btnDescending,
                    centerBlock, binding_circularProgressbar, earnerListRV, binding_emptyDataParent,
                    ivFilter, llSortBlock, swipeLayout);
        }
        // Only the first absent view is named. For example, if ivFilter and llSortBlock are both
        // absent, the six earlier lookups pass, the block exits at ivFilter, and its full resource
        // name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
