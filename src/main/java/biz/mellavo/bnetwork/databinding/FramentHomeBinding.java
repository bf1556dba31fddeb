/*
 * Turns the frament_home layout resource into an object holding a typed, final reference to its
 * root RelativeLayout and to every view this class looks up by id. Control runs one way. Either
 * inflate overload reads the layout and hands the resulting root to bind. bind then looks up each
 * id under that root, wraps two included sub-layouts in their own binding classes, and only after
 * that calls the private constructor. The constructor is reached only from bind, and bind throws
 * before it on any missing id, so a returned instance has every field set. The instance stores
 * references and no other state, while the views stay owned by the hierarchy under getRoot().
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;
import biz.mellavo.bnetwork.common.WaterWaveView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

/**
 * Every public field is final and assigned once in the constructor, so a binding keeps pointing at
 * the views of the one hierarchy it was built from. Inflating the layout again needs a new binding
 * from inflate or bind to reach the new views.
 */
public final class FramentHomeBinding implements ViewBinding {
  /**
   * Private and read through getRoot(). It is the same object bind received, narrowed by the cast
   * at the end of bind, so a root that is not a RelativeLayout never reaches this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each view field, holds the view bind found for the same-named R.id under the root. The
   * declared type is enforced where bind assigns the lookup result. If the layout gives this id to
   * a view that is not a MaterialButton, bind fails with ClassCastException instead of building
   * the binding.
   */
  @NonNull
  public final MaterialButton btnDeposit;

  /**
   * Typed as the app's own WaterWaveView, so the layout must use that class or a subclass for this
   * id. How it draws and reacts lives in that class, not in this binding.
   */
  @NonNull
  public final WaterWaveView btnHeart;

  @NonNull
  public final MaterialButton btnWithDraw;

  /**
   * Holds a nested binding for an included layout rather than a View. Its inner views are reached
   * through that binding's own fields, and the included root through
   * circularProgressbar.getRoot().
   */
  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  /**
   * divider and divider1 are two separate ids, and bind rejects the layout if either is absent.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final FrameLayout flHeart;

  /**
   * ShimmerFrameLayout comes from the shimmer library. Whether its effect plays is controlled
   * through that library's methods on this field, and this binding starts nothing.
   */
  @NonNull
  public final ShimmerFrameLayout flShimmer;

  /**
   * Named flShimmer2 rather than flShimmer1, so it does not follow the 1-suffixed pairs. bind
   * looks it up by R.id.flShimmer2 exactly.
   */
  @NonNull
  public final ShimmerFrameLayout flShimmer2;

  @NonNull
  public final FrameLayout flStats;

  /**
   * Many fields come in pairs such as flStats and flStats1. Each member has its own id and its own
   * view, so writing to one leaves its partner as it was.
   */
  @NonNull
  public final FrameLayout flStats1;

  @NonNull
  public final ImageView ivBitcoin;

  @NonNull
  public final ImageView ivBitcoin1;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivGlobe;

  @NonNull
  public final ImageView ivGlobe1;

  @NonNull
  public final ImageView ivSmallHeartsBg;

  @NonNull
  public final ImageView ivUpArrow;

  @NonNull
  public final LinearLayout llActiveLevels;

  @NonNull
  public final LinearLayout llActiveLevels1;

  @NonNull
  public final LinearLayout llBficCoinPrice;

  @NonNull
  public final LinearLayout llBficCoinPrice1;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llCountry1;

  /**
   * Despite the ll prefix shared with the LinearLayout fields, this field is typed RelativeLayout,
   * matching the type bind assigns it to. LinearLayout-only calls such as setOrientation are not
   * available on it.
   */
  @NonNull
  public final RelativeLayout llReferral;

  @NonNull
  public final LinearLayout llSpacer;

  @NonNull
  public final LinearLayout llTextBlock;

  @NonNull
  public final LinearLayout llTimeLeft;

  @NonNull
  public final LinearLayout llTotalEarned;

  @NonNull
  public final LinearLayout llTotalEarned1;

  @NonNull
  public final LinearLayout llTotalEarnedBfic;

  @NonNull
  public final LinearLayout llTotalEarnedBfic1;

  @NonNull
  public final LinearLayout llTotalRewards;

  @NonNull
  public final LinearLayout llTotalRewards1;

  @NonNull
  public final LinearLayout llUsdEarned;

  @NonNull
  public final LinearLayout llUsdEarned1;

  @NonNull
  public final LinearLayout lltotalParticipants;

  @NonNull
  public final LinearLayout lltotalParticipants1;

  /**
   * A NestedScrollView may host only one direct child, so content placed in it has to go inside
   * that child. The same holds for nestScroll1 and statScroll.
   */
  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final NestedScrollView nestScroll1;

  /**
   * Another nested binding for an included layout, built in bind from the view with
   * R.id.notificationPopup. Its contents are reached through its own fields.
   */
  @NonNull
  public final HomeScreenPopupLayoutBinding notificationPopup;

  @NonNull
  public final RelativeLayout rlAccInfo;

  @NonNull
  public final RelativeLayout rlAccInfo1;

  @NonNull
  public final RelativeLayout rlStatsDetail;

  @NonNull
  public final RelativeLayout rlTopHeader;

  @NonNull
  public final RelativeLayout rlTopHeader1;

  /**
   * A RecyclerView shows no items until it has both a layout manager and an adapter, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView rvStats;

  @NonNull
  public final NestedScrollView statScroll;

  /**
   * SwipeRefreshLayout keeps showing its spinner after a pull until setRefreshing(false) is called
   * on it. No refresh listener is registered here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Each TextView field starts with the text and attributes the layout declares. The binding only
   * finds the views and writes nothing into them.
   */
  @NonNull
  public final TextView tvActiveLevels;

  @NonNull
  public final TextView tvActiveLevels1;

  @NonNull
  public final TextView tvActiveLevelsLabels;

  @NonNull
  public final TextView tvActiveLevelsLabels1;

  @NonNull
  public final TextView tvAddReferral;

  @NonNull
  public final TextView tvBFICBalance;

  @NonNull
  public final TextView tvBFICBalance1;

  @NonNull
  public final TextView tvBLVBalance;

  @NonNull
  public final TextView tvBLVBalance1;

  @NonNull
  public final TextView tvBficPrice;

  @NonNull
  public final TextView tvBficPrice1;

  @NonNull
  public final TextView tvBficPriceLabel;

  @NonNull
  public final TextView tvBficPriceLabel1;

  @NonNull
  public final TextView tvColon1;

  @NonNull
  public final TextView tvColon2;

  @NonNull
  public final TextView tvCountryLabel;

  @NonNull
  public final TextView tvCountryLabel1;

  @NonNull
  public final TextView tvEarnedLabel;

  @NonNull
  public final TextView tvEarnedLabel1;

  @NonNull
  public final TextView tvGlobalStatsLbl;

  @NonNull
  public final TextView tvGlobalStatsLbl1;

  @NonNull
  public final TextView tvParticipantLabel;

  @NonNull
  public final TextView tvParticipantLabel1;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final TextView tvRewards1;

  @NonNull
  public final TextView tvRewardsLabel;

  @NonNull
  public final TextView tvRewardsLabel1;

  @NonNull
  public final TextView tvStartStaking;

  @NonNull
  public final TextView tvTapToEarn;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * tvTimerhh, tvTimermm and tvTimerss are three independent TextViews. Nothing here links their
   * contents, so code that changes one must change the others itself.
   */
  @NonNull
  public final TextView tvTimerhh;

  @NonNull
  public final TextView tvTimermm;

  @NonNull
  public final TextView tvTimerss;

  @NonNull
  public final TextView tvTotalCountry;

  @NonNull
  public final TextView tvTotalCountry1;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalLabel1;

  @NonNull
  public final TextView tvTotalLabelBfic;

  @NonNull
  public final TextView tvTotalLabelBfic1;

  @NonNull
  public final TextView tvTotalParticipantse;

  @NonNull
  public final TextView tvTotalParticipantse1;

  @NonNull
  public final TextView tvlblhh;

  @NonNull
  public final TextView tvlblmm;

  @NonNull
  public final TextView tvlblss;

  /**
   * The doubled tv prefix is part of both the field name and R.id.tvtvBLVPrice. If the id is
   * renamed in the layout, R.id.tvtvBLVPrice no longer exists and bind stops compiling until the
   * lookup and this field follow.
   */
  @NonNull
  public final TextView tvtvBLVPrice;

  @NonNull
  public final TextView tvtvBLVPrice1;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. Parameters
   * follow the same order as the argument list in bind. Since dozens share the TextView type,
   * swapping two compiles cleanly but stores each view under the other's field.
   */
  private FramentHomeBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnDeposit,
      @NonNull WaterWaveView btnHeart, @NonNull MaterialButton btnWithDraw,
      @NonNull LoadingViewLayoutBinding circularProgressbar, @NonNull MaterialDivider divider,
      @NonNull MaterialDivider divider1, @NonNull FrameLayout flHeart,
      @NonNull ShimmerFrameLayout flShimmer, @NonNull ShimmerFrameLayout flShimmer2,
      @NonNull FrameLayout flStats, @NonNull FrameLayout flStats1, @NonNull ImageView ivBitcoin,
      @NonNull ImageView ivBitcoin1, @NonNull ImageView ivDownArrow, @NonNull ImageView ivGlobe,
      @NonNull ImageView ivGlobe1, @NonNull ImageView ivSmallHeartsBg,
      @NonNull ImageView ivUpArrow, @NonNull LinearLayout llActiveLevels,
      @NonNull LinearLayout llActiveLevels1, @NonNull LinearLayout llBficCoinPrice,
      @NonNull LinearLayout llBficCoinPrice1, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llCountry, @NonNull LinearLayout llCountry1,
      @NonNull RelativeLayout llReferral, @NonNull LinearLayout llSpacer,
      @NonNull LinearLayout llTextBlock, @NonNull LinearLayout llTimeLeft,
      @NonNull LinearLayout llTotalEarned, @NonNull LinearLayout llTotalEarned1,
      @NonNull LinearLayout llTotalEarnedBfic, @NonNull LinearLayout llTotalEarnedBfic1,
      @NonNull LinearLayout llTotalRewards, @NonNull LinearLayout llTotalRewards1,
      @NonNull LinearLayout llUsdEarned, @NonNull LinearLayout llUsdEarned1,
      @NonNull LinearLayout lltotalParticipants, @NonNull LinearLayout lltotalParticipants1,
      @NonNull NestedScrollView nestScroll, @NonNull NestedScrollView nestScroll1,
      @NonNull HomeScreenPopupLayoutBinding notificationPopup, @NonNull RelativeLayout rlAccInfo,
      @NonNull RelativeLayout rlAccInfo1, @NonNull RelativeLayout rlStatsDetail,
      @NonNull RelativeLayout rlTopHeader, @NonNull RelativeLayout rlTopHeader1,
      @NonNull RecyclerView rvStats, @NonNull NestedScrollView statScroll,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvActiveLevels,
      @NonNull TextView tvActiveLevels1, @NonNull TextView tvActiveLevelsLabels,
      @NonNull TextView tvActiveLevelsLabels1, @NonNull TextView tvAddReferral,
      @NonNull TextView tvBFICBalance, @NonNull TextView tvBFICBalance1,
      @NonNull TextView tvBLVBalance, @NonNull TextView tvBLVBalance1,
      @NonNull TextView tvBficPrice, @NonNull TextView tvBficPrice1,
      @NonNull TextView tvBficPriceLabel, @NonNull TextView tvBficPriceLabel1,
      @NonNull TextView tvColon1, @NonNull TextView tvColon2,
      @NonNull TextView tvCountryLabel, @NonNull TextView tvCountryLabel1,
      @NonNull TextView tvEarnedLabel, @NonNull TextView tvEarnedLabel1,
      @NonNull TextView tvGlobalStatsLbl, @NonNull TextView tvGlobalStatsLbl1,
      @NonNull TextView tvParticipantLabel, @NonNull TextView tvParticipantLabel1,
      @NonNull TextView tvPercentage, @NonNull TextView tvRewards, @NonNull TextView tvRewards1,
      @NonNull TextView tvRewardsLabel, @NonNull TextView tvRewardsLabel1,
      @NonNull TextView tvStartStaking, @NonNull TextView tvTapToEarn,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvTimerhh, @NonNull TextView tvTimermm,
      @NonNull TextView tvTimerss, @NonNull TextView tvTotalCountry,
      @NonNull TextView tvTotalCountry1, @NonNull TextView tvTotalLabel,
      @NonNull TextView tvTotalLabel1, @NonNull TextView tvTotalLabelBfic,
      @NonNull TextView tvTotalLabelBfic1, @NonNull TextView tvTotalParticipantse,
      @NonNull TextView tvTotalParticipantse1, @NonNull TextView tvlblhh, @NonNull TextView tvlblmm,
      @NonNull TextView tvlblss, @NonNull TextView tvtvBLVPrice, @NonNull TextView tvtvBLVPrice1) {
    // These assignments do no null checks. Non-null fields rely on bind having rejected every
    // missing view before calling here.
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.btnHeart = btnHeart;
    this.btnWithDraw = btnWithDraw;
    this.circularProgressbar = circularProgressbar;
    this.divider = divider;
    this.divider1 = divider1;
    this.flHeart = flHeart;
    this.flShimmer = flShimmer;
    this.flShimmer2 = flShimmer2;
    this.flStats = flStats;
    this.flStats1 = flStats1;
    this.ivBitcoin = ivBitcoin;
    this.ivBitcoin1 = ivBitcoin1;
    this.ivDownArrow = ivDownArrow;
    this.ivGlobe = ivGlobe;
    this.ivGlobe1 = ivGlobe1;
    this.ivSmallHeartsBg = ivSmallHeartsBg;
    this.ivUpArrow = ivUpArrow;
    this.llActiveLevels = llActiveLevels;
    this.llActiveLevels1 = llActiveLevels1;
    this.llBficCoinPrice = llBficCoinPrice;
    this.llBficCoinPrice1 = llBficCoinPrice1;
    this.llButtons = llButtons;
    this.llCountry = llCountry;
    this.llCountry1 = llCountry1;
    this.llReferral = llReferral;
    this.llSpacer = llSpacer;
    this.llTextBlock = llTextBlock;
    this.llTimeLeft = llTimeLeft;
    this.llTotalEarned = llTotalEarned;
    this.llTotalEarned1 = llTotalEarned1;
    this.llTotalEarnedBfic = llTotalEarnedBfic;
    this.llTotalEarnedBfic1 = llTotalEarnedBfic1;
    this.llTotalRewards = llTotalRewards;
    this.llTotalRewards1 = llTotalRewards1;
    this.llUsdEarned = llUsdEarned;
    this.llUsdEarned1 = llUsdEarned1;
    this.lltotalParticipants = lltotalParticipants;
    this.lltotalParticipants1 = lltotalParticipants1;
    this.nestScroll = nestScroll;
    this.nestScroll1 = nestScroll1;
    // Stores the nested binding object, not the included view itself.
    this.notificationPopup = notificationPopup;
    this.rlAccInfo = rlAccInfo;
    this.rlAccInfo1 = rlAccInfo1;
    this.rlStatsDetail = rlStatsDetail;
    this.rlTopHeader = rlTopHeader;
    this.rlTopHeader1 = rlTopHeader1;
    this.rvStats = rvStats;
    this.statScroll = statScroll;
    this.swipeLayout = swipeLayout;
    this.tvActiveLevels = tvActiveLevels;
    this.tvActiveLevels1 = tvActiveLevels1;
    this.tvActiveLevelsLabels = tvActiveLevelsLabels;
    this.tvActiveLevelsLabels1 = tvActiveLevelsLabels1;
    this.tvAddReferral = tvAddReferral;
    this.tvBFICBalance = tvBFICBalance;
    this.tvBFICBalance1 = tvBFICBalance1;
    this.tvBLVBalance = tvBLVBalance;
    this.tvBLVBalance1 = tvBLVBalance1;
    this.tvBficPrice = tvBficPrice;
    this.tvBficPrice1 = tvBficPrice1;
    this.tvBficPriceLabel = tvBficPriceLabel;
    this.tvBficPriceLabel1 = tvBficPriceLabel1;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvCountryLabel = tvCountryLabel;
    this.tvCountryLabel1 = tvCountryLabel1;
    this.tvEarnedLabel = tvEarnedLabel;
    this.tvEarnedLabel1 = tvEarnedLabel1;
    this.tvGlobalStatsLbl = tvGlobalStatsLbl;
    this.tvGlobalStatsLbl1 = tvGlobalStatsLbl1;
    this.tvParticipantLabel = tvParticipantLabel;
    this.tvParticipantLabel1 = tvParticipantLabel1;
    this.tvPercentage = tvPercentage;
    this.tvRewards = tvRewards;
    this.tvRewards1 = tvRewards1;
    this.tvRewardsLabel = tvRewardsLabel;
    this.tvRewardsLabel1 = tvRewardsLabel1;
    this.tvStartStaking = tvStartStaking;
    this.tvTapToEarn = tvTapToEarn;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimerhh = tvTimerhh;
    this.tvTimermm = tvTimermm;
    this.tvTimerss = tvTimerss;
    this.tvTotalCountry = tvTotalCountry;
    this.tvTotalCountry1 = tvTotalCountry1;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalLabel1 = tvTotalLabel1;
    this.tvTotalLabelBfic = tvTotalLabelBfic;
    this.tvTotalLabelBfic1 = tvTotalLabelBfic1;
    this.tvTotalParticipantse = tvTotalParticipantse;
    this.tvTotalParticipantse1 = tvTotalParticipantse1;
    this.tvlblhh = tvlblhh;
    this.tvlblmm = tvlblmm;
    this.tvlblss = tvlblss;
    this.tvtvBLVPrice = tvtvBLVPrice;
    // Assignment order here does not matter, but each final field must be assigned exactly once.
    // Adding a view means adding a field, a parameter, an assignment and a lookup in bind.
    this.tvtvBLVPrice1 = tvtvBLVPrice1;
  }

  /**
   * Returns the same RelativeLayout on every call. ViewBinding declares getRoot as returning View,
   * and the narrower return type here lets callers use RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The root's layout_ attributes then have no parent
   * to build LayoutParams from, and are not applied until a container adds the view.
   */
  @NonNull
  public static FramentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it with
   * addView.
   */
  @NonNull
  public static FramentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams of the parent's kind, but false so the inflater
    // does not attach it. With true, LayoutInflater.inflate would return parent instead of the
    // layout's root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.frament_home, parent, false);
    if (attachToParent) {
      // Appends root as the last child of parent before binding. bind then searches only under
      // root, so ids elsewhere in parent are never matched.
      parent.addView(root);
    }
    // In the attaching case the view is already in parent when bind runs, so a
    // NullPointerException from bind leaves it added.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only the output of inflate, provided it is a
   * RelativeLayout with every required id below it. Each call makes a new binding, so calling it
   * twice on one root gives two objects holding the same views.
   */
  @NonNull
  public static FramentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup so that, on a break, it still names the lookup that failed.
    // The success path ends in a return inside the block, so control passes beyond the block only
    // through a break.
    missingId: {
      id = R.id.btnDeposit;
      // findChildViewById returns null when the id is absent. Its result type comes from this
      // local variable, and the cast that enforces it is where a wrong view class fails.
      MaterialButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks btnDeposit, the break runs with id still R.id.btnDeposit. The
      // thrown message then ends with that id's resource name in package:id/btnDeposit form.
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btnHeart;
      WaterWaveView btnHeart = ViewBindings.findChildViewById(rootView, id);
      if (btnHeart == null) {
        break missingId;
      }

      id = R.id.btnWithDraw;
      MaterialButton btnWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithDraw == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      // Looked up as a plain View because it is an included layout handed to its binding's own
      // bind, which checks the ids inside it.
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // Bound right after the lookup. If the nested bind throws, that exception comes from the
      // included layout's checks, and no later id here is checked.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.flHeart;
      FrameLayout flHeart = ViewBindings.findChildViewById(rootView, id);
      if (flHeart == null) {
        break missingId;
      }

      id = R.id.flShimmer;
      ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
        break missingId;
      }

      id = R.id.flShimmer2;
      ShimmerFrameLayout flShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer2 == null) {
        break missingId;
      }

      id = R.id.flStats;
      FrameLayout flStats = ViewBindings.findChildViewById(rootView, id);
      if (flStats == null) {
        break missingId;
      }

      id = R.id.flStats1;
      FrameLayout flStats1 = ViewBindings.findChildViewById(rootView, id);
      if (flStats1 == null) {
        break missingId;
      }

      id = R.id.ivBitcoin;
      ImageView ivBitcoin = ViewBindings.findChildViewById(rootView, id);
      if (ivBitcoin == null) {
        break missingId;
      }

      id = R.id.ivBitcoin1;
      ImageView ivBitcoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBitcoin1 == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.ivGlobe;
      ImageView ivGlobe = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobe == null) {
        // Checks stop at the first null, so if ivGlobe and ivGlobe1 were both absent only ivGlobe
        // would be named. The second absence would show up once the first is fixed.
        break missingId;
      }

      id = R.id.ivGlobe1;
      ImageView ivGlobe1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobe1 == null) {
        break missingId;
      }

      id = R.id.ivSmallHeartsBg;
      ImageView ivSmallHeartsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallHeartsBg == null) {
        break missingId;
      }

      id = R.id.ivUpArrow;
      ImageView ivUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      id = R.id.llActiveLevels;
      LinearLayout llActiveLevels = ViewBindings.findChildViewById(rootView, id);
      if (llActiveLevels == null) {
        break missingId;
      }

      id = R.id.llActiveLevels1;
      LinearLayout llActiveLevels1 = ViewBindings.findChildViewById(rootView, id);
      if (llActiveLevels1 == null) {
        break missingId;
      }

      id = R.id.llBficCoinPrice;
      LinearLayout llBficCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBficCoinPrice == null) {
        break missingId;
      }

      id = R.id.llBficCoinPrice1;
      LinearLayout llBficCoinPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (llBficCoinPrice1 == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llCountry;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.llCountry1;
      LinearLayout llCountry1 = ViewBindings.findChildViewById(rootView, id);
      if (llCountry1 == null) {
        break missingId;
      }

      id = R.id.llReferral;
      // Assigned to a RelativeLayout local, so despite its prefix the layout must use
      // RelativeLayout or a subclass for llReferral.
      RelativeLayout llReferral = ViewBindings.findChildViewById(rootView, id);
      if (llReferral == null) {
        break missingId;
      }

      id = R.id.llSpacer;
      LinearLayout llSpacer = ViewBindings.findChildViewById(rootView, id);
      if (llSpacer == null) {
        break missingId;
      }

      id = R.id.llTextBlock;
      LinearLayout llTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (llTextBlock == null) {
        break missingId;
      }

      id = R.id.llTimeLeft;
      LinearLayout llTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLeft == null) {
        break missingId;
      }

      id = R.id.llTotalEarned;
      LinearLayout llTotalEarned = ViewBindings.findChildViewById(rootView, id);
      if (llTotalEarned == null) {
        break missingId;
      }

      id = R.id.llTotalEarned1;
      LinearLayout llTotalEarned1 = ViewBindings.findChildViewById(rootView, id);
      if (llTotalEarned1 == null) {
        break missingId;
      }

      id = R.id.llTotalEarnedBfic;
      LinearLayout llTotalEarnedBfic = ViewBindings.findChildViewById(rootView, id);
      if (llTotalEarnedBfic == null) {
        break missingId;
      }

      id = R.id.llTotalEarnedBfic1;
      LinearLayout llTotalEarnedBfic1 = ViewBindings.findChildViewById(rootView, id);
      if (llTotalEarnedBfic1 == null) {
        break missingId;
      }

      id = R.id.llTotalRewards;
      LinearLayout llTotalRewards = ViewBindings.findChildViewById(rootView, id);
      if (llTotalRewards == null) {
        break missingId;
      }

      id = R.id.llTotalRewards1;
      LinearLayout llTotalRewards1 = ViewBindings.findChildViewById(rootView, id);
      if (llTotalRewards1 == null) {
        break missingId;
      }

      id = R.id.llUsdEarned;
      LinearLayout llUsdEarned = ViewBindings.findChildViewById(rootView, id);
      if (llUsdEarned == null) {
        break missingId;
      }

      id = R.id.llUsdEarned1;
      LinearLayout llUsdEarned1 = ViewBindings.findChildViewById(rootView, id);
      if (llUsdEarned1 == null) {
        break missingId;
      }

      id = R.id.lltotalParticipants;
      LinearLayout lltotalParticipants = ViewBindings.findChildViewById(rootView, id);
      if (lltotalParticipants == null) {
        break missingId;
      }

      id = R.id.lltotalParticipants1;
      LinearLayout lltotalParticipants1 = ViewBindings.findChildViewById(rootView, id);
      if (lltotalParticipants1 == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.nestScroll1;
      NestedScrollView nestScroll1 = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll1 == null) {
        break missingId;
      }

      id = R.id.notificationPopup;
      View notificationPopup = ViewBindings.findChildViewById(rootView, id);
      if (notificationPopup == null) {
        break missingId;
      }
      // Same pattern as circularProgressbar: the included view goes to
      // HomeScreenPopupLayoutBinding.bind. Its own checks run before rlAccInfo and the later ids
      // are looked up.
      HomeScreenPopupLayoutBinding binding_notificationPopup = HomeScreenPopupLayoutBinding.bind(notificationPopup);

      id = R.id.rlAccInfo;
      RelativeLayout rlAccInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccInfo == null) {
        break missingId;
      }

      id = R.id.rlAccInfo1;
      RelativeLayout rlAccInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (rlAccInfo1 == null) {
        break missingId;
      }

      id = R.id.rlStatsDetail;
      RelativeLayout rlStatsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlStatsDetail == null) {
        break missingId;
      }

      id = R.id.rlTopHeader;
      RelativeLayout rlTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTopHeader == null) {
        break missingId;
      }

      id = R.id.rlTopHeader1;
      RelativeLayout rlTopHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTopHeader1 == null) {
        break missingId;
      }

      id = R.id.rvStats;
      // Only presence and type are checked, and the RecyclerView comes back without an adapter or
      // items.
      RecyclerView rvStats = ViewBindings.findChildViewById(rootView, id);
      if (rvStats == null) {
        break missingId;
      }

      id = R.id.statScroll;
      NestedScrollView statScroll = ViewBindings.findChildViewById(rootView, id);
      if (statScroll == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // findChildViewById searches the children of rootView and not rootView itself. So this
      // SwipeRefreshLayout has to sit under the root RelativeLayout rather than be the root.
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvActiveLevels;
      TextView tvActiveLevels = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLevels == null) {
        break missingId;
      }

      id = R.id.tvActiveLevels1;
      TextView tvActiveLevels1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLevels1 == null) {
        break missingId;
      }

      id = R.id.tvActiveLevelsLabels;
      TextView tvActiveLevelsLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLevelsLabels == null) {
        break missingId;
      }

      id = R.id.tvActiveLevelsLabels1;
      TextView tvActiveLevelsLabels1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLevelsLabels1 == null) {
        break missingId;
      }

      id = R.id.tvAddReferral;
      TextView tvAddReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReferral == null) {
        break missingId;
      }

      id = R.id.tvBFICBalance;
      TextView tvBFICBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBFICBalance == null) {
        break missingId;
      }

      id = R.id.tvBFICBalance1;
      TextView tvBFICBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBFICBalance1 == null) {
        break missingId;
      }

      id = R.id.tvBLVBalance;
      TextView tvBLVBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBLVBalance == null) {
        break missingId;
      }

      id = R.id.tvBLVBalance1;
      TextView tvBLVBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBLVBalance1 == null) {
        break missingId;
      }

      id = R.id.tvBficPrice;
      TextView tvBficPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBficPrice == null) {
        break missingId;
      }

      id = R.id.tvBficPrice1;
      TextView tvBficPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBficPrice1 == null) {
        break missingId;
      }

      id = R.id.tvBficPriceLabel;
      TextView tvBficPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBficPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvBficPriceLabel1;
      TextView tvBficPriceLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBficPriceLabel1 == null) {
        break missingId;
      }

      id = R.id.tvColon1;
      TextView tvColon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon1 == null) {
        break missingId;
      }

      id = R.id.tvColon2;
      TextView tvColon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColon2 == null) {
        break missingId;
      }

      id = R.id.tvCountryLabel;
      TextView tvCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryLabel == null) {
        break missingId;
      }

      id = R.id.tvCountryLabel1;
      TextView tvCountryLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryLabel1 == null) {
        break missingId;
      }

      id = R.id.tvEarnedLabel;
      TextView tvEarnedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedLabel == null) {
        break missingId;
      }

      id = R.id.tvEarnedLabel1;
      TextView tvEarnedLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedLabel1 == null) {
        break missingId;
      }

      id = R.id.tvGlobalStatsLbl;
      TextView tvGlobalStatsLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalStatsLbl == null) {
        break missingId;
      }

      id = R.id.tvGlobalStatsLbl1;
      TextView tvGlobalStatsLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalStatsLbl1 == null) {
        break missingId;
      }

      id = R.id.tvParticipantLabel;
      TextView tvParticipantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantLabel == null) {
        break missingId;
      }

      id = R.id.tvParticipantLabel1;
      TextView tvParticipantLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantLabel1 == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      // If two views under the root shared R.id.tvPercentage, the lookup would return the first
      // one found in child order. The other could not be reached through this binding.
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvRewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.tvRewards1;
      TextView tvRewards1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards1 == null) {
        break missingId;
      }

      id = R.id.tvRewardsLabel;
      TextView tvRewardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsLabel == null) {
        break missingId;
      }

      id = R.id.tvRewardsLabel1;
      TextView tvRewardsLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsLabel1 == null) {
        break missingId;
      }

      id = R.id.tvStartStaking;
      TextView tvStartStaking = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStaking == null) {
        break missingId;
      }

      id = R.id.tvTapToEarn;
      TextView tvTapToEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToEarn == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTimerhh;
      TextView tvTimerhh = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerhh == null) {
        break missingId;
      }

      id = R.id.tvTimermm;
      TextView tvTimermm = ViewBindings.findChildViewById(rootView, id);
      if (tvTimermm == null) {
        break missingId;
      }

      id = R.id.tvTimerss;
      TextView tvTimerss = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerss == null) {
        break missingId;
      }

      id = R.id.tvTotalCountry;
      TextView tvTotalCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountry == null) {
        break missingId;
      }

      id = R.id.tvTotalCountry1;
      TextView tvTotalCountry1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountry1 == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel1;
      TextView tvTotalLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel1 == null) {
        break missingId;
      }

      id = R.id.tvTotalLabelBfic;
      TextView tvTotalLabelBfic = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabelBfic == null) {
        break missingId;
      }

      id = R.id.tvTotalLabelBfic1;
      TextView tvTotalLabelBfic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabelBfic1 == null) {
        break missingId;
      }

      // The id is R.id.tvTotalParticipantse with its trailing e. The field, the lookup and the
      // layout must all use that exact spelling.
      id = R.id.tvTotalParticipantse;
      TextView tvTotalParticipantse = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParticipantse == null) {
        break missingId;
      }

      id = R.id.tvTotalParticipantse1;
      TextView tvTotalParticipantse1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParticipantse1 == null) {
        break missingId;
      }

      id = R.id.tvlblhh;
      TextView tvlblhh = ViewBindings.findChildViewById(rootView, id);
      if (tvlblhh == null) {
        break missingId;
      }

      id = R.id.tvlblmm;
      TextView tvlblmm = ViewBindings.findChildViewById(rootView, id);
      if (tvlblmm == null) {
        break missingId;
      }

      id = R.id.tvlblss;
      TextView tvlblss = ViewBindings.findChildViewById(rootView, id);
      if (tvlblss == null) {
        break missingId;
      }

      id = R.id.tvtvBLVPrice;
      TextView tvtvBLVPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvtvBLVPrice == null) {
        break missingId;
      }

      // Last lookup. Reaching the next statement means every required id was found with the
      // expected class.
      id = R.id.tvtvBLVPrice1;
      TextView tvtvBLVPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvtvBLVPrice1 == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so any other root class throws ClassCastException here
      // even though every child lookup succeeded. Nested bindings take the places of their
      // included views, in the constructor's parameter order.
      return new FramentHomeBinding((RelativeLayout) rootView, btnDeposit, btnHeart, btnWithDraw,
          binding_circularProgressbar, divider, divider1, flHeart, flShimmer, flShimmer2, flStats,
          flStats1, ivBitcoin, ivBitcoin1, ivDownArrow, ivGlobe, ivGlobe1, ivSmallHeartsBg,
          ivUpArrow, llActiveLevels, llActiveLevels1, llBficCoinPrice, llBficCoinPrice1, llButtons,
          llCountry, llCountry1, llReferral, llSpacer, llTextBlock, llTimeLeft, llTotalEarned,
          llTotalEarned1, llTotalEarnedBfic, llTotalEarnedBfic1, llTotalRewards, llTotalRewards1,
          llUsdEarned, llUsdEarned1, lltotalParticipants, lltotalParticipants1, nestScroll,
          nestScroll1, binding_notificationPopup, rlAccInfo, rlAccInfo1, rlStatsDetail, rlTopHeader,
          rlTopHeader1, rvStats, statScroll, swipeLayout, tvActiveLevels, tvActiveLevels1,
          tvActiveLevelsLabels, tvActiveLevelsLabels1, tvAddReferral, tvBFICBalance, tvBFICBalance1,
          tvBLVBalance, tvBLVBalance1, tvBficPrice, tvBficPrice1, tvBficPriceLabel,
          tvBficPriceLabel1, tvColon1, tvColon2, tvCountryLabel, tvCountryLabel1, tvEarnedLabel,
          tvEarnedLabel1, tvGlobalStatsLbl, tvGlobalStatsLbl1, tvParticipantLabel,
          tvParticipantLabel1, tvPercentage, tvRewards, tvRewards1, tvRewardsLabel,
          tvRewardsLabel1, tvStartStaking, tvTapToEarn, tvTimeLabel, tvTimerhh, tvTimermm,
          tvTimerss, tvTotalCountry, tvTotalCountry1, tvTotalLabel, tvTotalLabel1, tvTotalLabelBfic,
          tvTotalLabelBfic1, tvTotalParticipantse, tvTotalParticipantse1, tvlblhh, tvlblmm, tvlblss,
          tvtvBLVPrice, tvtvBLVPrice1);
    }
    // Reached only through a break. getResourceName returns the id's full package:type/entry name,
    // or throws Resources.NotFoundException if the root's Resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding. Callers get this exception
    // with the missing id's name instead of a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
