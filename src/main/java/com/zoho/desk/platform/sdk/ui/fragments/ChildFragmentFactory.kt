/*
 * Hands child fragment creation for a screen id and optional bundle to the navigator; the result
 * may be null.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import com.zoho.desk.platform.sdk.navigation.AppNavigator

internal class ChildFragmentFactory(private val navigator: AppNavigator) :
    (String, Bundle?) -> ZPlatformBaseFragment? {
    override fun invoke(screenId: String, bundle: Bundle?) =
        navigator.createFragmentForScreenId(screenId, bundle)
}
