/*
 * Shows the user's wallet private key, either rebuilt from the key stored for the current user or
 * taken from a newly generated wallet. The key, public key and address are written to shared
 * preferences. The user can copy the key, export it to a PDF in the public Downloads folder once a
 * storage permission is granted, and confirm with the done button after ticking the agreement
 * checkbox. Confirming sends a verification request to HomeViewModel. The observed state then
 * either records the wallet and the has_key flag and navigates back, or shows an error. privateKey
 * and WALLET_ADDRESS are shared state that onViewCreated fills in before any button acts on them.
 */
package biz.mellavo.bnetwork.fragments

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.disableButton
import biz.mellavo.bnetwork.common.enableButton
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.getUserID
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.saveSp
import biz.mellavo.bnetwork.databinding.FragmentRevealPrivateKeyBinding
import biz.mellavo.bnetwork.viewmodels.HomeScreenState
import biz.mellavo.bnetwork.viewmodels.HomeViewModel
import biz.mellavo.bnetwork.wallet.createWallet
import biz.mellavo.bnetwork.wallet.getMyPrivateKeyFixedSize
import biz.mellavo.bnetwork.wallet.getMyWalletCredentials
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Font.FontFamily
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class RevealPrivateKeyFragment : Hilt_RevealPrivateKeyFragment(R.layout.fragment_reveal_private_key) {
    private lateinit var binding: FragmentRevealPrivateKeyBinding
    private lateinit var navController: NavController
    /**
     * Holds the fixed-size key string set by createWalletFun or reAssignKey; copy, validate and
     * export all read it from here.
     */
    var privateKey : String = ""
    var WALLET_ADDRESS : String = ""
    private val viewModel:HomeViewModel by viewModels()

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires; a grant exports the current privateKey, and a denial does
     * nothing.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) {
                isGranted ->
            if (isGranted) {
                createandDisplayPdf(privateKey)
            }
        }

    /**
     * Copies only when a key exists; with an empty key the click does nothing.
     */
    private fun copyText() {
        if(privateKey.isNotEmpty()){
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", privateKey)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), "Text copied to clipboard", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Generates a fresh wallet, then saves the address, the key under
     * "<userId>_private_key_wallet" and the public key's decimal string; user!! is evaluated only
     * when the derived key is non-empty.
     */
    private fun createWalletFun(){
        val user = context?.loadUser()
        val wallet = createWallet()
        this.privateKey = wallet.credentials.getMyPrivateKeyFixedSize()
        WALLET_ADDRESS = wallet.address

        if(privateKey.isNotEmpty()){
            binding.tvPrivateKey.text = privateKey
            requireContext().saveSp("wallet_address", WALLET_ADDRESS)
            requireContext().saveSp("${user!!.userId}_private_key_wallet", privateKey)
            requireContext().saveSp("public_key_wallet", wallet.credentials.ecKeyPair.publicKey.toString())
        }

    }

    /**
     * Dims the button to half opacity and blocks clicks; enableDoneButton restores both.
     */
    private fun disableDoneButton(){
        binding.btnDone.alpha = 0.5f
        binding.btnDone.isEnabled = false
    }
    private fun enableDoneButton(){
        binding.btnDone.alpha = 1.0f
        binding.btnDone.isEnabled = true
    }

    private fun goBack(){
        navController.popBackStack()
    }

    /**
     * Idle and in-progress states change nothing. On success, the address is stored under "wallet"
     * and has_key is set to 1 before popping back, so the previous screen finds them saved. On
     * failure, the button is restored and the instruction text is shown.
     */
    private fun handleState(homeScreenState: HomeScreenState) {
        when (homeScreenState) {
            HomeScreenState.Idle -> Unit
            HomeScreenState.VerifyKeyInProgress -> Unit
            is HomeScreenState.VerifyKeyInSuccessful  -> {
                hideProgressBar()
                context?.let { it.saveSp("wallet", WALLET_ADDRESS) }
                context?.let { it.saveSp("has_key", 1) }
                goBack()
            }
            is HomeScreenState.VerifyKeyInFailed -> {
                hideProgressBar()
                Toast.makeText(requireContext(),
                    "Error ${homeScreenState.instruction}",
                    Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    /**
     * Undoes showProgressBar: the button morphs back, its background is reset to morphy_btn when
     * the animation ends, and clearing the window flag lets the screen take touches again.
     */
    private fun hideProgressBar(){
        binding.btnDone.revertAnimation {
            binding.btnDone.background = resources.getDrawable(R.drawable.morphy_btn)
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }


    private fun setClickListeners(){
        // Done is gated by the checkbox below; each click re-reads isChecked, so the button
        // follows the box's current state.
        binding.btnDone.setOnClickListener { validateKey() }
        binding.btnCopyKey.setOnClickListener { copyText() }
        binding.btnDownloadPDF.setOnClickListener {
            // Both storage permissions go through the same launcher, whose callback writes the PDF
            // whenever a request comes back granted.
            requestPermissionLauncher.launch(
                Manifest.permission.READ_EXTERNAL_STORAGE)
            requestPermissionLauncher.launch(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        binding.cbAgreeDisagree.setOnClickListener {
            if(binding.cbAgreeDisagree.isChecked){
                binding.btnDone.enableButton()
            }else{
                binding.btnDone.disableButton()
            }
        }
    }

    private fun showProgressBar(){
        binding.btnDone.startAnimation()
        // Block touches while the key is being verified
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }


    /**
     * Sends the request only when both key and address are set; the animation and touch block stay
     * until handleState receives a success or failure state.
     */
    private fun validateKey(){
        if(privateKey.isNotEmpty() && WALLET_ADDRESS.isNotEmpty()){
            showProgressBar()
            viewModel.changeScreenState(
                HomeScreenState.VerifyKeyInRequestSend(
                    walletAddress = WALLET_ADDRESS
                )
            )
        }
    }

    /**
     * Writes one centered Courier paragraph to Downloads/B-Love Network/privateKey.pdf, creating
     * the folder if needed and replacing any earlier file of that name. DocumentException and
     * IOException are logged under "PDFCreator", and the finally block closes the document and
     * shows the saved toast.
     */
    fun createandDisplayPdf(str:String?) {
        val doc = Document()
        try {
            val path =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/B-Love Network"
            val dir = File(path)
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, "privateKey.pdf")
            // The writer must be bound to the document before open() so that the added paragraph
            // reaches the file stream.
            PdfWriter.getInstance(doc, FileOutputStream(file))
            doc.open()
            val u = Paragraph(str)
            val tfont = Font(FontFamily.COURIER)
            u.alignment = Element.ALIGN_CENTER
            u.font=tfont
            doc.add(u)
        } catch (e: DocumentException) {
            Log.e("PDFCreator", "DocumentException:$e")
        } catch (e: IOException) {
            Log.e("PDFCreator", "ioException:$e")
        }
        finally {
            doc.close()
            Toast.makeText(requireContext(),"Private Key saved to internal->Download->B-Love Network",Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Inflates through view binding with attachToRoot false, because the fragment manager attaches
     * the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRevealPrivateKeyBinding.inflate(
            inflater,container,false)
        return binding.root
    }


    /**
     * dispose releases the animated button; the isInitialized check covers a fragment destroyed
     * before onCreateView ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(this::binding.isInitialized){
            binding.btnDone.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The NavController comes from the parent fragment's view, so goBack pops the parent's
        // back stack; requireParentFragment throws if there is no parent.
        navController = requireParentFragment().view!!.findNavController()
        setClickListeners()
        // A key already stored for the user is reloaded, and otherwise a new wallet is created;
        // either way privateKey and WALLET_ADDRESS are set before the observer below is
        // registered.
        if(requireContext().getPrivateKey(requireContext().getUserID()).isNotEmpty()){
            reAssignKey()
        }else{
            createWalletFun()
        }

        // Tying the observer to viewLifecycleOwner stops state delivery once the view is
        // destroyed.
        viewModel.dashboardScreenListState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }

        // The PDF download is hidden on API 33 and above
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            binding.btnDownloadPDF.visibility = View.INVISIBLE
        }

    }
    /**
     * Rebuilds credentials from the stored key string, derives the fixed-size key and the address,
     * and writes them back under the same preference keys that createWalletFun uses; the !!
     * operators throw if no user is loaded or no credentials are returned.
     */
    fun reAssignKey(){
        val user = context?.loadUser()
        val credentials = requireContext().getPrivateKey(user?.userId!!).getMyWalletCredentials()!!
        this.privateKey = credentials.getMyPrivateKeyFixedSize()
        WALLET_ADDRESS = credentials.address.toString()

        if(privateKey.isNotEmpty()){
            binding.tvPrivateKey.text = privateKey
            requireContext().saveSp("${user.userId}_private_key_wallet", privateKey)
            requireContext().saveSp("public_key_wallet", credentials.ecKeyPair.publicKey.toString())
            requireContext().saveSp("wallet_address", WALLET_ADDRESS)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
