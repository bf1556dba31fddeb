/*
 * Shows a PDF whose link comes from HomeViewModel. Once the view exists, it observes the screen
 * state and asks the view model to start the PDF request, showing a spinner. On
 * GetPdfInSuccessful, it builds a RemotePDFViewPager for the link with this fragment as the
 * download listener. A successful download sets a PDFPagerAdapter on the pager, adds the pager to
 * pdfLayout and hides the spinner. A failed request shows a toast, a failed download shows an
 * alert dialog, and any adapter that was created is closed in onDestroy.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.logE
import biz.mellavo.bnetwork.databinding.FragmentPdfBinding
import biz.mellavo.bnetwork.viewmodels.HomeScreenState
import biz.mellavo.bnetwork.viewmodels.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class PdfFragment : Hilt_PdfFragment(R.layout.fragment_pdf), DownloadFile.Listener {
    private lateinit var binding: FragmentPdfBinding
    private val viewModel: HomeViewModel by viewModels()

    private var url: String? = null
    private var remotePDFViewPager: RemotePDFViewPager? = null
    private var pdfPagerAdapter: PDFPagerAdapter? = null
    private var pdfLayout: LinearLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPdfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so state updates stop reaching handleState once the view is
        // destroyed.
        viewModel.dashboardScreenListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
        makeAPICall()
    }

    /**
     * The spinner stays visible until handleState sees a failure or onSuccess or onFailure runs.
     */
    private fun getPdfData() {
        showProgressBar()
        viewModel.changeScreenState(HomeScreenState.GetPdfInRequestSend)
    }

    private fun makeAPICall() {
        getPdfData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter exists only after a download has succeeded; otherwise it is null and nothing
        // is closed.
        if (pdfPagerAdapter != null) pdfPagerAdapter!!.close()
    }


    override fun onSuccess(url: String, destinationPath: String) {
        // Download callbacks can arrive after the fragment has left its screen; returning early
        // keeps requireContext and the binding from being used without a view.
        if (!isAdded || view == null) return
        pdfPagerAdapter =
            PDFPagerAdapter(requireContext(), FileUtil.extractFileNameFromURL(url))
        remotePDFViewPager!!.adapter = pdfPagerAdapter
        updateLayout()
        hideProgressBar()
    }

    override fun onFailure(e: Exception) {
        if (!isAdded || view == null) return
        hideProgressBar()
        AppAlertDialog.displayLoadingWithText(
            "Something went wrong, Please try again.",
            requireContext(), true, true
        )
    }

    /**
     * Progress is only logged; the spinner is the only loading indicator shown.
     */
    override fun onProgressUpdate(progress: Int, total: Int) {
        logE("progress pdf  $progress")
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
    }

    private fun handleState(state: HomeScreenState) {
        // Idle and in-progress states are ignored, so the spinner shown by getPdfData stays up.
        if (state != HomeScreenState.Idle && state != HomeScreenState.GetPdfInProgress) {
            if (state is HomeScreenState.GetPdfInSuccessful) {
                url = state.link
                pdfLayout = binding.pdfLayout
                // Passing this as the listener sends the download result to onSuccess or
                // onFailure. The pager is kept in a field so onSuccess can attach the adapter and
                // updateLayout can add it to pdfLayout.
                remotePDFViewPager =
                    RemotePDFViewPager(requireContext(), url, this)

            } else if (state is HomeScreenState.GetPdfInFailed) {
                hideProgressBar()
                Toast.makeText(
                    requireContext(),
                    "Error " + state.instruction,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Adds the pager to pdfLayout so it fills the layout in both directions; this runs on each
     * successful download callback.
     */
    private fun updateLayout() {
        pdfLayout!!.addView(
            remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


}
