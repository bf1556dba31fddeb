/*
 * Gives typed access to the views of the frament_team layout. Its RelativeLayout root holds five
 * TextViews, two buttons, a card, three shimmer containers, a button row, a separator, a
 * SwipeRefreshLayout, a RecyclerView and an included loading layout. inflate inflates the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind resolves the sixteen
 * required views one by one in alphabetical ID order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing ID, so every public field of a returned instance is non-null.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding for {@code R.layout.frament_team} layout resource file.
 */
@SuppressWarnings("unused")
public final class FramentTeamBinding
    implements ViewBinding {
  /**
   * The same view that was passed to bind, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding for {@code R.id.activeStatusTxt} resource.
   */
  @NonNull
  public final TextView activeStatusTxt;

  /**
   * The binding for {@code R.id.addReferralBtn} resource.
   */
  @NonNull
  public final MaterialButton addReferralBtn;

  /**
   * The binding for {@code R.id.circularProgressbar} resource.
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  /**
   * The binding for {@code R.id.cvUpline} resource.
   */
  @NonNull
  public final CardView cvUpline;

  /**
   * The binding for {@code R.id.flShimmer} resource.
   */
  @NonNull
  public final ShimmerFrameLayout flShimmer;

  /**
   * The binding for {@code R.id.flShimmer1} resource.
   */
  @NonNull
  public final ShimmerFrameLayout flShimmer1;

  /**
   * The binding for {@code R.id.levelTitleTxt} resource.
   */
  @NonNull
  public final TextView levelTitleTxt;

  /**
   * The binding for {@code R.id.llbtns} resource.
   */
  @NonNull
  public final LinearLayout llbtns;

  /**
   * The binding for {@code R.id.phoneNumber} resource.
   */
  @NonNull
  public final TextView phoneNumber;

  /**
   * The binding for {@code R.id.seperator} resource.
   */
  @NonNull
  public final View seperator;

  /**
   * The binding for {@code R.id.shimmerLayout} resource.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The binding for {@code R.id.swipeLayout} resource.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The binding for {@code R.id.teamGridRV} resource.
   */
  @NonNull
  public final RecyclerView teamGridRV;

  /**
   * The binding for {@code R.id.teamLevelsBtn} resource.
   */
  @NonNull
  public final MaterialButton teamLevelsBtn;

  /**
   * The binding for {@code R.id.uplinelbl} resource.
   */
  @NonNull
  public final TextView uplinelbl;

  /**
   * The binding for {@code R.id.userIDTxt} resource.
   */
  @NonNull
  public final TextView userIDTxt;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Several parameters share a type (five TextViews, three ShimmerFrameLayouts, two
   * MaterialButtons), so an argument placed out of order would still compile but bind a field to
   * the wrong view. bind passes the arguments in the same order as declared here.
   */
  private FramentTeamBinding(@NonNull RelativeLayout rootView, @NonNull TextView activeStatusTxt,
      @NonNull MaterialButton addReferralBtn, @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull CardView cvUpline, @NonNull ShimmerFrameLayout flShimmer,
      @NonNull ShimmerFrameLayout flShimmer1, @NonNull TextView levelTitleTxt,
      @NonNull LinearLayout llbtns, @NonNull TextView phoneNumber, @NonNull View seperator,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull RecyclerView teamGridRV, @NonNull MaterialButton teamLevelsBtn,
      @NonNull TextView uplinelbl, @NonNull TextView userIDTxt) {
    this.rootView = rootView;
    this.activeStatusTxt = activeStatusTxt;
    this.addReferralBtn = addReferralBtn;
    this.circularProgressbar = circularProgressbar;
    this.cvUpline = cvUpline;
    this.flShimmer = flShimmer;
    this.flShimmer1 = flShimmer1;
    this.levelTitleTxt = levelTitleTxt;
    this.llbtns = llbtns;
    this.phoneNumber = phoneNumber;
    this.seperator = seperator;
    this.shimmerLayout = shimmerLayout;
    this.swipeLayout = swipeLayout;
    this.teamGridRV = teamGridRV;
    this.teamLevelsBtn = teamLevelsBtn;
    this.uplinelbl = uplinelbl;
    this.userIDTxt = userIDTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, not parent. The
    // explicit addView then attaches it when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.frament_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentTeamBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is updated
    // before each lookup, so it always names the view being searched for.
    missingId: {
      id = R.id.activeStatusTxt;
      TextView activeStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (activeStatusTxt == null) {
        break missingId;
      }

      id = R.id.addReferralBtn;
      MaterialButton addReferralBtn = ViewBindings.findChildViewById(rootView, id);
      if (addReferralBtn == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      // The include is found as a plain View and then wrapped in its own binding. That binding
      // does its own lookups and throws if one of its children is absent.
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.cvUpline;
      CardView cvUpline = ViewBindings.findChildViewById(rootView, id);
      if (cvUpline == null) {
        break missingId;
      }

      id = R.id.flShimmer;
      ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
        break missingId;
      }

      id = R.id.flShimmer1;
      ShimmerFrameLayout flShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer1 == null) {
        break missingId;
      }

      id = R.id.levelTitleTxt;
      TextView levelTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (levelTitleTxt == null) {
        break missingId;
      }

      id = R.id.llbtns;
      LinearLayout llbtns = ViewBindings.findChildViewById(rootView, id);
      if (llbtns == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.seperator;
      // Held as a plain View, so any view type with this ID satisfies the lookup.
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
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

      id = R.id.teamGridRV;
      RecyclerView teamGridRV = ViewBindings.findChildViewById(rootView, id);
      if (teamGridRV == null) {
        break missingId;
      }

      id = R.id.teamLevelsBtn;
      MaterialButton teamLevelsBtn = ViewBindings.findChildViewById(rootView, id);
      if (teamLevelsBtn == null) {
        break missingId;
      }

      id = R.id.uplinelbl;
      TextView uplinelbl = ViewBindings.findChildViewById(rootView, id);
      if (uplinelbl == null) {
        break missingId;
      }

      id = R.id.userIDTxt;
      TextView userIDTxt = ViewBindings.findChildViewById(rootView, id);
      if (userIDTxt == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast requires the root to be a
      // RelativeLayout, so a root of another type throws ClassCastException here.
      return new FramentTeamBinding((RelativeLayout) rootView, activeStatusTxt, addReferralBtn,
          binding_circularProgressbar, cvUpline, flShimmer, flShimmer1, levelTitleTxt, llbtns,
          phoneNumber, seperator, shimmerLayout, swipeLayout, teamGridRV, teamLevelsBtn, uplinelbl,
          userIDTxt);
    }
    // Example: if teamGridRV is absent but every earlier view exists, id still holds
    // R.id.teamGridRV and the message ends with its resource name. The views after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
