package com.zoho.accounts.clientframework.prefutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the IAM SDK's preference store (sign-in service, not available here).
 */
public class NewSharedPref {
    private final SharedPreferences prefs;

    public NewSharedPref(Context context) {
        prefs = context.getSharedPreferences("iam_client_prefs", Context.MODE_PRIVATE);
    }

    public String getFromStoredPref(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void setBooleanIntoStoredPref(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
