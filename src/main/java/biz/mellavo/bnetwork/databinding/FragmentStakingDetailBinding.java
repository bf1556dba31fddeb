/*
 * Wraps the fragment_staking_detail view tree and holds direct references to five TextViews under
 * a RelativeLayout root. Both inflate overloads end in bind, which looks each id up once, in field
 * order. It builds the binding only if all five are found, and the first missing id aborts with a
 * NullPointerException naming that id. Callers then read the public fields instead of calling
 * findViewById.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

/**
 * View binding for the fragment_staking_detail layout: the texts StakingDetailFragment fills from
 * one stake.
 */
public final class FragmentStakingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHash;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView tvfromAddress;

  @NonNull
  public final TextView tvtoAddress;

  private FragmentStakingDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvHash,
      @NonNull TextView tvId, @NonNull TextView tvamount, @NonNull TextView tvfromAddress,
      @NonNull TextView tvtoAddress) {
    this.rootView = rootView;
    this.tvHash = tvHash;
    this.tvId = tvId;
    this.tvamount = tvamount;
    this.tvfromAddress = tvfromAddress;
    this.tvtoAddress = tvtoAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStakingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStakingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_staking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStakingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still holds
    // the id that was not found. For example, if tvHash is present but tvId is missing, the block
    // exits with id equal to R.id.tvId and the later lookups never run.
    missingId: {
      id = R.id.tvHash;
      TextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvamount;
      TextView tvamount = ViewBindings.findChildViewById(rootView, id);
      if (tvamount == null) {
        break missingId;
      }

      id = R.id.tvfromAddress;
      TextView tvfromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvfromAddress == null) {
        break missingId;
      }

      id = R.id.tvtoAddress;
      TextView tvtoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvtoAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a RelativeLayout.
      return new FragmentStakingDetailBinding((RelativeLayout) rootView, tvHash, tvId, tvamount,
          tvfromAddress, tvtoAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
