/*
 * Gives typed access to the list screen of the fragment_team_level layout. Its views are a
 * RecyclerView, a shimmer placeholder, a swipe-to-refresh container, and two included layouts for
 * loading and empty states. inflate creates the hierarchy and bind collects the five required
 * children in order. bind either returns a complete instance around the root, cast to
 * ConstraintLayout, or throws naming the first child it could not find.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentTeamLevelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadingViewLayoutBinding circularProgressbar;

    @NonNull
    public final ItemEmptyDatasetBinding emptyDataParent;

    @NonNull
    public final RecyclerView levelListRV;
    
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * Only bind calls this, after every argument has been found, so no field is ever null.
     */
    private FragmentTeamLevelBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingViewLayoutBinding circularProgressbar,
            @NonNull ItemEmptyDatasetBinding emptyDataParent, @NonNull RecyclerView levelListRV,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.circularProgressbar = circularProgressbar;
        this.emptyDataParent = emptyDataParent;
        this.levelListRV = levelListRV;
        this.shimmerLayout = shimmerLayout;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeamLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the full overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeamLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching here would make the inflater return the parent, so the root is added by hand
        // when requested and bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_team_level, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeamLevelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is updated before each lookup, so a break leaves it holding the id that was not
            // found.
            id = R.id.circularProgressbar;
            View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressbar == null) {
                break missingId;
            }
            // This turns the found child into its own binding; a failure inside it ends bind
            // before the later lookups.
            LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

            id = R.id.emptyDataParent;
            View emptyDataParent = ViewBindings.findChildViewById(rootView, id);
            if (emptyDataParent == null) {
                break missingId;
            }
            ItemEmptyDatasetBinding binding_emptyDataParent = ItemEmptyDatasetBinding.bind(emptyDataParent);

            id = R.id.levelListRV;
            // The lookup's generic cast means a view with this id of another class raises a
            // ClassCastException, not the message below.
            RecyclerView levelListRV = ViewBindings.findChildViewById(rootView, id);
            if (levelListRV == null) {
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

            // Reached only after all five lookups succeed; the cast fails with a
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentTeamLevelBinding((ConstraintLayout) rootView,
                    binding_circularProgressbar, binding_emptyDataParent, levelListRV, shimmerLayout,
                    swipeLayout);
        }
        // For example, if only swipeLayout is absent, the first four lookups pass and the
        // exception names swipeLayout's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
