package com.zoho.desk.platform.sdk.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.uiConstants.ZPlatformAlertDialog
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.classic.findViewInParents
import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndMoveCursorToEnd
import com.zoho.desk.platform.sdk.ui.classic.screens.DetailAdapter
import com.zoho.desk.platform.sdk.ui.classic.screens.*
import com.zoho.desk.platform.sdk.ui.classic.screens.*
import com.zoho.desk.platform.sdk.ui.viewmodel.DetailViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.ZPlatformViewModelFactory
import com.zoho.desk.platform.sdk.util.ContentPatternEvent
import com.zoho.desk.platform.sdk.util.UIStateEvent
import com.zoho.desk.platform.sdk.util.fragmentViewModel
import com.zoho.desk.platform.sdk.util.observe
import com.zoho.desk.platform.sdk.view.R
import com.zoho.desk.platform.sdk.ui.classic.screens.applySegmentStyle

/**
 * Hosts either a custom-laid-out Dialog or a native AlertDialog, and only one at a time is held in
 * dialog; the fragment's own content is hidden whenever a dialog is shown.
 */
class PlatformDialogFragment : BaseScreenFragment(), DialogInterface.OnCancelListener,
    DialogInterface.OnDismissListener {

    private var dialog: Dialog? = null
    private lateinit var viewModel: DetailViewModel
    private lateinit var containerLayout: FrameLayout
    private lateinit var detailAdapterData: DetailAdapter
    private var errorWrapper: ViewGroup? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.zplatform_fragment_dialog, container, false)
        containerLayout = view.findViewById(R.id.container)
        uiStateLayout = view.findViewById(R.id.error_wrapper)
        return view
    }

    override fun onActivityCreated() {
        super.onActivityCreated()
        rootSegment?.let {
            containerLayout.applySegmentStyle(it, colorResolver)
        }
        viewModel =
            fragmentViewModel(
                clazz = DetailViewModel::class,
                factory = { ZPlatformViewModelFactory() }
            )
        bindViewModel(viewModel)
        viewModel.fetchData(screenData.screenName, rootScreen, keys)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        detailAdapterData = DetailAdapter(
            { data, itemList -> viewModel.bindItems(data, itemList) },
            { errorWrapper = it },
            colorResolver
        )
        // The first title emission marks data as ready: content is shown directly, or the
        // configured initial loader is shown in its place.
        viewModel.title.observe(viewLifecycleOwner) {
            val initialLoaderPattern = rootScreen.configuration.initialLoaderPattern
            if (initialLoaderPattern == null)
                setLoadingVisible(true)
            else
                showInitialLoader(initialLoaderPattern)
            viewModel.observeHeaderData()
        }

        viewModel.viewDataSubject.observe(viewLifecycleOwner) { viewData ->
            viewData.forEach {
                (errorWrapper ?: containerLayout).apply {
                    // When DetailAdapter has reported an error wrapper, lookups go there instead
                    // of the container, so updates reach the error views first.
                    val view = findViewByFieldName(it.key)
                    (view?.tag as? PlatformUiLiveData)?.postValue?.invoke(it)
                }
            }
        }

        viewModel.resultData.observe(viewLifecycleOwner) {
            when (it) {
                is ContentPatternEvent -> {
                    buildDialogLayout(it.data)
                }
                is UIStateEvent -> {
                    showUiState(it.data)
                    // Error and empty states replace the content, which stays hidden until a
                    // dialog or new content is shown.
                    setLoadingVisible(false)
                }
                else -> {

                }
            }
        }
    }

    private fun buildDialogLayout(data: ZPlatformContentPatternData) {
        // A fresh container is created on every build, replacing the one inflated in onCreateView,
        // so later field lookups and focusView search the dialog's views rather than the fragment
        // layout.
        containerLayout = FrameLayout(requireContext())
        containerLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        rootSegment?.let { rootSegment ->
            containerLayout.applySegmentStyle(rootSegment, colorResolver)
            containerLayout.bindDetailItemsInContainer(rootSegment, data, detailAdapterData)
        }
        // Each build replaces the dialog field without dismissing the previous instance.
        dialog = Dialog(requireContext())
        showDialog(dialog!!, containerLayout)
    }

    override fun onActionPerformed(action: ZPlatformUIProto.ZPAction, data: ZPlatformPatternData?) {
        super.onActionPerformed(action, data)
        // Any action performed from the dialog closes it after the base handling runs.
        dialog?.dismiss()
    }

    override fun onSegmentTypeSelected(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) {
        when (segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.container -> {
                if (rootSegment?.configuration?.isNative == true) {
                    val nativeDialog = arrayListOf(
                        ZPlatformViewData(ZPlatformAlertDialog.TITLE.key),
                        ZPlatformViewData(ZPlatformAlertDialog.MESSAGE.key),
                        ZPlatformViewData(ZPlatformAlertDialog.POSITIVE_BUTTON.key),
                        ZPlatformViewData(ZPlatformAlertDialog.NEUTRAL_BUTTON.key),
                        ZPlatformViewData(ZPlatformAlertDialog.NEGATIVE_BUTTON.key)
                    )
                    // The native path binds only the five alert keys; a null result from bindItems
                    // means no dialog is shown.
                    viewModel.bindItems(
                        ZPlatformContentPatternData("0", null), nativeDialog
                    )?.let { showAlertDialog(it) }
                } else {
                    // A non-native container has no content data yet, so the segment type name is
                    // passed as the pattern data.
                    buildDialogLayout(ZPlatformContentPatternData(segmentType.name))
                }
            }
            else -> {

            }
        }
    }

    override fun onSegmentTypeSelectedViewActions(
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {
        val containerRoot = when (segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.container -> {
                // Only container segments resolve to a root; for other segment types every lookup
                // yields nothing and the list is ignored.
                errorWrapper ?: containerLayout
            }
            else -> null
        }
        viewDataList.forEach {
            ((containerRoot?.findViewByFieldName(it.key))?.tag as? PlatformUiLiveData)?.postValue?.invoke(
                it
            )
        }
    }

    override fun focusView(key: String) {
        findViewInParents(key, errorWrapper, containerLayout)
            ?.requestFocusAndMoveCursorToEnd()
    }

    private fun buildAlertDialog(alertViewComponents: ArrayList<ZPlatformViewData>): Dialog {
        return AlertDialog.Builder(context).apply {
            alertViewComponents.forEach {
                // Keys other than the five alert keys are skipped; a null label still adds the
                // button, with empty text.
                when (it.key) {
                    ZPlatformAlertDialog.TITLE.key -> {
                        setTitle(it.dataValue?.data)
                    }
                    ZPlatformAlertDialog.MESSAGE.key -> {
                        setMessage(it.dataValue?.data)
                    }
                    ZPlatformAlertDialog.POSITIVE_BUTTON.key -> {
                        setPositiveButton(it.dataValue?.data) { _, _ ->
                            val data =
                                ZPlatformContentPatternData(it.key, it.dataValue?.data)
                            // Each button reports its own key and label to the view model; the
                            // AlertDialog dismisses itself after the click.
                            viewModel.doPerform(it.key, data)
                        }
                    }
                    ZPlatformAlertDialog.NEUTRAL_BUTTON.key -> {
                        setNeutralButton(it.dataValue?.data) { _, _ ->
                            val data =
                                ZPlatformContentPatternData(it.key, it.dataValue?.data)
                            viewModel.doPerform(it.key, data)
                        }
                    }
                    ZPlatformAlertDialog.NEGATIVE_BUTTON.key -> {
                        setNegativeButton(it.dataValue?.data) { _, _ ->
                            val data =
                                ZPlatformContentPatternData(it.key, it.dataValue?.data)
                            viewModel.doPerform(it.key, data)
                        }
                    }
                }
            }
        }.create()
    }

    private fun showAlertDialog(data: ArrayList<ZPlatformViewData>) {
        dialog = buildAlertDialog(data)
        showDialog(dialog!!)
    }

    private fun showDialog(newDialog: Dialog, contentView: View? = null) {
        // A plain ColorDrawable is transparent, so the dialog draws no default frame behind the
        // content's own segment style.
        newDialog.window!!.setBackgroundDrawable(
            ColorDrawable()
        )
        // This fragment is the listener for both cancel and dismiss, so the overrides below
        // receive the dialog instance itself.
        newDialog.setOnCancelListener(this)
        newDialog.setOnDismissListener(this)
        contentView?.let {
            newDialog.setContentView(it)
        }
        hideInitialLoader()
        setLoadingVisible(false)
        // Shows the dialog field rather than newDialog, so callers must assign the field before
        // calling, as buildDialogLayout and showAlertDialog do.
        dialog?.show()
    }

    override fun onCancel(dialog: DialogInterface?) {
        // Cancelling an already-cancelled dialog has no further effect, so this call does not
        // trigger onCancel again.
        dialog?.cancel()
        // The view model learns of a back press or outside touch only through this key, separately
        // from button actions.
        viewModel.doPerform(ZPlatformAlertDialog.DIALOG_CANCELLED.key, null)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    /**
     * Re-shows the dialog hidden in onStop, so it survives leaving and returning to the screen.
     */
    override fun onResume() {
        super.onResume()
        dialog?.show()
    }

    override fun onStop() {
        // Dismissing here fires onDismiss but not onCancel, so going to the background never
        // reports DIALOG_CANCELLED.
        dialog?.dismiss()
        super.onStop()
    }
}
