/*
 * Turns screen definitions held in the app's UI data into fragments, places them in a container
 * through fragment transactions, starts the main activity and unwinds back stacks. An action goes
 * from navigate to navigateTo, pushScreen and showScreen, which calls createScreenFragment. When
 * no navigation fits the action, navigate turns to performNativeAction, which hands the work to
 * NativeActionLauncher. Every lookup reads platformUIData and platformCoreData from
 * zPlatformAppData, and each path quietly does nothing when the value it needs is null. The back
 * stack name given to showScreen is also the fragment tag, and popToScreen depends on the two
 * being equal.
 */
package com.zoho.desk.platform.sdk.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.sdk.ActivityLauncher
import com.zoho.desk.platform.sdk.ZPlatformMainActivity
import com.zoho.desk.platform.sdk.data.AppData
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.ui.fragments.ClassicScreenFragment
import com.zoho.desk.platform.sdk.ui.fragments.EditListFragment
import com.zoho.desk.platform.sdk.ui.fragments.ImagePreviewFragment
import com.zoho.desk.platform.sdk.ui.fragments.ListScreenFragment
import com.zoho.desk.platform.sdk.ui.fragments.PlatformDialogFragment
import com.zoho.desk.platform.sdk.ui.util.*
import com.zoho.desk.platform.sdk.util.PlatformLogger
import com.zoho.desk.platform.sdk.view.R

/**
 * appId is written into the arguments of every fragment built here and into the main activity
 * intent, so all of them carry the same app id.
 */
internal class AppNavigator(val appId: String, private val zPlatformAppData: AppData) {

    /**
     * Pops the top entry of whichever fragment manager platformCoreData supplies at call time. It
     * does nothing when the data, the provider or the manager is null.
     */
    fun popBackStack() {
        zPlatformAppData.platformCoreData?.fragmentManagerProvider?.invoke()?.popBackStack()
    }

    /**
     * screenId is used as the key of the screens map. The result is null when the UI data, the map
     * or the entry is missing, or when the screen type has no fragment class.
     */
    fun createFragmentForScreenUid(
        screenId: String,
        argumentData: Bundle?,
        isChildFragment: Boolean
    ): BaseScreenFragment? {
        return zPlatformAppData.platformUIData?.screens?.get(screenId)?.let { screen ->
            createScreenFragment(screen, argumentData, isChildFragment)
        }
    }

    fun createFragmentForScreenId(screenId: String, argumentData: Bundle?): BaseScreenFragment? {
        // Only screens the UI data holds are created here, and always as child fragments.
        return if (zPlatformAppData.platformUIData?.hasScreen(screenId) == true) {
            createFragmentForScreenUid(screenId, argumentData, true)
        } else null
    }

    /**
     * Chooses the fragment class from the screen type alone. detail and imagePreview share
     * ClassicScreenFragment, actionSheet gets ImagePreviewFragment, and every other type returns
     * null before any arguments are set.
     */
    fun createScreenFragment(
        screen: ZPScreen,
        argumentData: Bundle? = null,
        isChildFragment: Boolean = false,
        isDrawerNavigationScreen: Boolean = false,
        isAnimated : Boolean = false
    ): BaseScreenFragment? {
        val screenFragment = when (screen.screenType) {
            ZPScreenType.detail, ZPScreenType.imagePreview -> ClassicScreenFragment()
            ZPScreenType.list, ZPScreenType.grid -> ListScreenFragment()
            ZPScreenType.editList -> EditListFragment()
            ZPScreenType.alert -> PlatformDialogFragment()
            ZPScreenType.actionSheet -> ImagePreviewFragment()
            else -> null
        } ?: return null
        // The caller's bundle is nested under its own key rather than merged, so its keys cannot
        // overwrite the uid, app id or flag entries next to it.
        screenFragment.arguments = bundleOf(
            "Z_PLATFORM_SCREEN_UID" to screen.uid,
            "IS_CHILD_FRAGMENT" to  isChildFragment,
            "Z_PLATFORM_APP_ID" to appId,
            "Z_PLATFORM_IS_DRAWER_NAVIGATION_SCREEN" to isDrawerNavigationScreen,
            "Z_PLATFORM_IS_ANIMATED" to isAnimated
        ).also {
            it.putBundle("Z_PLATFORM_ARGUMENTS", argumentData)
        }
        return screenFragment
    }

    /**
     * The caller's extras are copied first, so the layout id and app id written after them win
     * over any same-named keys in initArguments.
     */
    fun startMainActivity(context: Context, initArguments: Bundle?, screenId: String?) {
        val intent = Intent(context, ZPlatformMainActivity::class.java)
        initArguments?.let { intent.putExtras(it) }
        intent.putExtra("Z_PLATFORM_LAYOUT_ID", screenId)
        intent.putExtra("Z_PLATFORM_APP_ID", appId)
        context.startActivity(intent)
    }

    /**
     * Matches on rUid rather than on the map key, by a linear scan over every screen. The shown
     * screen is treated as the first fragment, which turns animation off, replaces the container
     * content and uses rUid as its back stack name.
     */
    fun showScreenByRUid(argumentData : Bundle?, screenId : String?){
        val screenMap = zPlatformAppData.platformUIData?.screens
        val screen = screenMap?.values?.find { it.rUid == screenId }
        when {
            screen != null -> {
                showScreen(
                    screen = screen,
                    containerId = zPlatformAppData.platformCoreData?.containerViewId,
                    argumentData = argumentData,
                    isFragmentAdd = false,
                    addToBackStack = screen.rUid,
                    isChildFragment = false,
                    isFirstFragment = true,
                    isPassOn = false,
                    isDrawerNavigationScreen = false,
                    fragmentManager = null
                )
            }

            // Falls back to the first screen when no screen matches the given id
            screenMap != null -> {
                // Falls back to the first value the map yields, so which screen appears depends on
                // the map's iteration order.
                val screenFromMap = screenMap.values.first()
                showScreen(
                    screen = screenFromMap,
                    containerId = zPlatformAppData.platformCoreData?.containerViewId,
                    argumentData = argumentData,
                    isFragmentAdd = false,
                    addToBackStack = screenFromMap.rUid,
                    isChildFragment = false,
                    isFirstFragment = true,
                    isPassOn = false,
                    isDrawerNavigationScreen = false,
                    fragmentManager = null
                )
            }

            else -> null
        }
    }

    /**
     * Launches only the first native action whose key equals nativeActionKey. If no action
     * matches, it returns without launching anything.
     */
    internal fun performNativeAction(
        context: Context,
        action: ZPAction,
        activityLauncher: ActivityLauncher<Intent, ActivityResult>?,
        onFragmentResult: (String, Bundle) -> Unit,
        nativeActionKey: String?,
        defaultNavigationData: ZPlatformNavigationData,
        documentPreviewData: (String, (Uri, encryptionPassword: String) -> Unit) -> Unit,
        documentWriterData: (String, (String?, String?) -> Unit) -> Unit,
        cameraIntentData: (String, (Uri) -> Unit) -> Unit
    ) {
        if (action.nativeActionsList.isEmpty()) return
        val sheetAction = action.nativeActionsList.firstOrNull { it.nativeActionKey == nativeActionKey } ?: return
        // The three callbacks are passed in writer, camera, preview order, unlike this method's
        // own parameter order, so edits must keep the positions lined up.
        NativeActionLauncher.performNativeAction(
            context,
            sheetAction.nativeActionType,
            sheetAction.nativeActionKey,
            activityLauncher,
            onFragmentResult,
            defaultNavigationData,
            documentWriterData,
            cameraIntentData,
            documentPreviewData
        )
    }

    /**
     * Handles two cases: screenId is the tag of a top-level screen in parentFragmentManager, or it
     * is the tag of a child inside a screen that owns a drawer. If neither matches, nothing is
     * popped.
     */
    fun popToScreen(
        parentFragmentManager: FragmentManager,
        screenId: String,
        onBackPressed: () -> Unit
    ) {
        val parent = parentFragmentManager.fragments.filterIsInstance<BaseScreenFragment>()
        val parentTags = parent.mapNotNull { it.tag }
        if (parentTags.contains(screenId)) {
            // Marks every screen above the target (and the target itself) as popped
            var poppedCount = 0
            // Walks from the last fragment back to the target, setting isPopped on each one. For
            // example, with tags A, B, C and target B, it marks C and B and ends with poppedCount
            // 2.
            for (fragment in parent.reversed()) {
                fragment.isPopped = true
                poppedCount++
                if (fragment.tag == screenId) break
            }
            parentFragmentManager.popBackStack(screenId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // popBackStack is asynchronous, so backStackEntryCount still holds the count from
            // before the pop. If that count equals poppedCount, the pop empties the stack and
            // onBackPressed runs.
            if (parentFragmentManager.backStackEntryCount == poppedCount) {
                onBackPressed.invoke()
            }
        } else {
            // Only screens with a drawerLayout are searched, last first, and the first screen
            // whose child manager holds the tag is handled.
            val insideDrawer =
                parent.filter { it.drawerLayout != null }
            insideDrawer.reversed().forEach { screen ->
                val childFragments =
                    screen.childFragmentManager.fragments.filterIsInstance<BaseScreenFragment>()
                val childTags = childFragments.map { it.tag }
                if (childTags.contains(screenId)) {
                    var screenFound = false
                    screen.isPopped = true
                    // Marks children from the top down to the target and lowers
                    // childBackStackCount by one for each. screenFound becomes true only when the
                    // target is the child at index 1.
                    for (index in childFragments.indices.reversed()) {
                        val fragment = childFragments[index]
                        fragment.isPopped = true
                        screen.childBackStackCount = screen.childBackStackCount - 1
                        if (fragment.tag == screenId) {
                            if (index == 1) screenFound = true
                            break
                        }
                    }
                    val currentIndex = parent.indexOf(screen)
                    // Marks the drawer screen and every top-level fragment after it as popped.
                    // When screenFound is false, it also lowers backStackCount once per fragment,
                    // never below zero. For example, a slice of 3 fragments with a count of 2 goes
                    // 2, 1, 0, 0.
                    parent.slice(currentIndex..parent.lastIndex).forEachIndexed { index, fragment ->
                        fragment.isPopped = true
                        if (!screenFound) {
                            if (screen.backStackCount > 0) {
                                screen.backStackCount = screen.backStackCount - 1
                            }
                        }
                    }
                    screen.childFragmentManager.popBackStack(screenId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    // Pops the child stack through the target. The parent stack is popped down to
                    // the drawer screen's entry, and that entry is removed too when screenFound is
                    // true but kept otherwise.
                    parentFragmentManager.popBackStack(screen.tag, if (screenFound) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
                    return
                }
            }
        }
    }

    /**
     * A navigation always comes before a native action. With a navigationKey, only a navigation or
     * native action with that exact key qualifies. Without one, the first navigation listed for
     * the action is used, and failing that a native action is looked up with a null key. When
     * nothing applies, the outcome is only a debug log.
     */
    fun navigate(
        action: ZPAction,
        passData: () -> Bundle?,
        activityLauncher: ActivityLauncher<Intent, ActivityResult>?,
        onFragmentResult: (String, Bundle) -> Unit,
        navigationData: ZPlatformNavigationData,
        documentPreviewData: (String, (Uri, encryptionPassword: String) -> Unit) -> Unit,
        documentWriterData: (String, (String?, String?) -> Unit) -> Unit,
        cameraIntentData: (String, (Uri) -> Unit) -> Unit,
        context: Context,
        @IdRes containerId: Int?,
        fragmentManager: FragmentManager?
    ) {
        val navigationIds = zPlatformAppData.platformUIData?.getNavigationsByIds(action.navigationIDsList)
        if (navigationData.navigationKey != null) {
            var isNavigated = false
            navigationIds?.let {
                val navigation = it.find { navigation -> navigation.navigationKey == navigationData.navigationKey  }
                navigation?.let {
                    navigateTo(it, passData, navigationData, containerId, fragmentManager)
                    isNavigated = true
                }
            }
            if (!isNavigated && action.nativeActionsList.any { it.nativeActionKey == navigationData.navigationKey }){
                performNativeAction(context, action, activityLauncher, onFragmentResult, navigationData.navigationKey, navigationData, documentPreviewData, documentWriterData, cameraIntentData)
                isNavigated = true
            }
            if (!isNavigated) {
                PlatformLogger.logDebug("There is no navigation with key ${navigationData.navigationKey} found in navigationList for the action ${action.actionKey}")
            }
        } else {
            var isNavigated = false
            navigationIds?.let {
                val navigation = it.firstOrNull()
                navigation?.let {
                    navigateTo(it, passData, navigationData, containerId, fragmentManager)
                    isNavigated = true
                }
            }
            if (!isNavigated && action.nativeActionsList.isNotEmpty()){
                performNativeAction(context, action, activityLauncher, onFragmentResult, null, navigationData, documentPreviewData, documentWriterData, cameraIntentData)
                isNavigated = true
            }
            if (!isNavigated) {
                PlatformLogger.logDebug("There is no navigation found in the action ${action.actionKey}")
            }
        }
    }

    internal fun navigateTo(
        zpNavigation: ZPNavigation,
        passData: () -> Bundle?,
        navigationData: ZPlatformNavigationData,
        @IdRes containerId: Int?,
        fragmentManager: FragmentManager?
    ) {
        // When there is no destination, nothing is invoked, not even passData.
        val destinationId = zpNavigation.destinationId ?: return
        // passData is invoked once. Entries from navigationData.passData are put in afterwards, so
        // they win on duplicate keys.
        val bundle = passData.invoke() ?: Bundle()
        navigationData.passData?.let { bundle.putAll(it) }
        val isInsideDrawer = zpNavigation.configuration.isInsideDrawer
        val addToBackStack = zpNavigation.configuration.addToBackStack.nullIfEmpty()
        // Outside a drawer, both the manager and the container are dropped. showScreen then uses
        // the provider's manager, and the container falls back to the core containerViewId.
        val parentFragmentManager = if (isInsideDrawer) fragmentManager else null
        val containerId = if (isInsideDrawer) containerId else null
        pushScreen(
            screenUId = destinationId,
            argumentData = bundle,
            fragmentManager = parentFragmentManager,
            containerId = containerId ?: zPlatformAppData.platformCoreData?.containerViewId,
            navigationData = navigationData,
            addToBackStack = addToBackStack,
            isChildFragment = isInsideDrawer,
            isFirstFragment = if (isInsideDrawer) parentFragmentManager?.fragments?.size == 1 else false
        )
    }

    /**
     * Returns without any change when the container id is null, when the screen type has no
     * fragment, or when neither the argument nor the provider yields a fragment manager.
     */
    fun showScreen(
        screen: ZPScreen,
        fragmentManager: FragmentManager? = null,
        @IdRes containerId: Int?,
        argumentData: Bundle?,
        isFragmentAdd: Boolean = false,
        addToBackStack: String? = null,
        isChildFragment: Boolean = false,
        isFirstFragment: Boolean = false,
        isDrawerNavigationScreen: Boolean = false,
        isPassOn: Boolean = false
    ) {
        if (containerId == null) return
        // Animation needs all of the following: the screen is not passed on, it is not an action
        // sheet or alert, and it is not the first fragment. It also needs the drawer flag to be
        // unset in the caller's argument bundle, which is a different thing from the
        // isDrawerNavigationScreen parameter.
        val isAvailableToAnimate = !isPassOn && screen.screenType != ZPScreenType.actionSheet && screen.screenType != ZPScreenType.alert && !isFirstFragment && argumentData?.getBoolean("Z_PLATFORM_IS_DRAWER_NAVIGATION_SCREEN") != true
        val screenFragment = createScreenFragment(
            screen,
            argumentData,
            isChildFragment,
            isDrawerNavigationScreen,
            isAnimated = isAvailableToAnimate
        ) ?: return
        val parentFragmentManager = (fragmentManager ?: zPlatformAppData.platformCoreData?.fragmentManagerProvider?.invoke()) ?: return
        parentFragmentManager
            .beginTransaction().apply {
                // Alerts are added without a container id, so they are never placed into the
                // container view.
                if (screen.screenType == ZPScreenType.alert) {
                    add(screenFragment, addToBackStack)
                } else {
                    if (isAvailableToAnimate) {
                        // The zero exit and pop-enter values give the outgoing and returning
                        // fragments no animation. Only the new screen fades in and fades out when
                        // popped.
                        setCustomAnimations(R.animator.z_platform_fade_in, 0, 0, R.animator.z_platform_fade_out)
                    }
                    // Action sheets are always added on top of the current content. Other screens
                    // replace it unless the navigation asked to add.
                    if (isFragmentAdd || screen.screenType == ZPScreenType.actionSheet) {
                        add(containerId, screenFragment, addToBackStack)
                    } else {
                        replace(containerId, screenFragment, addToBackStack)
                    }
                }
                // A null name means no back stack entry, so pressing back will not undo this
                // transaction.
                addToBackStack?.run {
                    addToBackStack(this)
                }
            }
            .commit()
    }



    /**
     * Looks the screen up by its uid key and returns silently if it is absent. The navigation
     * data's isAdd and isPassOn become showScreen's isFragmentAdd and isPassOn. The default
     * navigation data is newly built for each call.
     */
    fun pushScreen(
        screenUId: String,
        argumentData: Bundle?,
        fragmentManager: FragmentManager?,
        @IdRes containerId: Int?,
        navigationData: ZPlatformNavigationData = ZPlatformNavigationData.invoke().build(),
        addToBackStack: String? = null,
        isChildFragment: Boolean = false,
        isFirstFragment: Boolean = false,
        isDrawerNavigationScreen: Boolean = false
    ) {
        val screen = zPlatformAppData.platformUIData?.screens?.get(screenUId) ?: return
        showScreen(
            screen, fragmentManager, containerId, argumentData, navigationData.isAdd, addToBackStack, isChildFragment, isFirstFragment, isDrawerNavigationScreen, navigationData.isPassOn
        )

    }
}
