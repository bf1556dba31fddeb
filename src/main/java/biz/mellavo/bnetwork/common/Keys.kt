/*
 * Holds the strings used as keys and values elsewhere, grouped into nested objects by area:
 * dashboard fields, settings and sort orders, init-time settings, shared-preference entries, user
 * fields, wallet entries and notification types. Every member except FCM_TOKEN is a const val, so
 * the compiler inlines its value at each use; FCM_TOKEN is a var and can be reassigned at run
 * time. Some strings repeat across objects, such as "price" and "user_id", so a caller picks the
 * meaning only by the object it names.
 */
package biz.mellavo.bnetwork.common

object Keys {

    object DashboardModel {
        const val BALANCE = "balance"
        const val PRICE = "price"
        const val PROGRESS = "progress"
        const val ELAPSED = "elapsed"
        const val HAS_STAKING = "hasStaking"
        const val IS_ACTIVE = "isActive"
        const val PING_URL = "activitySound"
        const val BALANCE_BFIC = "bficBalance"
        const val PRICE_BFIC = "bficPrice"

    }

    object SettingKeys {

        const val IS_UPDATE_LOG_OUT = "update_logout"
        const val IS_PRO_MODE = "is_pro_enabled"
        /**
         * Each ascending and descending pair differs only by a leading minus on the same field
         * name: "amount" versus "-amount", and "created_at" versus "-created_at".
         */
        const val ASCENDING_STRING = "amount"
        const val DESCENDING_STRING = "-amount"
        const val ASCENDING_DATE_STRING = "created_at"
        const val DESCENDING_DATE_STRING = "-created_at"

        /**
         * Pattern in the style of the standard Java date formatters: a four-digit year, a
         * two-digit month and a two-digit day joined by hyphens.
         */
        const val CALENDAR_DATE_FORMAT = "yyyy-MM-dd"
    }

    object User {
        const val IS_NOT_FIRST_TIME = "is_first_time"
    }

    object InitSettingKeys {

        const val INSTRAGRAM = "instagram"
        const val TELEGRAM = "telegram"
        const val TWITTER = "twitter"
        const val YOUTUBE = "youtube"
        const val FACEBOOK = "facebook"
        const val STAKING = "staking"
        const val REWARD_WITHDRAWL_LIMIT = "rewardWithdrawalLimit"
        const val REWARD_WITHDRAWAL_ENABLED = "rewardWithdrawalEnabled"
        const val CAPITAL_WITHDRAWAL_ENABLED = "capitalWithdrawalEnabled"
        const val WITHDRAWAL_LIMIT = "withdrawalLimit"
        const val WITHDRAWAL_FEE = "withdrawal_fee"
        const val ACTIVATION_CHARGE = "activationCharge"
        /**
         * Same string as DashboardModel.PRICE; only the enclosing object tells the two apart in
         * code.
         */
        const val PRICE = "price"
        const val USERS = "users"
        const val USERS_LAST_DAY = "usersInLastDay"
        const val WITHDRAWAL_STATUS = "withdrawalStatus"
        const val TOTAL_REWARDS = "totalRewards"
        const val TOTAL_REWARDS_USD = "totalRewardsUsd"
    }

    object SharedPreferenceKeys {

        const val PREF = "pref"
        const val USER_ID = "user_id"
        const val TOKEN = "user_Token"
        const val LANGUAGE = "language"
        const val CURRENCY_SYMBOL = "currency_symbol"
        const val NETWORK = "network"
        const val LOGIN_OTHER_DEVICE = "login_other_device"
        const val FIRST_TIME_SIGNUP="first_time_signup"
        const val PRIVATE_KEY = "private_key"
        const val COOKIE = "cookie"
        const val PASSWORD = "password"
        const val LOGGED_IN = "logged_in"
        const val JUST_LOGIN = "just_login"
        const val SID = "sid"
    }

    object UserKeys {
        const val EMAIL = "email"
        const val USER_NAME = "username"
        const val PHONE = "phone"
        const val REFERRAL_CODE = "referral_code"
        const val WALLET = "wallet"
        /**
         * Same string as SharedPreferenceKeys.USER_ID, so both names refer to the same key
         * wherever the same store is used.
         */
        const val USER_ID = "user_id"
        const val IS_PHONE_VERIFIED = "is_phone_verified"
        const val PHONE_VERIFICATION = "phoneVerification"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val HAS_KEY = "has_key"
        const val IS_BLOCKED = "is_blocked"
        const val IS_ACTIVE = "is_active"
        const val HAS_PAID_FEE = "has_paid_fee"
    }

    object ZohoKeys {
        const val APP_ID = "YOUR_ZOHO_APP_ID"
        const val ORG_ID = 0
    }

    object WalletKeys {
        const val PUBLIC_KEY_WALLET = "public_key_wallet"
        const val WALLET_ADDRESS = "wallet_address"
        const val WALLET_ADDRESS_ADDRESS = "wallet_address_user"
        const val PRIVATE_KEY_WALLET = "private_key_wallet"


    }
    object FCMNOTIFICATION{
        /**
         * Declared as var rather than const val, so it is read at run time and any assignment
         * changes what later readers get.
         */
        var FCM_TOKEN= "fcm_token"
    }

    object NotificationType{
        /**
         * Each value is a distinct lowercase word, so a given type string matches at most one of
         * these constants.
         */
        const val INVITE_NOTIFICATION="invite"
        const val SESSION_NOTIFICATION ="session"
        const val DEPOSIT_NOTIFICATION ="deposit"
        const val WITHDRAW_NOTIFICATION ="withdraw"
    }
}
