package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

internal class SavedArgsProvider(private val fragment: ZPlatformBaseFragment) : () -> Bundle? {
    /**
     * Read on each call, so it reflects viewStateBundle at invocation time.
     */
    override fun invoke() = fragment.viewStateBundle
}
