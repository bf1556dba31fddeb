/*
 * Each hook takes a Context and returns nothing. ZohoDeskAPIImpl keeps one list per kind and calls
 * every entry in order of registration.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;

/**
 * Hooks the SDK modules register with ZohoDeskAPIImpl: sign-in, data clearing and init success.
 */
public interface APIProviderContract {

    interface AuthenticationContract {
        void signInSuccess(Context context);
    }

    interface ClearDataContract {
        void clearData(Context context);
    }

    interface InitDataContract {
        void initSuccess(Context context);
    }
}
