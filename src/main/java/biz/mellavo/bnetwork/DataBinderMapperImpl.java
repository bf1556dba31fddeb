/*
 * Maps Android layout resource ids and root-view tag strings to the binding classes in this
 * package, for use through the androidx DataBinderMapper contract. A layout id is first turned by
 * INTERNAL_LAYOUT_ID_LOOKUP into a dense local number from 1 to 37. getDataBinder switches on that
 * number, checks the root view's tag against the one string expected for that layout, and
 * constructs the matching binding. getLayoutId works the other way, turning a tag string into the
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns a small bindable-property
 * number into its name. All lookup tables are filled in static initializers when the class loads
 * and are only read afterwards, and the androidx base adapters mapper is reported as the one
 * dependency.
 */
package biz.mellavo.bnetwork;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import biz.mellavo.bnetwork.databinding.ClaimHistoryListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.ConnectItemListBindingImpl;
import biz.mellavo.bnetwork.databinding.DepositButtonBindingImpl;
import biz.mellavo.bnetwork.databinding.EarnerListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.FaqListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.FragmentPromoHomePopupBindingImpl;
import biz.mellavo.bnetwork.databinding.FragmentRewardByDateBindingImpl;
import biz.mellavo.bnetwork.databinding.FragmentStatementDepositBindingImpl;
import biz.mellavo.bnetwork.databinding.FragmentStatementDetailsBindingImpl;
import biz.mellavo.bnetwork.databinding.FragmentStatementWithdrawalBindingImpl;
import biz.mellavo.bnetwork.databinding.GridItemBindingImpl;
import biz.mellavo.bnetwork.databinding.LevelListItem1BindingImpl;
import biz.mellavo.bnetwork.databinding.LevelsListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.MyStatsListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.NewListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.NotificationListFullItemBindingImpl;
import biz.mellavo.bnetwork.databinding.NotificationsListTextOnlyItemBindingImpl;
import biz.mellavo.bnetwork.databinding.PromotionListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.QuizOptionListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.RewardByDateListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.SatsBarFooterItemBindingImpl;
import biz.mellavo.bnetwork.databinding.SatsBarHeaderItemBindingImpl;
import biz.mellavo.bnetwork.databinding.SatsBarItemBindingImpl;
import biz.mellavo.bnetwork.databinding.StakerListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.StakingListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.StatementListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.StatementStatsListItem1BindingImpl;
import biz.mellavo.bnetwork.databinding.StatementStatsListItem2BindingImpl;
import biz.mellavo.bnetwork.databinding.StatementStatsListItem3BindingImpl;
import biz.mellavo.bnetwork.databinding.StatsGriditemBindingImpl;
import biz.mellavo.bnetwork.databinding.SwapListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.SwapTokenListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.TeamLevelDetailsGriditemBindingImpl;
import biz.mellavo.bnetwork.databinding.TeamLevelListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.WalletListItemBindingImpl;
import biz.mellavo.bnetwork.databinding.WithdrawButtonBindingImpl;
import biz.mellavo.bnetwork.databinding.WithdrawalListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds parallel tables that must stay in step: the local constants below, the resource-id keys in
 * INTERNAL_LAYOUT_ID_LOOKUP, the tag strings in InnerLayoutIdLookup, and one switch case per
 * constant in getDataBinder. Adding a layout means touching all four. If one is left out, lookups
 * for that layout quietly return 0 or null instead of producing a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent
   * key. getDataBinder uses 0 to mean the layout is not handled here, so no real layout may take
   * that value.
   */
  private static final int LAYOUT_CLAIMHISTORYLISTITEM = 1;

  private static final int LAYOUT_CONNECTITEMLIST = 2;

  private static final int LAYOUT_DEPOSITBUTTON = 3;

  private static final int LAYOUT_EARNERLISTITEM = 4;

  private static final int LAYOUT_FAQLISTITEM = 5;

  private static final int LAYOUT_FRAGMENTPROMOHOMEPOPUP = 6;

  private static final int LAYOUT_FRAGMENTREWARDBYDATE = 7;

  private static final int LAYOUT_FRAGMENTSTATEMENTDEPOSIT = 8;

  private static final int LAYOUT_FRAGMENTSTATEMENTDETAILS = 9;

  private static final int LAYOUT_FRAGMENTSTATEMENTWITHDRAWAL = 10;

  private static final int LAYOUT_GRIDITEM = 11;

  private static final int LAYOUT_LEVELLISTITEM1 = 12;

  private static final int LAYOUT_LEVELSLISTITEM = 13;

  private static final int LAYOUT_MYSTATSLISTITEM = 14;

  private static final int LAYOUT_NEWLISTITEM = 15;

  private static final int LAYOUT_NOTIFICATIONLISTFULLITEM = 16;

  private static final int LAYOUT_NOTIFICATIONSLISTTEXTONLYITEM = 17;

  private static final int LAYOUT_PROMOTIONLISTITEM = 18;

  private static final int LAYOUT_QUIZOPTIONLISTITEM = 19;

  private static final int LAYOUT_REWARDBYDATELISTITEM = 20;

  private static final int LAYOUT_SATSBARFOOTERITEM = 21;

  private static final int LAYOUT_SATSBARHEADERITEM = 22;

  private static final int LAYOUT_SATSBARITEM = 23;

  private static final int LAYOUT_STAKERLISTITEM = 24;

  private static final int LAYOUT_STAKINGLISTITEM = 25;

  private static final int LAYOUT_STATEMENTLISTITEM = 26;

  private static final int LAYOUT_STATEMENTSTATSLISTITEM1 = 27;

  private static final int LAYOUT_STATEMENTSTATSLISTITEM2 = 28;

  private static final int LAYOUT_STATEMENTSTATSLISTITEM3 = 29;

  private static final int LAYOUT_STATSGRIDITEM = 30;

  private static final int LAYOUT_SWAPLISTITEM = 31;

  private static final int LAYOUT_SWAPTOKENLISTITEM = 32;

  private static final int LAYOUT_TEAMLEVELDETAILSGRIDITEM = 33;

  private static final int LAYOUT_TEAMLEVELLISTITEM = 34;

  private static final int LAYOUT_WALLETLISTITEM = 35;

  private static final int LAYOUT_WITHDRAWBUTTON = 36;

  /**
   * Last of the 37 dense numbers; the capacities passed to INTERNAL_LAYOUT_ID_LOOKUP and
   * layoutTagToId match this count.
   */
  private static final int LAYOUT_WITHDRAWALLISTITEM = 37;

  /**
   * Keyed by R.layout resource id, with the local number as value. A SparseIntArray keeps the int
   * keys unboxed and is sized for exactly the 37 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each resource id is paired with its own constant. If two lines shared a key, the later put
    // would overwrite the earlier one, and that layout's switch case could never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.claim_history_list_item, LAYOUT_CLAIMHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_item_list, LAYOUT_CONNECTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deposit_button, LAYOUT_DEPOSITBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earner_list_item, LAYOUT_EARNERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_list_item, LAYOUT_FAQLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_home_popup, LAYOUT_FRAGMENTPROMOHOMEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_by_date, LAYOUT_FRAGMENTREWARDBYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statement_deposit, LAYOUT_FRAGMENTSTATEMENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statement_details, LAYOUT_FRAGMENTSTATEMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statement_withdrawal, LAYOUT_FRAGMENTSTATEMENTWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item, LAYOUT_GRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level_list_item_1, LAYOUT_LEVELLISTITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.levels_list_item, LAYOUT_LEVELSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_stats_list_item, LAYOUT_MYSTATSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_list_item, LAYOUT_NEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_list_full_item, LAYOUT_NOTIFICATIONLISTFULLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_list_text_only_item, LAYOUT_NOTIFICATIONSLISTTEXTONLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotion_list_item, LAYOUT_PROMOTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_option_list_item, LAYOUT_QUIZOPTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_by_date_list_item, LAYOUT_REWARDBYDATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sats_bar_footer_item, LAYOUT_SATSBARFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sats_bar_header_item, LAYOUT_SATSBARHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sats_bar_item, LAYOUT_SATSBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staker_list_item, LAYOUT_STAKERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staking_list_item, LAYOUT_STAKINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statement_list_item, LAYOUT_STATEMENTLISTITEM);
    // The three statement_stats layouts get separate numbers 27, 28 and 29, so each resolves to
    // its own binding class even though their names differ only by the trailing digit.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statement_stats_list_item_1, LAYOUT_STATEMENTSTATSLISTITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statement_stats_list_item_2, LAYOUT_STATEMENTSTATSLISTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statement_stats_list_item_3, LAYOUT_STATEMENTSTATSLISTITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_griditem, LAYOUT_STATSGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swap_list_item, LAYOUT_SWAPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swap_token_list_item, LAYOUT_SWAPTOKENLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_level_details_griditem, LAYOUT_TEAMLEVELDETAILSGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_level_list_item, LAYOUT_TEAMLEVELLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_list_item, LAYOUT_WALLETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_button, LAYOUT_WITHDRAWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdrawal_list_item, LAYOUT_WITHDRAWALLISTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Reports the base adapters mapper from the androidx data binding library as a dependency. A
    // caller that combines mappers can then also consult it for layouts and property ids this
    // class does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout: resource id to local number, reject an untagged
   * view, then compare the tag to the exact expected string. Example: R.layout.faq_list_item maps
   * to 5, the view's tag must equal "layout/faq_list_item_0", and a FaqListItemBindingImpl is
   * returned. Any other tag throws an IllegalArgumentException that names faq_list_item and echoes
   * the tag. An id not in the table yields null without reading the tag at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key comes back as 0, which the next test treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a known layout, so views from layouts this mapper doesn't handle
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root can't be matched to any layout, so this fails before the switch rather
        // than falling into a tag comparison.
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 37 has a case here, and each case either returns a binding or
      // throws. So the return null at the end is reached only when the layout id was not found in
      // the table.
      switch(localizedLayoutId) {
        case  LAYOUT_CLAIMHISTORYLISTITEM: {
          // equals is called on the literal, so a null-free tag of any non-String type simply
          // fails the match. Control then falls through to the exception rather than raising
          // ClassCastException.
          if ("layout/claim_history_list_item_0".equals(tag)) {
            return new ClaimHistoryListItemBindingImpl(component, view);
          }
          // The message concatenates the tag through its toString, so the caller sees what the
          // view actually carried.
          throw new IllegalArgumentException("The tag for claim_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTITEMLIST: {
          if ("layout/connect_item_list_0".equals(tag)) {
            return new ConnectItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPOSITBUTTON: {
          if ("layout/deposit_button_0".equals(tag)) {
            return new DepositButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deposit_button is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNERLISTITEM: {
          if ("layout/earner_list_item_0".equals(tag)) {
            return new EarnerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earner_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAQLISTITEM: {
          if ("layout/faq_list_item_0".equals(tag)) {
            return new FaqListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOHOMEPOPUP: {
          if ("layout/fragment_promo_home_popup_0".equals(tag)) {
            return new FragmentPromoHomePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promo_home_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDBYDATE: {
          if ("layout/fragment_reward_by_date_0".equals(tag)) {
            return new FragmentRewardByDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_by_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEMENTDEPOSIT: {
          if ("layout/fragment_statement_deposit_0".equals(tag)) {
            return new FragmentStatementDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statement_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEMENTDETAILS: {
          if ("layout/fragment_statement_details_0".equals(tag)) {
            return new FragmentStatementDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statement_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEMENTWITHDRAWAL: {
          if ("layout/fragment_statement_withdrawal_0".equals(tag)) {
            return new FragmentStatementWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statement_withdrawal is invalid. Received: " + tag);
        }
        // grid_item and stats_griditem further down are separate layouts with separate tags. A
        // view inflated from one fails the equality check of the other and throws.
        case  LAYOUT_GRIDITEM: {
          if ("layout/grid_item_0".equals(tag)) {
            return new GridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item is invalid. Received: " + tag);
        }
        // The expected tag keeps the layout's own trailing _1 before the _0 suffix, so this case
        // accepts only "layout/level_list_item_1_0" exactly.
        case  LAYOUT_LEVELLISTITEM1: {
          if ("layout/level_list_item_1_0".equals(tag)) {
            return new LevelListItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for level_list_item_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LEVELSLISTITEM: {
          if ("layout/levels_list_item_0".equals(tag)) {
            return new LevelsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for levels_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSTATSLISTITEM: {
          if ("layout/my_stats_list_item_0".equals(tag)) {
            return new MyStatsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_stats_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWLISTITEM: {
          if ("layout/new_list_item_0".equals(tag)) {
            return new NewListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONLISTFULLITEM: {
          if ("layout/notification_list_full_item_0".equals(tag)) {
            return new NotificationListFullItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_full_item is invalid. Received: " + tag);
        }
        // The two notification layouts each accept only their own tag. A view inflated from
        // notification_list_full_item but passed with this layout id throws here.
        case  LAYOUT_NOTIFICATIONSLISTTEXTONLYITEM: {
          if ("layout/notifications_list_text_only_item_0".equals(tag)) {
            return new NotificationsListTextOnlyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_list_text_only_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTIONLISTITEM: {
          if ("layout/promotion_list_item_0".equals(tag)) {
            return new PromotionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotion_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZOPTIONLISTITEM: {
          if ("layout/quiz_option_list_item_0".equals(tag)) {
            return new QuizOptionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_option_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDBYDATELISTITEM: {
          if ("layout/reward_by_date_list_item_0".equals(tag)) {
            return new RewardByDateListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_by_date_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SATSBARFOOTERITEM: {
          if ("layout/sats_bar_footer_item_0".equals(tag)) {
            return new SatsBarFooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sats_bar_footer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SATSBARHEADERITEM: {
          if ("layout/sats_bar_header_item_0".equals(tag)) {
            return new SatsBarHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sats_bar_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SATSBARITEM: {
          if ("layout/sats_bar_item_0".equals(tag)) {
            return new SatsBarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sats_bar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STAKERLISTITEM: {
          if ("layout/staker_list_item_0".equals(tag)) {
            return new StakerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for staker_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STAKINGLISTITEM: {
          if ("layout/staking_list_item_0".equals(tag)) {
            return new StakingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for staking_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATEMENTLISTITEM: {
          if ("layout/statement_list_item_0".equals(tag)) {
            return new StatementListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statement_list_item is invalid. Received: " + tag);
        }
        // Cases 27 to 29 differ only by a digit in both the class and the tag. Mismatching the id
        // and the view's layout throws rather than binding the wrong class.
        case  LAYOUT_STATEMENTSTATSLISTITEM1: {
          if ("layout/statement_stats_list_item_1_0".equals(tag)) {
            return new StatementStatsListItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statement_stats_list_item_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_STATEMENTSTATSLISTITEM2: {
          if ("layout/statement_stats_list_item_2_0".equals(tag)) {
            return new StatementStatsListItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statement_stats_list_item_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STATEMENTSTATSLISTITEM3: {
          if ("layout/statement_stats_list_item_3_0".equals(tag)) {
            return new StatementStatsListItem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statement_stats_list_item_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSGRIDITEM: {
          if ("layout/stats_griditem_0".equals(tag)) {
            return new StatsGriditemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stats_griditem is invalid. Received: " + tag);
        }
        case  LAYOUT_SWAPLISTITEM: {
          if ("layout/swap_list_item_0".equals(tag)) {
            return new SwapListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swap_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SWAPTOKENLISTITEM: {
          if ("layout/swap_token_list_item_0".equals(tag)) {
            return new SwapTokenListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swap_token_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMLEVELDETAILSGRIDITEM: {
          if ("layout/team_level_details_griditem_0".equals(tag)) {
            return new TeamLevelDetailsGriditemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_level_details_griditem is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMLEVELLISTITEM: {
          if ("layout/team_level_list_item_0".equals(tag)) {
            return new TeamLevelListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_level_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETLISTITEM: {
          if ("layout/wallet_list_item_0".equals(tag)) {
            return new WalletListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_list_item is invalid. Received: " + tag);
        }
        // withdraw_button and withdrawal_list_item share a prefix, but the match is full string
        // equality, so neither tag satisfies the other case.
        case  LAYOUT_WITHDRAWBUTTON: {
          if ("layout/withdraw_button_0".equals(tag)) {
            return new WithdrawButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_button is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWALLISTITEM: {
          if ("layout/withdrawal_list_item_0".equals(tag)) {
            return new WithdrawalListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdrawal_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, telling the caller
    // this mapper does not handle that layout.
    return null;
  }

  /**
   * Variant for a layout whose root is given as an array of views. A null or empty array returns
   * null at once, and for a known layout only the first view's tag is checked for presence.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding here keeps the views[0] access below from failing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: an unknown id becomes 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; later views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Null is the result whenever this method does not throw.
    return null;
  }

  /**
   * Tag string to R.layout id, with 0 meaning unknown, matching the 0 convention of the local
   * lookup. A null tag returns 0 up front instead of being passed to the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent tag, and the check below avoids unboxing that null,
    // which would throw a NullPointerException. Example: "layout/grid_item_0" gives
    // R.layout.grid_item, while "layout/grid_item_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property number into its name. Numbers 0 to 4 are known; any other number
   * returns null, because SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Names for the bindable property numbers, read only by convertBrIdToString in this class;
   * "_all" sits at 0 and the four property names follow at 1 to 4.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 5 matches the five entries put in the static block.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(5);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "Item");
      brIdToName.put(2, "gridItem");
      brIdToName.put(3, "listItem");
      brIdToName.put(4, "statementDetail");
    }

    /**
     * The private constructor keeps the class from being instantiated outside itself; it exists
     * only to carry its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-to-resource-id table behind getLayoutId. Its keys must be the same strings getDataBinder
   * compares against; otherwise a tag resolved here would still throw in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 37 up to 64 buckets, and with the default 0.75 load
     * factor the resize threshold is 48. So all 37 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(37);

    static {
      // Keys are the full tag strings, including the "layout/" prefix and the "_0" suffix. A tag
      // missing either part is not found and getLayoutId returns 0.
      layoutTagToId.put("layout/claim_history_list_item_0", R.layout.claim_history_list_item);
      layoutTagToId.put("layout/connect_item_list_0", R.layout.connect_item_list);
      layoutTagToId.put("layout/deposit_button_0", R.layout.deposit_button);
      layoutTagToId.put("layout/earner_list_item_0", R.layout.earner_list_item);
      layoutTagToId.put("layout/faq_list_item_0", R.layout.faq_list_item);
      layoutTagToId.put("layout/fragment_promo_home_popup_0", R.layout.fragment_promo_home_popup);
      layoutTagToId.put("layout/fragment_reward_by_date_0", R.layout.fragment_reward_by_date);
      layoutTagToId.put("layout/fragment_statement_deposit_0", R.layout.fragment_statement_deposit);
      layoutTagToId.put("layout/fragment_statement_details_0", R.layout.fragment_statement_details);
      layoutTagToId.put("layout/fragment_statement_withdrawal_0", R.layout.fragment_statement_withdrawal);
      layoutTagToId.put("layout/grid_item_0", R.layout.grid_item);
      layoutTagToId.put("layout/level_list_item_1_0", R.layout.level_list_item_1);
      layoutTagToId.put("layout/levels_list_item_0", R.layout.levels_list_item);
      layoutTagToId.put("layout/my_stats_list_item_0", R.layout.my_stats_list_item);
      layoutTagToId.put("layout/new_list_item_0", R.layout.new_list_item);
      layoutTagToId.put("layout/notification_list_full_item_0", R.layout.notification_list_full_item);
      layoutTagToId.put("layout/notifications_list_text_only_item_0", R.layout.notifications_list_text_only_item);
      layoutTagToId.put("layout/promotion_list_item_0", R.layout.promotion_list_item);
      layoutTagToId.put("layout/quiz_option_list_item_0", R.layout.quiz_option_list_item);
      layoutTagToId.put("layout/reward_by_date_list_item_0", R.layout.reward_by_date_list_item);
      layoutTagToId.put("layout/sats_bar_footer_item_0", R.layout.sats_bar_footer_item);
      layoutTagToId.put("layout/sats_bar_header_item_0", R.layout.sats_bar_header_item);
      layoutTagToId.put("layout/sats_bar_item_0", R.layout.sats_bar_item);
      layoutTagToId.put("layout/staker_list_item_0", R.layout.staker_list_item);
      layoutTagToId.put("layout/staking_list_item_0", R.layout.staking_list_item);
      layoutTagToId.put("layout/statement_list_item_0", R.layout.statement_list_item);
      layoutTagToId.put("layout/statement_stats_list_item_1_0", R.layout.statement_stats_list_item_1);
      layoutTagToId.put("layout/statement_stats_list_item_2_0", R.layout.statement_stats_list_item_2);
      layoutTagToId.put("layout/statement_stats_list_item_3_0", R.layout.statement_stats_list_item_3);
      layoutTagToId.put("layout/stats_griditem_0", R.layout.stats_griditem);
      layoutTagToId.put("layout/swap_list_item_0", R.layout.swap_list_item);
      layoutTagToId.put("layout/swap_token_list_item_0", R.layout.swap_token_list_item);
      layoutTagToId.put("layout/team_level_details_griditem_0", R.layout.team_level_details_griditem);
      layoutTagToId.put("layout/team_level_list_item_0", R.layout.team_level_list_item);
      layoutTagToId.put("layout/wallet_list_item_0", R.layout.wallet_list_item);
      layoutTagToId.put("layout/withdraw_button_0", R.layout.withdraw_button);
      // Last of the 37 entries, one per local layout number, so every layout that getDataBinder
      // accepts can also be reached from its tag.
      layoutTagToId.put("layout/withdrawal_list_item_0", R.layout.withdrawal_list_item);
    }

    /**
     * Private for the same reason as InnerBrLookup: only the static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
