/*
 * Shows a screen's content inside a dialog instead of the fragment's own layout. Once the view
 * model is obtained and asked for data, a ContentPatternEvent or a container segment request opens
 * either a custom Dialog holding a freshly built FrameLayout or, for a native container
 * configuration, an AlertDialog built from title, message and button items. Field updates from the
 * view model go to views found by field name under the error wrapper if one exists, otherwise
 * under the dialog's layout. Only one dialog is held at a time: each new one dismisses the
 * previous one, onStop hides it and onResume shows it again.
 */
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
import com.zoho.desk.platform.sdk.ui.viewmodel.DetailViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.ZPlatformViewModelFactory
import com.zoho.desk.platform.sdk.util.ContentPatternEvent
import com.zoho.desk.platform.sdk.util.UIStateEvent
import com.zoho.desk.platform.sdk.util.obtainViewModel
import com.zoho.desk.platform.sdk.util.observe
import com.zoho.desk.platform.sdk.view.R
import com.zoho.desk.platform.sdk.ui.classic.screens.applySegmentStyle

class PlatformDialogFragment : BaseScreenFragment(), DialogInterface.OnCancelListener,
    DialogInterface.OnDismissListener {

    /**
     * The one dialog this screen currently owns. It is replaced on each build, shown again by
     * onResume while non-null, and cleared by onDismiss only when it is dismissed while the screen
     * is resumed.
     */
    private var dialog: Dialog? = null
    private lateinit var viewModel: DetailViewModel
    /**
     * Root searched for field views. It starts as the inflated container and is swapped for a new
     * FrameLayout by each buildDialogLayout.
     */
    private lateinit var dialogLayout: FrameLayout
    private lateinit var detailAdapterData: DetailAdapter
    /**
     * Set through the DetailAdapter callback. When non-null it is searched instead of dialogLayout
     * for field updates and segment items.
     */
    private var errorWrapper: ViewGroup? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.zplatform_fragment_dialog, container, false)
        dialogLayout = view.findViewById(R.id.container)!!
        uiStateLayout = view.findViewById(R.id.error_wrapper)
        return view
    }

    override fun observeUiStates() {
        containerSegment?.let {
            dialogLayout.applySegmentStyle(it, zPlatformComponentListener)
        }
        // The view model is obtained against this fragment's own viewModelStore.
        viewModel =
            obtainViewModel(
                DetailViewModel::class,
                { viewModelStore },
                { ZPlatformViewModelFactory() }
            )
        // baseViewModel is assigned before the super call so the base class has this view model
        // when it runs.
        baseViewModel = viewModel
        super.observeUiStates()
        // The detail bridge is created before requestData, so the request runs with this screen's
        // bridge and arguments in place.
        viewModel.createDetailBridge(zPlatformAppData.platformCoreData, zpScreen, platformArguments)
        viewModel.requestData(platformArguments)
    }

    /**
     * This reads viewModel directly, so observeUiStates must already have assigned it or the
     * lateinit access throws.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // Items are bound through the view model, and a null result becomes an empty list so the
        // adapter always receives a list.
        detailAdapterData = DetailAdapter(
            { data, itemList -> viewModel.bindItems(data, itemList) ?: arrayListOf() },
            { errorWrapper = it },
            zPlatformComponentListener
        )
        // Each title emission starts a loading indicator, the plain one when the screen has no
        // initial loader pattern and that pattern otherwise, then asks for header data.
        viewModel.title.observe(viewLifecycleOwner) {
            val initialLoaderPattern = zpScreen.configuration.initialLoaderPattern
            if (initialLoaderPattern == null)
                setLoadingVisible(true)
            else
                registerLoad(initialLoaderPattern)
            viewModel.observeHeaderData()
        }

        // Each entry reaches the view whose field name matches its key, through the
        // PlatformUiLiveData kept in that view's tag. Entries with no matching view, or whose view
        // has a different tag, are dropped.
        observe(viewModel.viewDataSubject, viewLifecycleOwner) { viewData ->
            viewData.forEach {
                (errorWrapper ?: dialogLayout).apply {
                    val view = findViewByFieldName(it.key)
                    (view?.tag as? PlatformUiLiveData)?.postValue?.invoke(it)
                }
            }
        }

        observe(viewModel.resultData, viewLifecycleOwner) {
            when (it) {
                is ContentPatternEvent -> {
                    buildDialogLayout(it.data)
                }
                is UIStateEvent -> {
                    // An error state takes the loader's place, so loading is hidden once the state
                    // is inflated.
                    inflateUIState(it.errorState)
                    setLoadingVisible(false)
                }
                else -> {

                }
            }
        }
    }

    private fun buildDialogLayout(data: ZPlatformContentPatternData) {
        // A fresh container is created on every build, replacing the one inflated in onCreateView,
        // so later field lookups and handleRequestKey search the dialog's views rather than the fragment
        // layout.
        dialogLayout = FrameLayout(requireContext())
        dialogLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // With no container segment the dialog shows an empty, unstyled FrameLayout.
        containerSegment?.let { rootSegment ->
            dialogLayout.applySegmentStyle(rootSegment, zPlatformComponentListener)
            dialogLayout.bindDetailItemsInContainer(rootSegment, data, detailAdapterData)
        }
        // Each build dismisses the previous instance before replacing the dialog field.
        dialog?.dismiss()
        dialog = Dialog(requireContext())
        showDialog(dialog!!, dialogLayout)
    }

    /**
     * Any handled action closes the current dialog after the base handling. While the screen is
     * resumed, onDismiss then clears the field so the dialog is not shown again.
     */
    override fun handleAction(action: ZPlatformUIProto.ZPAction, data: ZPlatformPatternData?) {
        super.handleAction(action, data)
        dialog?.dismiss()
    }

    override fun showSegment(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) {
        when (segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.container -> {
                if (containerSegment?.configuration?.isNative == true) {
                    // The five alert keys are bound against a content pattern built from "0" and
                    // null. If bindItems returns null, no alert is shown.
                    val nativeDialog = arrayListOf(
                        ZPlatformViewData(ZPlatformAlertDialog.TITLE.key),
                        ZPlatformViewData(ZPlatformAlertDialog.MESSAGE.key),
                        ZPlatformViewData(ZPlatformAlertDialog.POSITIVE_BUTTON.key),
                        ZPlatformViewData(ZPlatformAlertDialog.NEUTRAL_BUTTON.key),
                        ZPlatformViewData(ZPlatformAlertDialog.NEGATIVE_BUTTON.key)
                    )
                    viewModel.bindItems(
                        ZPlatformContentPatternData("0", null), nativeDialog
                    )?.let { showAlertDialog(it) }
                } else {
                    // The custom path builds the layout from a pattern named after the segment
                    // type, for example "container".
                    buildDialogLayout(ZPlatformContentPatternData(segmentType.name))
                }
            }
            else -> {

            }
        }
    }

    override fun setSegmentItems(
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {
        // Only the container segment has a root. For any other type containerRoot is null and
        // every item is skipped.
        val containerRoot = when (segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.container -> {
                errorWrapper ?: dialogLayout
            }
            else -> null
        }
        viewDataList.forEach {
            ((containerRoot?.findViewByFieldName(it.key))?.tag as? PlatformUiLiveData)?.postValue?.invoke(
                it
            )
        }
    }

    override fun handleRequestKey(key: String) {
        findViewInParents(key, errorWrapper, dialogLayout)
            ?.requestFocusAndMoveCursorToEnd()
    }

    /**
     * A part is added only for keys present in the list, and keys other than the five alert keys
     * are ignored. Each button click sends its own key and text to doPerform.
     */
    private fun buildAlertDialog(alertViewComponents: ArrayList<ZPlatformViewData>): Dialog {
        return AlertDialog.Builder(context).apply {
            alertViewComponents.forEach {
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
        dialog?.dismiss()
        dialog = buildAlertDialog(data)
        showDialog(dialog!!)
    }

    /**
     * A ColorDrawable with no color is transparent, so only the content view's own background
     * shows. Both callers store newDialog in the dialog field first, so the show call at the end
     * opens that same dialog.
     */
    private fun showDialog(newDialog: Dialog, contentView: View? = null) {
        newDialog.window!!.setBackgroundDrawable(
            ColorDrawable()
        )
        // The fragment listens to cancel and dismiss on every dialog it shows, which drives the
        // cancel event and the field bookkeeping below.
        newDialog.setOnCancelListener(this)
        newDialog.setOnDismissListener(this)
        contentView?.let {
            newDialog.setContentView(it)
        }
        hideProgressLayout()
        setLoadingVisible(false)
        dialog?.show()
    }

    /**
     * A cancel, such as a back press or a touch outside, is reported to the view model as
     * DIALOG_CANCELLED with no data.
     */
    override fun onCancel(dialog: DialogInterface?) {
        dialog?.cancel()
        viewModel.doPerform(ZPlatformAlertDialog.DIALOG_CANCELLED.key, null)
    }

    /**
     * When onStop dismisses the dialog the fragment is no longer resumed, so the field is kept for
     * onResume. The identity check stops a replaced dialog's dismissal from clearing the dialog
     * that took its place.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        dialog?.dismiss()
        // A dialog closed while the screen is in front is not shown again on resume.
        if (isResumed && this.dialog === dialog) {
            this.dialog = null
        }
    }

    /**
     * Shows again a dialog that onStop dismissed, because its field was kept.
     */
    override fun onResume() {
        super.onResume()
        dialog?.show()
    }

    override fun onStop() {
        // The dialog is dismissed before super.onStop, so its window closes as the screen leaves
        // the foreground. The field survives because the fragment is no longer resumed at this
        // point.
        dialog?.dismiss()
        super.onStop()
    }
}
