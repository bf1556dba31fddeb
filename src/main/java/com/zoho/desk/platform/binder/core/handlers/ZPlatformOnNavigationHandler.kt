package com.zoho.desk.platform.binder.core.handlers

import android.os.Bundle

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

/**
 * Navigation contract for a page. Results pass between pages under a requestKey, and the
 * deprecated starters are kept only so older callers still compile.
 */
interface ZPlatformOnNavigationHandler {

    /**
     * Using for navigate to another page. This method must have been called for navigating to other page otherwise we can't able to navigate and
     * and also can't able to intercept next page final action callback in flow
     */
    @Deprecated(
        message = "Going to replace with startNavigation(builder:ZPlatformNavigationData)",
        replaceWith = ReplaceWith("startNavigation(builder:ZPlatformNavigationData)")
    )
    /**
     * A page opened this way reports back through the same requestKey, so the caller must use that
     * key when it subscribes for the result.
     */
    fun startNavigationForResult(requestKey: String)

    /**
     * Using for navigate to another page. This method must have been called for navigating to other page otherwise we can't able to navigate and
     * and also can't able to intercept next page final action callback in flow
     */
    @Deprecated(
        message = "Going to replace with startNavigation(builder:ZPlatformNavigationData)",
        replaceWith = ReplaceWith("startNavigation(builder:ZPlatformNavigationData)")
    )
    /**
     * A null navigationKey is accepted here and leaves the choice of target page to the
     * implementation.
     */
    fun startNavigationForResult(requestKey: String, navigationKey: String?)

    /**
     * same as [startNavigationForResult] for add method to the page stack
     */
    @Deprecated(
        message = "Going to replace with startNavigation(builder:ZPlatformNavigationData)",
        replaceWith = ReplaceWith("startNavigation(builder:ZPlatformNavigationData)")
    )
    /**
     * Unlike startNavigationForResult, the page is added on top of the current page stack.
     */
    fun startNavigationByAdd()

    /**
     * same as [startNavigationForResult] for add method to the page stack
     */
    @Deprecated(
        message = "Going to replace with startNavigation(builder:ZPlatformNavigationData)",
        replaceWith = ReplaceWith("startNavigation(builder:ZPlatformNavigationData)")
    )
    /**
     * A null navigationKey is allowed, the same as in the other deprecated starters.
     */
    fun startNavigationByAdd(navigationKey: String?)


    /**
     * Using for navigate to another page, every page needs to uniquely identify using NavKey,
     * by default it loads uniquely configured entries for this page
     * for launching the page this method must have been called otherwise we can't able to navigate
     */
    @Deprecated(
        message = "Going to replace with startNavigation(builder:ZPlatformNavigationData)",
        replaceWith = ReplaceWith("startNavigation(builder:ZPlatformNavigationData)")
    )
    /**
     * The replacement takes a ZPlatformNavigationData built for the target page instead of a bare
     * key.
     */
    fun startNavigation(navigationKey: String?)

    /**
     * There is no doc and no default body, so every implementation has to decide how a back press
     * is handled.
     */
    fun onBackPressed()

    /**
     * Using for navigate to another page. This method must have been called for navigating to other page otherwise we can't able to navigate and
     * and also can't able to intercept next page final action callback in flow
     */
    fun startNavigation()

    /**
     * Using for navigate to another page. This method must have been called for navigating to other page otherwise we can't able to navigate and
     * and also can't able to intercept next page final action callback in flow
     */
    fun startNavigation(builder: ZPlatformNavigationData)

    /**
     * Using for replace page. This method must have been called for replace page otherwise we can't able to replace and
     * and also can't able to intercept next page final action callback in flow
     */
    @Deprecated(
        message = "Going to replace with startNavigation(builder:ZPNavBuilder)",
        replaceWith = ReplaceWith("startNavigation(builder:ZPNavBuilder)")
    )
    /**
     * The replacement named in the annotation, ZPNavBuilder, differs from the
     * ZPlatformNavigationData type used by the other deprecations.
     */
    fun passNavigation()

    /**
     * Using for navigate to another page. This method must have been called for navigating to other page otherwise we can't able to navigate and
     * and also can't able to intercept next page final action callback in flow
     */
    @Deprecated(
        message = "Going to replace with startNavigation(builder:ZPNavBuilder)",
        replaceWith = ReplaceWith("startNavigation(builder:ZPNavBuilder)")
    )
    /**
     * A null navigationKey is allowed here, as it is for the other page-replacing calls.
     */
    fun passNavigation(navigationKey: String?)

    /**
     * Same as [passNavigation] with a requestKey to receive the result of the page
     */
    @Deprecated(
        message = "Going to replace with startNavigation(builder:ZPNavBuilder)",
        replaceWith = ReplaceWith("startNavigation(builder:ZPNavBuilder)")
    )
    /**
     * The result is only delivered if the receiving side has called subscribeForResult with the
     * same requestKey.
     */
    fun passNavigationForResult(requestKey: String, navigationKey: String?)

    /**
     * A data can be received from the particular key called requestKey
     */
    fun subscribeForResult(requestKey: String)

    /**
     * To Set Result for this screen
     */
    fun setResult(requestKey: String, data: Bundle)

    /**
     * To receive final action data from the page that you are navigated
     */
    @Deprecated(
        message = "Going to replace with setParentResult(requestKey, data)",
        replaceWith = ReplaceWith("setParentResult(requestKey: String, data: Bundle)")
    )
    /**
     * Without a requestKey the parent cannot tell this result apart from others, which is why the
     * keyed overload replaces it.
     */
    fun setParentResult(data: Bundle)

    /**
     * To receive final action data from the page that you are navigated
     */
    fun setParentResult(requestKey: String, data: Bundle)

    /**
     * To Set Result for this screen and go back
     */
    fun setResultAndFinish(requestKey: String, data: Bundle)

    /**
     * This method is used to restart the current running pattern's fragment
     * it also mimics the behavior of the Navigation override and will restart the same fragment with latest ZPNavConfig
    */
    fun restartFragment()
}
