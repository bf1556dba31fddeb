/*
 * Binds the fragment_top_staker layout to typed fields, covering the sort buttons, a filter icon,
 * a list, a swipe-to-refresh container and two included sub-layouts. inflate builds the tree from
 * the layout resource and passes it to bind, which looks up each child in turn and constructs the
 * holder only when every lookup succeeds. The two included layouts are found as plain views and
 * then handed to their own binding classes, so this binding stores nested binding objects for them
 * rather than raw views. A missing child ends bind with an exception that names its resource id.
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

public final class FragmentTopStakerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnAscending;

    @NonNull
    public final MaterialButton btnDescending;

    @NonNull
    public final LinearLayout centerBlock;

    /**
     * Holds the binding for the included loading layout, not the view found under
     * circularProgressbar; that layout's children are reached through this object.
     */
    @NonNull
    public final LoadingViewLayoutBinding circularProgressbar;

    /**
     * Holds the nested binding for the include whose id is empty_data_parent; the camel-case field
     * name differs from the snake-case id constant.
     */
    @NonNull
    public final ItemEmptyDatasetBinding emptyDataParent;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout llSortBlock;

    @NonNull
    public final RecyclerView stakerListRV;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    private FragmentTopStakerBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnAscending, @NonNull MaterialButton btnDescending,
            @NonNull LinearLayout centerBlock, @NonNull LoadingViewLayoutBinding circularProgressbar,
            @NonNull ItemEmptyDatasetBinding emptyDataParent, @NonNull ImageView ivFilter,
            @NonNull LinearLayout llSortBlock, @NonNull RecyclerView stakerListRV,
            @NonNull SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.btnAscending = btnAscending;
        this.btnDescending = btnDescending;
        this.centerBlock = centerBlock;
        this.circularProgressbar = circularProgressbar;
        this.emptyDataParent = emptyDataParent;
        this.ivFilter = ivFilter;
        this.llSortBlock = llSortBlock;
        this.stakerListRV = stakerListRV;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopStakerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopStakerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only to supply layout params, since attachToRoot is false; adding to
        // the parent happens explicitly below, only when attachToParent is true, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_top_staker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopStakerBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.btnAscending;
            MaterialButton btnAscending = ViewBindings.findChildViewById(rootView, id);
            if (btnAscending == null) {
                break missingId;
            }

            id = R.id.btnDescending;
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
            // Looked up as a plain View because only the nested binding needs its concrete type;
            // the null check still runs before bind is called on it.
            View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressbar == null) {
                break missingId;
            }
            // The found view becomes the root handed to the included layout's own bind method.
            LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

            id = R.id.empty_data_parent;
            View emptyDataParent = ViewBindings.findChildViewById(rootView, id);
            if (emptyDataParent == null) {
                break missingId;
            }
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

            id = R.id.stakerListRV;
            RecyclerView stakerListRV = ViewBindings.findChildViewById(rootView, id);
            if (stakerListRV == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeed; the cast requires the layout root to be a
            // RelativeLayout, matching the rootView field type.
            return new FragmentTopStakerBinding((RelativeLayout) rootView, btnAscending,
                    btnDescending, centerBlock, binding_circularProgressbar, binding_emptyDataParent,
                    ivFilter, llSortBlock, stakerListRV, swipeLayout);
        }
        // id still holds the lookup that failed, so the resource name identifies exactly the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
