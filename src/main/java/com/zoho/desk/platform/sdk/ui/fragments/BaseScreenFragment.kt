/*
 * Hosts one screen whose layout comes from a ZPScreen definition held in cached app data, and
 * connects its segments, UI states, navigation, permissions and results to a ZPlatformViewModel.
 * onCreate resolves the app data, screen and segment references from the arguments. onViewCreated
 * then builds the component listeners, restores view state and subscribes to the view model
 * through observeUiStates and observeViewModel, in that order. A user action goes from a component
 * listener through handleAction or dispatchAction to the host listener or the view model, and the
 * next navigation emission turns the remembered action into navigation. Results travel as fragment
 * results keyed by request keys, are forwarded up through parent screens, and are fanned out to
 * the list data bridges and the view model.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.core.app.ActivityCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDrawer
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.ActivityLauncher
import com.zoho.desk.platform.sdk.data.AppData
import com.zoho.desk.platform.sdk.data.ZPlatformAppDataManager
import com.zoho.desk.platform.sdk.navigation.AppNavigator
import com.zoho.desk.platform.sdk.navigation.ZPlatformOnActionListener
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.buildTopNavAnimation
import com.zoho.desk.platform.sdk.ui.classic.createFragmentAnimator
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.mapview.PlatformMapView
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegment
import com.zoho.desk.platform.sdk.ui.util.*
import com.zoho.desk.platform.sdk.ui.viewmodel.DataBridgeViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.ZPlatformViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.ZPlatformViewModelFactory
import com.zoho.desk.platform.sdk.util.observe
import com.zoho.desk.platform.sdk.view.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zoho.desk.platform.sdk.ui.classic.bindViewDataToViews
import com.zoho.desk.platform.sdk.ui.classic.createItemView
import com.zoho.desk.platform.sdk.ui.classic.findSegmentPatternItem
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.ui.util.orZero

/**
 * Both names refer to the same type, so code can use either one.
 */
typealias ZPlatformBaseFragment = BaseScreenFragment

/**
 * Subclasses draw the segments through showSegment, setSegmentItems and handleRequestKey. This
 * class owns lifecycle wiring and back handling, and it listens for back-stack changes on its
 * parent manager and, for a drawer host, on its child manager too.
 */
abstract class BaseScreenFragment : Fragment(), FragmentManager.OnBackStackChangedListener {

    /**
     * A new factory is created for each fragment instance and is reused by the viewModels delegate
     * below.
     */
    val viewModelFactory = ZPlatformViewModelFactory()
    /**
     * Resolved lazily on first access and scoped to this fragment; here it is used only to record
     * request keys in registerRequestKey.
     */
    val dataBridgeViewModel: DataBridgeViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in onCreate from the Z_PLATFORM_SCREEN_UID argument; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var zpScreen: ZPScreen

    /**
     * Last seen entry count of parentFragmentManager. onBackStackChanged compares against it to
     * detect pops, and it is saved and restored through the instance state.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var backStackCount = 0

    /**
     * Same bookkeeping for childFragmentManager, updated only while isChildFragment is true.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var childBackStackCount = 0
    /**
     * Set in onViewCreated, preferring the parent fragment over the activity; cleared in
     * onDestroy. While it is null, every action goes to the view model.
     */
    private var actionListener: ZPlatformOnActionListener? = null
    /**
     * This class never assigns it, so every use is null-safe. setLoadingVisible and the error
     * states show or hide it.
     */
    var progressBar: ContentLoadingProgressBar? = null
    /**
     * Looked up by id in onViewCreated. registerLoad renders the loader pattern into it.
     */
    var progressLayout: ViewGroup? = null
        private set
    /**
     * Holds the rendered error, no-data or network-error segment. Its tag caches the Pair of state
     * type and pattern key that was last rendered.
     */
    var uiStateLayout: FrameLayout? = null
    var containerLayout: ViewGroup? = null
    var childContainer: ViewGroup? = null
    /**
     * Only read on the screen returned by findRootScreen, so it matters only on drawer hosts.
     */
    var drawerLayout: DrawerLayout? = null
    /**
     * Set only the first time a view is created and kept across view recreation. Component
     * listeners read it as their saved state, and onSaveInstanceState merges it into the outgoing
     * bundle.
     */
    var viewStateBundle: Bundle? = null
        private set
    /**
     * Read from Z_PLATFORM_IS_ANIMATED in onViewCreated. When it is true on a fresh,
     * non-drawer-navigation screen, the arguments are not pushed to the view model there.
     */
    var isAnimated = false
        private set
    /**
     * When true, onCreateAnimation returns a zero-length animation. It is set just before the view
     * model finishes this screen, so the removal is immediate.
     */
    var disableAnimation = false
    /**
     * Set to true in onCreate when the screen configures a drawer with a destination. Such a
     * fragment ends the findRootScreen walk, hosts its own child back stack and pushes the drawer
     * destination.
     */
    var isChildFragment = false
    var isPopped = false
    /**
     * Read from IS_CHILD_FRAGMENT. When true, request keys are forwarded to parent screens, and
     * the screen listens on its own ZPLATFORM_CHILD_FRAGMENT_REQUEST_KEY.
     */
    private var isChildScreen = false
    /**
     * Supplied by a map component through onMapCreate; lifecycle callbacks are forwarded to it.
     */
    private var platformMapView: PlatformMapView? = null
    /**
     * Keys added by child components through addChildFragmentRequestKey, with no duplicates. A
     * result received in registerRequestKey is re-sent under every key listed here.
     */
    private val resultRequestKeys: ArrayList<String> = arrayListOf()
    /**
     * Created in onViewCreated, handed to the navigator for activity launches, and unregistered in
     * onDestroy.
     */
    private var activityLauncher: ActivityLauncher<Intent, ActivityResult>? = null
    /**
     * Every access is null-safe. While it is null, the observers, bridges and result dispatch that
     * rely on it do nothing.
     */
    var baseViewModel: ZPlatformViewModel? = null
    lateinit var zPlatformAppData: AppData
    /**
     * Created in onCreate and disposed in onDestroy. Subscriptions made with observe(...,
     * disposable) stay alive across view recreation until then.
     */
    lateinit var disposable: CompositeDisposable
    /**
     * Built in onCreate from the app id and app data; used for push, pop and navigate.
     */
    private lateinit var platformNavigator: AppNavigator

    // Segments of the current screen, resolved in onCreate
    var containerSegment: ZPSegment? = null
        private set
    /**
     * The segment fields below each hold the first segment of that type in zpScreen, or null when
     * the screen has none.
     */
    var topNavigationSegment: ZPSegment? = null
        private set
    var sectionHeaderSegment: ZPSegment? = null
        private set
    var searchSegment: ZPSegment? = null
        private set
    var listHeaderSegment: ZPSegment? = null
        private set
    var bottomNavigationSegment: ZPSegment? = null
        private set
    var collapsingHeaderSegment: ZPSegment? = null

    /**
     * A chain of teardown lambdas that attachContainerWrapper extends. It runs from onDestroyView,
     * onDetach and refreshFragment, so it can run more than once.
     */
    var detachCallback: () -> Unit = {}
        private set
    /**
     * Remembered by handleAction or dispatchAction. The next navigationData emission consumes it
     * and clears it.
     */
    private var currentAction: ZPAction? = null

    /**
     * Filled in onViewCreated from the Z_PLATFORM_ARGUMENTS bundle. It is passed to the view model
     * and becomes the arguments of the drawer destination.
     */
    val platformArguments = Bundle()
    /**
     * Lazy, so arguments are read on first use; it defaults to false when there are no arguments
     * or no such key.
     */
    private val isDrawerNavigationScreen: Boolean by lazy {
        arguments?.getBoolean("Z_PLATFORM_IS_DRAWER_NAVIGATION_SCREEN") ?: false
    }

    /**
     * START unless the drawer configuration in onCreate says right, which maps to END. The root
     * screen's value is used to open and close its drawer.
     */
    private var drawerGravity = Gravity.START

    /**
     * The nested listener sends clicks to dispatchAction, which only remembers the action and
     * never asks the view model to perform it.
     */
    private lateinit var zPlatformNestedComponentListener: ZPlatformComponentListener
    /**
     * The screen-level listener is a copy of the nested one whose clicks go to handleAction, which
     * also calls doPerform.
     */
    lateinit var zPlatformComponentListener: ZPlatformComponentListener

    /**
     * Bridges registered by nested list components. passData, dispatchResult and the native-data
     * helpers consult each one in order of registration.
     */
    private val listDataBridges: ArrayList<ZPlatformListDataBridge> = arrayListOf()

    /**
     * Registered while the fragment is being constructed, because activity-result launchers must
     * be registered before the fragment is created. Each entry of the result map becomes one
     * ZPlatformPermissionResult; for example {CAMERA=false} with rationale true yields (CAMERA,
     * false, true).
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            baseViewModel?.onRequestPermissionsResult(
                permissions.map {
                    // Queried after the user has answered the prompt, so it reflects the state
                    // after the answer.
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it.key)
                    ZPlatformPermissionResult(it.key, it.value, showRationale)
                }
            )
        }

    /**
     * Gives components access to view-model utilities. With no view model, the callbacks are never
     * invoked and the query methods return null or false.
     */
    private val utilityBridge = object : ZPlatformUtilityBridge {
        override fun downloadImage(
            photoUrl: String,
            onCompletion: (GlideUrl?, String?) -> Unit
        ) {
            baseViewModel?.downloadImage(photoUrl, onCompletion)
        }

        // Defaults to false, meaning no caching, when no view model is attached.
        override fun isItemCacheNeeded(): Boolean = baseViewModel?.isItemCacheNeeded() ?: false

        @Deprecated(
            message = "This method has been deprecated",
            replaceWith = ReplaceWith("ZPlatformNativeActionBuilder.getNativeActionData")
        )
        override fun getCameraIntentData(
            actionKey: String,
            onCompletion: (Uri) -> Unit
        ) {
            baseViewModel?.getCameraIntentData(actionKey, onCompletion)
        }

        @Deprecated(
            message = "This method has been deprecated",
            replaceWith = ReplaceWith("ZPlatformNativeActionBuilder.getNativeActionData")
        )
        override fun getDocumentWriterData(
            actionKey: String,
            onCompletion: (String, String) -> Unit
        ) {
            baseViewModel?.getDocumentWriterData(actionKey, onCompletion)
        }

        @Deprecated(
            message = "This method has been deprecated",
            replaceWith = ReplaceWith("ZPlatformNativeActionBuilder.getNativeActionData")
        )
        override fun getDocumentPreviewData(actionKey: String, onCompletion: (Uri, String) -> Unit) {
            baseViewModel?.getDocumentPreviewData(actionKey, onCompletion)
        }

        override fun getZPlatformViewPagerData(
            recordId: String,
            fieldName: String
        ): ArrayList<ZPlatformPageContentPatternData?>? {
            // The loading indicator is hidden only when the view model returns a non-null list; a
            // null result leaves it as it is.
            return baseViewModel?.getZPlatformViewPagerData(recordId, fieldName)?.also {
                setLoadingVisible(false)
            }
        }

        override fun bindNestedListItem(
            data: ZPlatformContentPatternData,
            items: ArrayList<ZPlatformViewData>
        ): ArrayList<ZPlatformViewData>? {
            return baseViewModel?.bindNestedListItem(data, items)
        }
    }

    /**
     * Passes each input event straight to the view model along with its record id and field name;
     * events are dropped while baseViewModel is null.
     */
    private val inputActionBridge = object : ZPlatformInputActionBridge {
        override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
            baseViewModel?.onTextChange(recordId, fieldName, changedText)
        }

        override fun onTextSubmit(recordId: String, fieldName: String, changedText: String?) {
            baseViewModel?.onTextSubmit(recordId, fieldName, changedText)
        }

        override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
            baseViewModel?.onFocusChange(recordId, fieldName, hasFocus)
        }

        override fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) {
            baseViewModel?.onCheckedChange(recordId, fieldName, isChecked)
        }

        override fun onPageSelected(recordId: String, fieldName: String, position: Int) {
            baseViewModel?.onPageSelected(recordId, fieldName, position)
        }

        override fun onWebContentLoaded(recordId: String, fieldName: String) {
            baseViewModel?.onWebContentLoaded(recordId, fieldName)
        }
    }

    /**
     * Created disabled. It is enabled in onResume for drawer hosts and by backClicked(true), and
     * registered in onAttach with this fragment as lifecycle owner.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // With no platform fragment on the parent manager, nothing happens and the callback
            // stays enabled.
            val topNavigationFragment =
                parentFragmentManager.getTopPlatformFragment() ?: return
            // When this is the top screen, back first closes an open drawer, then works through
            // the child back stack, and only then leaves this screen.
            if (topNavigationFragment == this@BaseScreenFragment) {
                if (closeDrawer()) return
                if (childFragmentManager.backStackEntryCount > 0) {
                    val childTopScreen = childFragmentManager.getTopPlatformFragment()
                    // The child's view model may return (handled, result). The result is sent
                    // first, and when handled is true nothing is popped.
                    childTopScreen?.pendingBackResult()?.let { (handled, result) ->
                        result?.let { childTopScreen.sendResult(it.first, it.second) }
                        if (handled) return
                    }
                    childFragmentManager.popBackStack()
                    // popBackStack is asynchronous, so this count still includes the entry being
                    // popped. With 3 entries it pops one and stops. With exactly 1 it pops that
                    // entry and also goes back out of this screen.
                    if (childFragmentManager.backStackEntryCount != 1) return
                }
                // Disabled before re-dispatching so that onBackPressed in backClicked reaches the
                // next callback instead of coming back here.
                isEnabled = false
                backClicked()
            } else {
                // This screen is not on top, so the back press is passed on. keepEnabled turns the
                // callback back on after the dispatch, so it can intercept again later.
                isEnabled = false
                backClicked(true)
            }
        }
    }

    /**
     * Skips null bundles so that a contributor without data adds nothing.
     */
    private fun Bundle.putAllIfNotNull(data: Bundle?) {
        if (data != null)
            putAll(data)
    }

    /**
     * Merges the data from each list bridge and then from the view model, calling both passData
     * overloads for each. A later put overwrites an equal key, so view-model values win over
     * bridge values. Returns null when nothing was added.
     */
    private fun passData(): Bundle? {
        val data = Bundle()

        listDataBridges.forEach {
            data.putAllIfNotNull(it.passData(arrayListOf()))
            data.putAllIfNotNull(it.passData())
        }
        data.putAllIfNotNull(baseViewModel?.passData(arrayListOf()))
        data.putAllIfNotNull(baseViewModel?.passData())
        return if (data.isEmpty) null else data
    }

    /**
     * Needs zPlatformAppData, so it must run after onCreate; onViewCreated calls it before any
     * segment is rendered. In the nested listener, addNestedChild uses the given layout handler or
     * falls back to the nested listener, and it returns null once the fragment is detached.
     */
    fun setupComponentListeners() {
        zPlatformNestedComponentListener = ZPlatformComponentListener(
            onClick = { action, data -> dispatchAction(action, data) },
            onNestedRecyclerViewItemClick = { action, data -> dispatchAction(action, data) },
            utilityBridge = utilityBridge,
            inputActionBridge = inputActionBridge,
            savedInstanceState = { viewStateBundle },
            addNestedChild = { item, layoutHandler ->
                if (isAdded)
                    item.createItemView(requireContext(),
                        baseViewModel?.navigationHandler,
                        layoutHandler ?: zPlatformNestedComponentListener
                    )
                else null
            },
            addNestedListDataBridge = { bridge -> listDataBridges.add(bridge) },
            onMapCreate = { platformMapView = it },
            uiData = zPlatformAppData.platformUIData,
            themeData = zPlatformAppData.componentData,
        )

        // The copy keeps the nested listener's bridges and saved-state supplier. Its
        // addNestedChild always passes the nested listener, so nested children use dispatchAction,
        // never handleAction.
        zPlatformComponentListener = zPlatformNestedComponentListener.copy(
            onClick = { action, data -> handleAction(action, data) },
            onNestedRecyclerViewItemClick = { action, data -> handleAction(action, data) },
            addChildFragmentRequestKey = { requestKey ->
                if (!resultRequestKeys.contains(requestKey))
                    resultRequestKeys.add(requestKey)
            },
            addNestedChild = { item, _ ->
                if (isAdded)
                    item.createItemView(requireContext(),
                        baseViewModel?.navigationHandler,
                        zPlatformNestedComponentListener
                    )
                else null
            },
            addNestedListDataBridge = { bridge -> listDataBridges.add(bridge) },
            onMapCreate = { platformMapView = it },
            screenType = { zpScreen.screenType },
            observeData = { baseViewModel?.pendingCallbacks?.onNext(it) },
            buildChildFragment = platformNavigator::createFragmentForScreenId,
            uiData = zPlatformAppData.platformUIData,
            themeData = zPlatformAppData.componentData
        )
    }

    /**
     * Called at the end of observeUiStates. It wires navigation, results, request keys and finish
     * results; subclasses that override it replace all of this wiring.
     */
    open fun observeViewModel() {
        // Every emission on progressVisible triggers backClicked, whatever its value.
        baseViewModel?.progressVisible?.let { observe(it, viewLifecycleOwner) { backClicked() } }

        // Each navigation emission is handled in a fixed order: pop up to a screen, finish,
        // register the request key, hand off to the host listener or the navigator, and finally
        // clear currentAction.
        baseViewModel?.navigationData?.let {
            observe(it, viewLifecycleOwner) { data ->

                data.popUpTo?.let { popTo ->
                    platformNavigator.popToScreen(parentFragmentManager, popTo) { backClicked() }
                }

                // A drawer-navigation screen leaves through a back press. A child screen pops
                // itself when it is on top of its parent manager and is otherwise removed
                // directly. Any other screen goes through the navigator's back stack.
                if (data.isFinish) {
                    disableAnimation = true
                    if (isDrawerNavigationScreen) backClicked()
                    else {
                        if (isChildScreen) {
                            if (parentFragmentManager.getTopPlatformFragment() == this)
                                parentFragmentManager.popBackStack()
                            else
                                parentFragmentManager.beginTransaction().remove(this).commit()
                        } else
                            platformNavigator.popBackStack()
                    }
                }

                // Registered before navigating, so the listener is in place when the target screen
                // sends its result.
                data.requestKey?.let { registerRequestKey(it) }

                // The host listener gets navigationKey, or "" when it is null, plus a lazy
                // passData supplier. Only a true return skips navigation; a null listener or a
                // false return falls through to the navigator.
                if (actionListener?.onZPlatformAction(zpScreen.rUid, data.navigationKey ?: "") { passData() ?: Bundle() } != true) {
                    // isPassOn switches to the screen's passOnAction; otherwise the action that
                    // the last click remembered is used.
                    val currentAction = if (data.isPassOn) zpScreen.passOnAction else this.currentAction

                    currentAction?.let {
                        navigateWithAction(it, data)
                    }
                }

                // Cleared so that a later emission without a new click does not navigate with a
                // stale action.
                this.currentAction = null
            }
        }
        // Each pair is sent as a fragment result; sendResult drops pairs whose key or bundle is
        // null.
        baseViewModel?.results?.let {
            observe(
                it,
                disposable
            ) { sendResult(it.first, it.second) }
        }
        // Delivered directly to a parent BaseScreenFragment, bypassing the fragment result API.
        // The result is dropped when the parent is some other type.
        baseViewModel?.parentResults?.let {
            observe(
                it,
                disposable
            ) { (parentFragment as? BaseScreenFragment)?.onFragmentResult(it.first, it.second) }
        }

        // Captured now, so that the listener set up later uses this manager and this view owner
        // rather than reading them when the key arrives.
        val fm = parentFragmentManager
        val owner = viewLifecycleOwner
        // For each key, the view model records it, parent screens get forwarders that stay
        // installed (false), and a listener on the parent manager lasts as long as the captured
        // owner.
        baseViewModel?.resultRequestKeys?.let {
            observe(
                it,
                disposable
            ) { requestKey ->
                baseViewModel?.registerRequestKey(requestKey)
                checkAndHandleChildFragmentListener(requestKey, false)
                fm.setFragmentResultListener(requestKey, owner) { resultKey, bundle ->
                    baseViewModel?.onResultData(resultKey, bundle)
                }
            }
        }
        observeFragmentResults()
    }

    /**
     * Called from onViewCreated after the listeners are built and the component data is reset.
     * Overrides must call super, because this wires every view-model stream and finishes by
     * calling observeViewModel.
     */
    @CallSuper
    open fun observeUiStates() {
        if (isChildScreen) {
            // A child screen also receives results sent under its own request key and routes them
            // into the normal result dispatch.
            arguments?.getString("ZPLATFORM_CHILD_FRAGMENT_REQUEST_KEY")?.let {
                setFragmentResultListener(it) { requestKey, bundle ->
                    onFragmentResult(requestKey, bundle)
                }
            }
        }

        baseViewModel?.uiStateType?.let {
            observe(it, viewLifecycleOwner) { type ->
                when (type) {
                    // The error states hide the progress bar and render the matching state segment
                    // with no pattern key, visible.
                    ZPUIStateType.noData,
                    ZPUIStateType.dataError,
                    ZPUIStateType.networkError -> {
                        progressBar?.hide()
                        inflateErrorSegment(type)
                    }

                    // With a null pattern, registerLoad returns at once, so this branch clears
                    // nothing and draws nothing.
                    ZPUIStateType.load -> registerLoad(null)

                    else -> {}
                }
            }
        }
        // The visibility streams ignore their payload; each emission just asks the subclass to
        // show that segment again.
        baseViewModel?.topNavigationBarVisible?.let {
            observe(it, viewLifecycleOwner) {
                showSegment(ZPSegmentType.topNavigationBar)
            }
        }
        baseViewModel?.searchVisible?.let {
            observe(it, viewLifecycleOwner) {
                showSegment(ZPSegmentType.search)
            }
        }
        baseViewModel?.bottomNavigationBarVisible?.let {
            observe(it, viewLifecycleOwner) { showSegment(ZPSegmentType.bottomNavigationBar) }
        }
        baseViewModel?.listItemVisible?.let {
            observe(it, viewLifecycleOwner) {
                showSegment(ZPSegmentType.listItem)
            }
        }
        baseViewModel?.listHeaderVisible?.let {
            observe(it, viewLifecycleOwner) { showSegment(ZPSegmentType.listHeader) }
        }
        baseViewModel?.containerVisible?.let {
            observe(it, viewLifecycleOwner) { showSegment(ZPSegmentType.container) }
        }
        baseViewModel?.collapsingHeaderVisible?.let {
            observe(it, viewLifecycleOwner) {
                showSegment(ZPSegmentType.collapsingHeader)
            }
        }
        baseViewModel?.floatingHeaderVisible?.let {
            observe(it, viewLifecycleOwner) { showSegment(ZPSegmentType.floatingHeader) }
        }
        baseViewModel?.keyboardAccessoryVisible?.let {
            observe(it, viewLifecycleOwner) {
                showSegment(ZPSegmentType.keyboardAccessoryView)
            }
        }

        // The triple is (state type, visible, pattern key), which lets the view model choose a
        // specific pattern or hide a state.
        baseViewModel?.uiStateTriple?.let {
            observe(it, viewLifecycleOwner) {
                inflateUIState(it.first, it.second, it.third)
            }
        }

        // The item streams are tied to disposable, so they stay subscribed across view recreation
        // until onDestroy. keyboardAccessoryItems is the one tied to the view lifecycle instead.
        baseViewModel?.topNavigationBarItems?.let {
            observe(it, disposable) { setSegmentItems(ZPSegmentType.topNavigationBar, it) }
        }
        baseViewModel?.searchItems?.let {
            observe(it, disposable) { setSegmentItems(ZPSegmentType.search, it) }
        }
        baseViewModel?.bottomNavigationBarItems?.let {
            observe(it, disposable) { setSegmentItems(ZPSegmentType.bottomNavigationBar, it) }
        }
        baseViewModel?.listItems?.let {
            // List items go to the container segment, not to the listItem type.
            observe(it, disposable) { setSegmentItems(ZPSegmentType.container, it) }
        }
        baseViewModel?.collapsingHeaderItems?.let {
            observe(it, disposable) {
                setSegmentItems(ZPSegmentType.collapsingHeader, it)
            }
        }
        baseViewModel?.floatingHeaderItems?.let {
            observe(it, disposable) { setSegmentItems(ZPSegmentType.floatingHeader, it) }
        }
        baseViewModel?.keyboardAccessoryItems?.let {
            observe(it, viewLifecycleOwner) {
                setSegmentItems(
                    ZPSegmentType.keyboardAccessoryView, it
                )
            }
        }

        baseViewModel?.restartRequested?.let { observe(it, viewLifecycleOwner) { refreshFragment() } }
        baseViewModel?.toastMessage?.let {
            observe(
                it,
                viewLifecycleOwner
            ) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        // The emitted flag goes straight to setLoadingVisible: true shows the progress bar and
        // hides the state layout, and false hides both loaders.
        baseViewModel?.contentVisible?.let { observe(it, viewLifecycleOwner) { setLoadingVisible(it) } }
        // permissions opens the system prompt, while permissionRequests only reports the current
        // state without prompting.
        baseViewModel?.permissions?.let {
            observe(
                it,
                viewLifecycleOwner
            ) { permissionLauncher.launch(it) }
        }
        baseViewModel?.permissionRequests?.let {
            observe(
                it,
                viewLifecycleOwner
            ) { checkPermissions(it) }
        }
        baseViewModel?.pendingRequestKeys?.let {
            observe(
                it,
                disposable
            ) { handleRequestKey(it) }
        }
        // Fed by observeData in the component listener. The first element of each pair is observed
        // against the current view lifecycle, and every value it emits is passed to the second
        // element.
        baseViewModel?.pendingCallbacks?.let {
            observe(it, disposable) { pair ->
                pair.first.observe(viewLifecycleOwner) { value -> pair.second.invoke(value) }
            }
        }

        observeViewModel()
    }

    /**
     * After the finish result is set under its key, the screen goes back, so the result is in
     * place before the screen is popped.
     */
    open fun observeFragmentResults() {
        baseViewModel?.finishResults?.let {
            observe(it, viewLifecycleOwner) { (requestKey, data) ->
                setFragmentResult(requestKey, data)
                backClicked()
            }
        }
    }

    abstract fun showSegment(segmentType: ZPSegmentType)

    protected abstract fun setSegmentItems(
        segmentType: ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    )

    abstract fun handleRequestKey(key: String)

    /**
     * Uses the tag to avoid re-rendering. With the same type and pattern key as last time, it only
     * rebinds data into the existing views; otherwise it renders the segment again and stores the
     * new tag. For example, noData then noData rebinds, while noData then dataError renders again.
     */
    open fun inflateErrorSegment(uiStateType: ZPUIStateType, patternKey: String? = null, isVisible: Boolean = true) {
        val stateSegment = zPlatformAppData.platformUIData?.getSegment(uiStateType) ?: return
        val container = uiStateLayout ?: return
        val cachedPair = container.tag as? Pair<*, *>
        val cachedType = cachedPair?.first as ZPUIStateType?

        if (cachedType == uiStateType && cachedPair?.second == patternKey) {
            stateSegment.findSegmentPatternItem(zPlatformAppData.platformUIData, patternKey)?.let {
                // Rebinding happens only when the pattern item yields view data and the view model
                // returns a binding for it.
                it.collectItemViewData(zPlatformAppData.platformUIData)?.takeIf { it.isNotEmpty() }?.let {
                    baseViewModel?.bindDataError(uiStateType, it)?.let {
                        bindViewDataToViews(arrayOf<ViewGroup?>(container), it)
                    }
                }
            }
        } else {
            container.tag = Pair(uiStateType, patternKey)
            container.renderSegment(
                "errorScreen",
                stateSegment,
                { baseViewModel?.bindDataError(uiStateType, it) },
                zPlatformComponentListener,
                patternKey
            )
        }

        // Collapses the app bar while a state is shown and expands it when the state is hidden,
        // without animation.
        view?.findViewById<AppBarLayout?>(R.id.z_platform_appbar_layout)?.setExpanded(!isVisible, false)
        container.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun inflateUIState(uiStateType: ZPUIStateType, isVisible: Boolean = true, patternKey: String? = null) {
        when (uiStateType) {
            ZPUIStateType.noData, ZPUIStateType.dataError, ZPUIStateType.networkError -> { inflateErrorSegment(uiStateType, patternKey, isVisible) }
            ZPUIStateType.load -> if (isVisible) registerLoad(patternKey) else hideProgressLayout()
            // An unrecognized state clears both layouts and the cached tag, so the next error
            // state is rendered from scratch.
            ZPUIStateType.UNRECOGNIZED -> {
                progressLayout?.removeAllViews()
                uiStateLayout?.apply {
                    tag = null; removeAllViews(); visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    /**
     * Needs both a pattern key and progressLayout, and returns quietly if the load segment or the
     * item is missing. It clears any earlier loader before rendering the new one.
     */
    fun registerLoad(patternKey: String?) {
        val layout = progressLayout
        if (patternKey == null || layout == null)
            return

        val segment = zPlatformAppData.platformUIData?.getSegment(ZPUIStateType.load) ?: return
        val item = segment.findSegmentPatternItem(zPlatformAppData.platformUIData, patternKey) ?: return
        layout.removeAllViews()
        val data = baseViewModel?.dataBridge?.bindDataError(
            ZPUIStateType.load,
            item.collectItemViewData(zPlatformAppData.platformUIData)
        )
        layout.visibility = View.VISIBLE
        item.renderItem(layout, "", ViewDataFinder(data), zPlatformComponentListener)
    }

    /**
     * Expands the app bar only when the state layout is not currently visible, which includes the
     * case where it is null. It then hides the layout in every case.
     */
    fun hideUiStateLayout() {
        if (uiStateLayout?.visibility != View.VISIBLE)
            view?.findViewById<AppBarLayout?>(R.id.z_platform_appbar_layout)?.setExpanded(true, false)

        uiStateLayout?.visibility = View.GONE
    }

    fun hideProgressLayout() {
        progressLayout?.visibility = View.GONE
        progressLayout?.removeAllViews()
    }

    /**
     * The new teardown runs before the earlier ones, so teardowns run in reverse order of
     * attachment.
     */
    fun ViewGroup.attachContainerWrapper(containerWrapper: ViewGroup?) {
        val previousCallback = detachCallback
        val callback = buildTopNavAnimation(this, containerWrapper)
        detachCallback = {
            callback()
            previousCallback()
        }
    }

    /**
     * Records the key in both view models and installs single-use forwarders in parent screens.
     * The one-shot listener re-sends the result under every child key, dispatches it here, and
     * then removes itself.
     */
    private fun registerRequestKey(requestKey: String) {
        dataBridgeViewModel.registerRequestKey(requestKey)
        baseViewModel?.registerRequestKey(requestKey)
        checkAndHandleChildFragmentListener(requestKey)
        setFragmentResultListener(requestKey) { key, result ->
            resultRequestKeys.forEach {
                setFragmentResult(
                    it,
                    result
                )
            }
            onFragmentResult(key, result)
            clearFragmentResultListener(key)
        }
    }

    /**
     * The back press is posted to the main dispatcher, so it runs after the current call returns.
     * keepEnabled turns the callback back on once the dispatch is done.
     */
    open fun backClicked(keepEnabled: Boolean = false) {
        CoroutineScope(Dispatchers.Main).launch {
            requireActivity().onBackPressed()
            if (keepEnabled) backPressedCallback.isEnabled = true
        }
    }

    /**
     * Hides the keyboard, so a view must exist. When the host listener takes the action,
     * onPlatformActivityResult is registered so that the host's result comes back here; otherwise
     * perform runs.
     */
    fun performWithListener(actionKey: String, data: ZPlatformPatternData?, perform: () -> Unit) {
        (requireView()).hideKeyboard()
        if (actionListener?.onZPlatformAction(zpScreen.rUid, actionKey, data) { passData() ?: Bundle() } == true) {
            registerRequestKey("onPlatformActivityResult")
        } else {
            perform()
        }
    }

    /**
     * openDrawer fails only when there is no root screen, and the parent is then tried. The action
     * is still performed afterwards, remembered for navigation and passed to doPerform.
     */
    open fun handleAction(action: ZPAction, data: ZPlatformPatternData?) {
        if (action.definedAction == ZPAction.ZPDefinedAction.openDrawer) {
            if (!openDrawer()) {
                (parentFragment as? BaseScreenFragment)?.openDrawer()
            }
        }

        performWithListener(action.actionKey, data) {
            currentAction = action
            baseViewModel?.doPerform(action.actionKey, data)
        }
    }

    /**
     * Saves this fragment's state into the view model, then detaches and reattaches synchronously
     * so the view is rebuilt. onViewCreated can then read the saved state through savedState.
     */
    fun refreshFragment(fragment: Fragment = this) {
        val fm = parentFragmentManager
        val state = Bundle()
        onSaveInstanceState(state)
        baseViewModel?.updateSavedState(state)
        fm.beginTransaction().detach(fragment).commitNow()
        fm.beginTransaction().attach(fragment).commitNow()
        detachCallback()
    }

    /**
     * Returns true only when it actually closed an open drawer, which lets the back callback
     * consume the press.
     */
    fun closeDrawer(): Boolean {
        val rootScreen = findRootScreen() ?: return false
        val drawer = rootScreen.drawerLayout ?: return false
        return if (drawer.isDrawerOpen(rootScreen.drawerGravity)) {
            drawer.closeDrawer(rootScreen.drawerGravity)
            true
        } else {
            false
        }
    }

    /**
     * Returns true whenever a root screen exists, even if that screen has no drawerLayout.
     */
    fun openDrawer(): Boolean {
        val rootScreen = findRootScreen() ?: return false
        rootScreen.drawerLayout?.openDrawer(rootScreen.drawerGravity)
        return true
    }

    /**
     * Walks up through parent fragments until it finds a drawer host, and returns null when none
     * of the ancestors is one.
     */
    fun findRootScreen(): BaseScreenFragment? {
        if (isChildFragment) return this
        return (parentFragment as? BaseScreenFragment)?.findRootScreen()
    }

    /**
     * Same drawer handling and listener check as handleAction, but without doPerform; it only
     * remembers the action for the next navigation emission.
     */
    private fun dispatchAction(action: ZPAction, data: ZPlatformPatternData?) {
        if (action.definedAction == ZPAction.ZPDefinedAction.openDrawer) {
            if (!openDrawer()) {
                (parentFragment as? BaseScreenFragment)?.openDrawer()
            }
        }

        performWithListener(action.actionKey, data) {
            currentAction = action
        }
    }

    /**
     * A drawer host navigates inside its own child manager, a drawer-navigation screen uses its
     * parent manager, and any other screen uses the root's child manager. With no root, both the
     * manager and the container id are null.
     */
    private fun navigateWithAction(action: ZPAction, navigationData: ZPlatformNavigationData) {
        val rootScreen = findRootScreen()
        val fragmentManager = if (isChildFragment) childFragmentManager
        else if (isDrawerNavigationScreen) parentFragmentManager
        else rootScreen?.childFragmentManager
        val containerId = R.id.z_platform_container_wrapper.takeIf {
            isChildFragment || isDrawerNavigationScreen || rootScreen != null
        }
        platformNavigator.navigate(
            action,
            this::passData,
            activityLauncher,
            this::onFragmentResult,
            navigationData,
            this::getDocumentPreviewData,
            this::getDocumentWriterData,
            this::getCameraIntentData,
            requireContext(),
            containerId,
            fragmentManager
        )
    }

    /**
     * Each bridge and then the view model receives the result twice, first without the key and
     * then with it.
     */
    fun dispatchResult(requestKey: String, result: Bundle?) {
        listDataBridges.forEach {
            it.onResultData(result)
            it.onResultData(requestKey, result)
        }
        baseViewModel?.onResultData(result)
        baseViewModel?.onResultData(requestKey, result)
    }

    private fun onFragmentResult(requestKey: String, result: Bundle?) {
        dispatchResult(requestKey, result)
    }

    /**
     * The request goes to every bridge and then to the view model, so onCompletion may be called
     * by more than one of them.
     */
    private fun getCameraIntentData(actionKey: String, onCompletion: (Uri) -> Unit) {
        listDataBridges.forEach { it.getCameraIntentData(actionKey, onCompletion) }
        utilityBridge.getCameraIntentData(actionKey, onCompletion)
    }

    private fun getDocumentPreviewData(actionKey: String, onCompletion: (Uri, String) -> Unit) {
        listDataBridges.forEach { it.getDocumentPreviewData(actionKey, onCompletion) }
        utilityBridge.getDocumentPreviewData(actionKey, onCompletion)
    }

    private fun getDocumentWriterData(actionKey: String, onCompletion: (String, String) -> Unit) {
        listDataBridges.forEach { it.getDocumentWriterData(actionKey, onCompletion) }
        utilityBridge.getDocumentWriterData(actionKey, onCompletion)
    }

    /**
     * Does nothing unless both the key and the bundle are non-null.
     */
    fun sendResult(requestKey: String?, result: Bundle?) {
        if (requestKey != null && result != null)
            setFragmentResult(requestKey, result)
    }

    /**
     * Overrides must call super. Clearing the pending action keeps a stale click from driving
     * navigation.
     */
    @CallSuper
    open fun resetComponentData() {
        currentAction = null
        zPlatformAppData.componentData?.updateActiveColors(requireContext())
    }

    open fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            progressBar?.show()
            hideUiStateLayout()
        } else {
            progressBar?.hide()
            hideProgressLayout()
        }
    }

    /**
     * Returns the view model's (handled, optional key and bundle) pair, or null when there is no
     * view model.
     */
    fun pendingBackResult() = baseViewModel?.onBackPressed()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as the lifecycle owner, the callback is removed automatically when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Only the first BaseScreenFragment in the parent manager reacts, and only to a drop that
     * leaves at least one entry. For example, going from 3 to 2 entries resumes the new top
     * screen, or backs it out if it is a drawer host with an empty child stack; going to 0 does
     * nothing.
     */
    override fun onBackStackChanged() {
        val isCurrentScreen = parentFragmentManager.fragments.filterIsInstance<BaseScreenFragment>().firstOrNull() == this
        if (isCurrentScreen) {
            val previousBackCount = backStackCount
            val backCount = parentFragmentManager.backStackEntryCount
            if (backCount in 1..<previousBackCount && parentFragmentManager.fragments.size > 0) {
                parentFragmentManager.getTopPlatformFragment()?.let { topScreen ->
                    if (topScreen.isChildFragment && topScreen.childFragmentManager.backStackEntryCount == 0)
                        topScreen.backClicked()
                    else
                        topScreen.baseViewModel?.dataBridge?.resumeFromBackStack()
                }
            }
            backStackCount = parentFragmentManager.backStackEntryCount
        }

        // A drawer host applies the same drop detection to its child stack and resumes the child
        // that is now on top.
        if (isChildFragment) {
            val previousChildBackCount = childBackStackCount
            val childBackCount = childFragmentManager.backStackEntryCount
            if (childBackCount in 1..<previousChildBackCount && childFragmentManager.fragments.size > 0) {
                childFragmentManager.getTopPlatformFragment()?.baseViewModel?.dataBridge?.resumeFromBackStack()
            }
            childBackStackCount = childFragmentManager.backStackEntryCount
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        baseViewModel?.onConfigurationChanged(newConfig)
    }

    /**
     * Reports whether each permission is granted and whether to show a rationale, without
     * prompting the user.
     */
    private fun checkPermissions(permissions: Array<String>) {
        val results = permissions.map {
            val granted = requireContext().checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)

            ZPlatformPermissionResult(it, granted, showRationale)
        }
        baseViewModel?.onCheckPermissionsResult(results)
    }

    /**
     * Throws if the app id is missing, if the screen uid is missing, or if the uid is not found in
     * the cached screens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposable = CompositeDisposable()
        val appId = arguments?.getString("Z_PLATFORM_APP_ID")?.also {
            zPlatformAppData = ZPlatformAppDataManager.getOrCreate().getAppData(it)
        } ?: run {
            throw Exception("ZPlatformLayoutData should be cached via ZPlatformUIManager")
        }
        val screen = arguments?.getString("Z_PLATFORM_SCREEN_UID")?.let {
            zPlatformAppData.platformUIData?.screens?.get(it)
                ?: throw Exception("ZPlatformLayoutData should be cached via ZPlatformUIManager")
        }
        zpScreen = screen ?: run {
            throw Exception("ZPlatformLayoutData should be cached via ZPlatformUIManager")
        }
        this.platformNavigator = AppNavigator(appId, zPlatformAppData)

        containerSegment =
            zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.container }
        topNavigationSegment =
            zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.topNavigationBar }
        sectionHeaderSegment =
            zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.sectionHeader }
        searchSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.search }
        listHeaderSegment =
            zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.listHeader }
        bottomNavigationSegment =
            zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.bottomNavigationBar }
        collapsingHeaderSegment =
            zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.collapsingHeader }

        // A drawer counts only when its destinationId is non-empty. That turns this fragment into
        // a drawer host, and a right gravity becomes END.
        val drawer = zpScreen.configuration.drawer.takeIf {
            it.destinationId.isNotEmpty()
        }
        if (drawer != null) {
            isChildFragment = true
            drawerGravity = when (drawer.gravity) {
                ZPDrawer.ZPGravity.right -> Gravity.END
                else -> Gravity.START
            }
        }
    }

    /**
     * Returns a zero-length, fully opaque animation, so transitions are instant while animations
     * are disabled.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (disableAnimation)
            AlphaAnimation(1.0f, 1.0f).apply { duration = 0 }
        else
            super.onCreateAnimation(transit, enter, nextAnim)
    }

    /**
     * Always delegates to createFragmentAnimator, whatever disableAnimation says.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return createFragmentAnimator(enter, nextAnim)
    }

    /**
     * Subscriptions are disposed and listeners removed before super.onDestroy; the map is
     * destroyed after it.
     */
    override fun onDestroy() {
        disposable.dispose()
        actionListener = null
        activityLauncher?.unregister()
        parentFragmentManager.removeOnBackStackChangedListener(this)
        if (isChildFragment) childFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroy()
        platformMapView?.onDestroy()
    }

    override fun onDestroyView() {
        // Teardown runs while the view still exists.
        detachCallback()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // detachCallback runs again here, after it already ran in onDestroyView.
        detachCallback()
        permissionLauncher.unregister()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        platformMapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        platformMapView?.onPause()
    }

    /**
     * Clears focus when another platform screen is on top. The back-stack listener is removed and
     * then added again, only by the first platform fragment, so it is never registered twice.
     */
    override fun onResume() {
        super.onResume()
        val topPlatformScreen = parentFragmentManager.getTopPlatformFragment()
        if (topPlatformScreen != null && topPlatformScreen != this) {
            requireView().clearFocus()
        }
        platformMapView?.onResume()
        if (!isDrawerNavigationScreen) {
            val topVisibleFragment =
                parentFragmentManager.fragments.firstOrNull { it is BaseScreenFragment }
            if (topVisibleFragment != null && topVisibleFragment == this) {
                parentFragmentManager.removeOnBackStackChangedListener(this)
                parentFragmentManager.addOnBackStackChangedListener(this)
            }
        }

        // A drawer host also listens to its child stack and re-enables back handling, which a
        // previous back press may have turned off.
        if (isChildFragment) {
            childFragmentManager.removeOnBackStackChangedListener(this)
            childFragmentManager.addOnBackStackChangedListener(this)
            if (!backPressedCallback.isEnabled) backPressedCallback.isEnabled = true
        }
    }

    /**
     * Bundle keys from viewStateBundle are merged last and overwrite any earlier entries with the
     * same name.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        baseViewModel?.onSaveInstanceState(outState)
        baseViewModel?.requestKeyHistory?.let {
            outState.putStringArrayList("fragmentResultListeners", it)
        }
        outState.putInt("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY", backStackCount)
        outState.putInt("Z_PLATFORM_CHILD_CURRENT_BACKSTACK_ENTRY", childBackStackCount)
        viewStateBundle?.let {
            outState.putAll(it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        platformMapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        platformMapView?.onStop()
    }

    /**
     * Climbs the chain while each screen is a child screen, installing a forwarder in every
     * BaseScreenFragment parent along the way.
     */
    private fun checkAndHandleChildFragmentListener(requestKey: String, isClearListener: Boolean = true) {
        if (isChildScreen) {
            val parentScreen = parentFragment as? BaseScreenFragment
            parentScreen?.let {
                it.registerResultForwarder(requestKey, isClearListener)
                it.checkAndHandleChildFragmentListener(requestKey, isClearListener)
            }
        }
    }

    /**
     * Receives the key on this fragment's parent manager and re-sends it into the child manager,
     * so the child that registered for it gets the result.
     */
    private fun registerResultForwarder(requestKey: String, isClearListener: Boolean) {
        setFragmentResultListener(requestKey) { key, result ->
            childFragmentManager.setFragmentResult(key, result)
            if (isClearListener)
                clearFragmentResultListener(key)
        }
    }

    /**
     * Order matters: the listeners must exist before observeUiStates and showSegment run, and the
     * arguments are pushed to the view model before the request keys are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ZPlatformAppDataManager.getOrCreate().locale?.let {
            view.setLocale(it)
        }
        activityLauncher = ActivityLauncher.createForStartActivity(this)
        (parentFragment as? ZPlatformOnActionListener)?.let { actionListener = it }
            ?: (requireActivity() as? ZPlatformOnActionListener)?.let { actionListener = it }
        isChildScreen = arguments?.getBoolean("IS_CHILD_FRAGMENT") ?: false
        setupComponentListeners()

        // Runs only the first time a view is created. Saved state is used when restoring is
        // allowed, which is the default; otherwise, or when there is no saved state, a fresh
        // bundle with an empty Z_PLATFORM_VIEW_STATE is used.
        if (viewStateBundle == null) {
            val restoreState =
                (arguments?.getBoolean("Z_PLATFORM_RESTORE_STATE", true) ?: true).takeIf { it }
                    ?.let { savedInstanceState } ?: run {
                    Bundle().apply {
                        putBundle(
                            "Z_PLATFORM_VIEW_STATE", Bundle()
                        )
                    }
                }
            viewStateBundle = restoreState
        }
        // Removing the flag means later view recreations fall back to the default of true.
        arguments?.remove("Z_PLATFORM_RESTORE_STATE")
        arguments?.getBundle("Z_PLATFORM_ARGUMENTS")?.let { platformArguments.putAll(it) }
        resetComponentData()
        observeUiStates()
        // Falls back to the view model's savedState, which refreshFragment fills, when there is no
        // saved instance state.
        baseViewModel?.let { it.updateArguments(savedInstanceState ?: it.savedState) }
        backStackCount =
            (savedInstanceState?.getInt("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY")).orZero().toInt()
        childBackStackCount =
            (savedInstanceState?.getInt("Z_PLATFORM_CHILD_CURRENT_BACKSTACK_ENTRY")).orZero().toInt()
        // Restored keys are recorded only in the view model here; the loop below installs their
        // listeners.
        if (savedInstanceState != null) {
            savedInstanceState.getStringArrayList("fragmentResultListeners")?.forEach {
                baseViewModel?.registerRequestKey(it)
            }
        }
        isAnimated = arguments?.getBoolean("Z_PLATFORM_IS_ANIMATED", false) ?: false
        // This reduces to: not animated, a drawer-navigation screen, or restoring from saved
        // state.
        if (!isAnimated || isDrawerNavigationScreen || (isAnimated && savedInstanceState != null))
            baseViewModel?.updateArguments(platformArguments)

        baseViewModel?.requestKeyHistory?.forEach { registerRequestKey(it) }
        showSegment(ZPSegmentType.topNavigationBar)

        if (isChildFragment) {
            // Pushes the drawer destination only when the wrapper is empty, so a recreated view
            // does not push it a second time.
            if (childFragmentManager.findFragmentById(R.id.z_platform_navigation_view_wrapper) == null) {
                platformNavigator.pushScreen(
                    zpScreen.configuration.drawer.destinationId,
                    platformArguments,
                    childFragmentManager,
                    R.id.z_platform_navigation_view_wrapper,
                    isFirstFragment = true,
                    isChildFragment = true
                )
            }
        }
        progressLayout = view.findViewById(R.id.z_platform_progress_layout)

        // An empty initialLoaderPattern becomes null, so registerLoad draws nothing.
        registerLoad(zpScreen.configuration.initialLoaderPattern.takeIf { it.isNotEmpty() })
    }

    companion object
}
