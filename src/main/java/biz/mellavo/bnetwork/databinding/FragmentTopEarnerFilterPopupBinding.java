/*
 * Binds the views of the fragment_top_staker_filter_popup layout's sibling,
 * fragment_top_earner_filter_popup, to typed fields so calling code can reach its buttons, labels
 * and blocks without doing its own lookups. The inflate overloads turn the layout resource into a
 * view tree, optionally add it to a parent, and then hand the tree to bind. bind finds every
 * required child by id and calls the private constructor only after all lookups succeed. As a
 * result, a built instance never holds a null field, and if any child is absent bind throws
 * instead of returning.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once at construction, so an instance stays tied to the single view
 * tree it was bound from; a fresh tree needs a new inflate or bind call.
 */
public final class FragmentTopEarnerFilterPopupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnApplyFilter;

    @NonNull
    public final MaterialButton btnClear;

    @NonNull
    public final MaterialButton btnHighestFirst;

    @NonNull
    public final MaterialButton btnLowestFirst;

    @NonNull
    public final MaterialButton btnTop10;

    @NonNull
    public final MaterialButton btnTop20;

    @NonNull
    public final MaterialButton btnTop5;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llSortByStatusBlock;

    @NonNull
    public final LinearLayout llSortByTimeBlock;

    @NonNull
    public final LinearLayout llTitleBlock;

    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public final TextView tvSortByStatus;

    @NonNull
    public final TextView tvSortByTime;

    /**
     * Private, so instances come only from bind, which has already checked each argument against
     * null.
     */
    private FragmentTopEarnerFilterPopupBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnApplyFilter, @NonNull MaterialButton btnClear,
            @NonNull MaterialButton btnHighestFirst, @NonNull MaterialButton btnLowestFirst,
            @NonNull MaterialButton btnTop10, @NonNull MaterialButton btnTop20,
            @NonNull MaterialButton btnTop5, @NonNull ImageView ivClose,
            @NonNull LinearLayout llSortByStatusBlock, @NonNull LinearLayout llSortByTimeBlock,
            @NonNull LinearLayout llTitleBlock, @NonNull TextView tvMainTitle,
            @NonNull TextView tvSortByStatus, @NonNull TextView tvSortByTime) {
        this.rootView = rootView;
        this.btnApplyFilter = btnApplyFilter;
        this.btnClear = btnClear;
        this.btnHighestFirst = btnHighestFirst;
        this.btnLowestFirst = btnLowestFirst;
        this.btnTop10 = btnTop10;
        this.btnTop20 = btnTop20;
        this.btnTop5 = btnTop5;
        this.ivClose = ivClose;
        this.llSortByStatusBlock = llSortByStatusBlock;
        this.llSortByTimeBlock = llSortByTimeBlock;
        this.llTitleBlock = llTitleBlock;
        this.tvMainTitle = tvMainTitle;
        this.tvSortByStatus = tvSortByStatus;
        this.tvSortByTime = tvSortByTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopEarnerFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopEarnerFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params from
        // the parent without adding the view; the add happens below only when asked for.
        View root = inflater.inflate(R.layout.fragment_top_earner_filter_popup, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopEarnerFilterPopupBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        // Breaking out of this labeled block skips the return, so control falls through to the
        // error with id still holding the last id tried.
        missingId: {
            id = R.id.btnApplyFilter;
            MaterialButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyFilter == null) {
                break missingId;
            }

            id = R.id.btnClear;
            MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnHighestFirst;
            MaterialButton btnHighestFirst = ViewBindings.findChildViewById(rootView, id);
            if (btnHighestFirst == null) {
                break missingId;
            }

            id = R.id.btnLowestFirst;
            MaterialButton btnLowestFirst = ViewBindings.findChildViewById(rootView, id);
            if (btnLowestFirst == null) {
                break missingId;
            }

            id = R.id.btnTop10;
            MaterialButton btnTop10 = ViewBindings.findChildViewById(rootView, id);
            if (btnTop10 == null) {
                break missingId;
            }

            id = R.id.btnTop20;
            MaterialButton btnTop20 = ViewBindings.findChildViewById(rootView, id);
            if (btnTop20 == null) {
                break missingId;
            }

            id = R.id.btnTop5;
            MaterialButton btnTop5 = ViewBindings.findChildViewById(rootView, id);
            if (btnTop5 == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llSortByStatusBlock;
            LinearLayout llSortByStatusBlock = ViewBindings.findChildViewById(rootView, id);
            if (llSortByStatusBlock == null) {
                break missingId;
            }

            id = R.id.llSortByTimeBlock;
            LinearLayout llSortByTimeBlock = ViewBindings.findChildViewById(rootView, id);
            if (llSortByTimeBlock == null) {
                break missingId;
            }

            id = R.id.llTitleBlock;
            LinearLayout llTitleBlock = ViewBindings.findChildViewById(rootView, id);
            if (llTitleBlock == null) {
                break missingId;
            }

            id = R.id.tvMainTitle;
            TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = R.id.tvSortByStatus;
            TextView tvSortByStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSortByStatus == null) {
                break missingId;
            }

            id = R.id.tvSortByTime;
            TextView tvSortByTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSortByTime == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null; the cast throws
            // ClassCastException if rootView is not a RelativeLayout.
            return new FragmentTopEarnerFilterPopupBinding((RelativeLayout) rootView, btnApplyFilter,
                    btnClear, btnHighestFirst, btnLowestFirst, btnTop10, btnTop20, btnTop5, ivClose,
                    llSortByStatusBlock, llSortByTimeBlock, llTitleBlock, tvMainTitle, tvSortByStatus,
                    tvSortByTime);
        }
        // Turns the numeric id into its full resource name, made of package, type and entry, so
        // the message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate get either a
        // complete binding or an exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
