/*
 * Gives typed access to the fifteen views of the fragment_swap_withdraw layout: an amount input
 * field, a coin selector, labels, containers, a button and an included loading view. inflate
 * inflates the layout without attaching through the inflater, optionally adds the root to the
 * parent, and passes that root to bind. bind looks up all fourteen children in field order, stops
 * at the first one absent, and throws naming it. When every lookup passes, bind builds the
 * instance around the root cast to ConstraintLayout, so the same view objects stay shared between
 * this binding and the displayed hierarchy.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSwapWithdrawBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout availableRl;

    @NonNull
    public final MaterialButton btn;

    @NonNull
    public final LoadingViewLayoutBinding circularProgressbar;

    @NonNull
    public final TextInputEditText etFirstAmount;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final RelativeLayout flSwapPay;

    @NonNull
    public final TextView lblSwapRequest;

    @NonNull
    public final RelativeLayout llFirstAmount;

    @NonNull
    public final RelativeLayout rlCoin;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView selectCoinDropdown;

    @NonNull
    public final TextView tvCryptoAmountName;

    @NonNull
    public final TextInputLayout tvFirstAmount;

    @NonNull
    public final TextView tvlblamountleft;

    /**
     * Private; bind is the only caller and passes the views in the same order as the fields.
     */
    private FragmentSwapWithdrawBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout availableRl, @NonNull MaterialButton btn,
            @NonNull LoadingViewLayoutBinding circularProgressbar,
            @NonNull TextInputEditText etFirstAmount, @NonNull View firstDivider,
            @NonNull RelativeLayout flSwapPay, @NonNull TextView lblSwapRequest,
            @NonNull RelativeLayout llFirstAmount, @NonNull RelativeLayout rlCoin,
            @NonNull RelativeLayout rlTop, @NonNull TextView selectCoinDropdown,
            @NonNull TextView tvCryptoAmountName, @NonNull TextInputLayout tvFirstAmount,
            @NonNull TextView tvlblamountleft) {
        this.rootView = rootView;
        this.availableRl = availableRl;
        this.btn = btn;
        this.circularProgressbar = circularProgressbar;
        this.etFirstAmount = etFirstAmount;
        this.firstDivider = firstDivider;
        this.flSwapPay = flSwapPay;
        this.lblSwapRequest = lblSwapRequest;
        this.llFirstAmount = llFirstAmount;
        this.rlCoin = rlCoin;
        this.rlTop = rlTop;
        this.selectCoinDropdown = selectCoinDropdown;
        this.tvCryptoAmountName = tvCryptoAmountName;
        this.tvFirstAmount = tvFirstAmount;
        this.tvlblamountleft = tvlblamountleft;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSwapWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, for callers that add the root to a container
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSwapWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through the inflater would return the parent in place of this layout's root,
        // so attach is always false here and adding is done manually below.
        View root = inflater.inflate(R.layout.fragment_swap_withdraw, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSwapWithdrawBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each id is written before its lookup so that, after a break, the error path below
            // still knows which view was absent.
            id = R.id.availableRl;
            RelativeLayout availableRl = ViewBindings.findChildViewById(rootView, id);
            if (availableRl == null) {
                break missingId;
            }

            id = R.id.btn;
            // findChildViewById casts the found view to the declared type, so a wrong class under
            // this id gives a ClassCastException rather than the missing-view error.
            MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.circularProgressbar;
            View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressbar == null) {
                break missingId;
            }
            // Any exception from binding the included layout propagates at once, and the lookups
            // after this one never run.
            LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

            id = R.id.etFirstAmount;
            TextInputEditText etFirstAmount = ViewBindings.findChildViewById(rootView, id);
            if (etFirstAmount == null) {
                break missingId;
            }

            id = R.id.firstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.flSwapPay;
            RelativeLayout flSwapPay = ViewBindings.findChildViewById(rootView, id);
            if (flSwapPay == null) {
                break missingId;
            }

            id = R.id.lblSwapRequest;
            TextView lblSwapRequest = ViewBindings.findChildViewById(rootView, id);
            if (lblSwapRequest == null) {
                break missingId;
            }

            id = R.id.llFirstAmount;
            RelativeLayout llFirstAmount = ViewBindings.findChildViewById(rootView, id);
            if (llFirstAmount == null) {
                break missingId;
            }

            id = R.id.rlCoin;
            RelativeLayout rlCoin = ViewBindings.findChildViewById(rootView, id);
            if (rlCoin == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.selectCoinDropdown;
            TextView selectCoinDropdown = ViewBindings.findChildViewById(rootView, id);
            if (selectCoinDropdown == null) {
                break missingId;
            }

            id = R.id.tvCryptoAmountName;
            TextView tvCryptoAmountName = ViewBindings.findChildViewById(rootView, id);
            if (tvCryptoAmountName == null) {
                break missingId;
            }

            id = R.id.tvFirstAmount;
            TextInputLayout tvFirstAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstAmount == null) {
                break missingId;
            }

            id = R.id.tvlblamountleft;
            TextView tvlblamountleft = ViewBindings.findChildViewById(rootView, id);
            if (tvlblamountleft == null) {
                break missingId;
            }

            // Runs only after all fourteen lookups succeed; a root that is not a ConstraintLayout
            // makes this cast throw.
            return new FragmentSwapWithdrawBinding((ConstraintLayout) rootView, availableRl, btn,
                    binding_circularProgressbar, etFirstAmount, firstDivider, flSwapPay,
                    lblSwapRequest, llFirstAmount, rlCoin, rlTop, selectCoinDropdown,
                    tvCryptoAmountName, tvFirstAmount, tvlblamountleft);
        }
        // Only the first gap in field order is reported. For example, with rlCoin and rlTop both
        // absent, the eight earlier lookups pass, the block exits at rlCoin, and only rlCoin's
        // resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
