/*
 * Runs the live chat screen. onCreate builds ZDChatViewModel from the saved app and org ids and
 * the two local stores. Once the session live data gives an id, onViewCreated places the chat
 * window, tagged with that id. The window reports its messages through notifyAvailableData and the
 * user's actions through the interface callbacks, and each callback becomes a view model getToken
 * call with the shared sdk. Files go out to ZDFileChooserActivity and come back through
 * onActivityResult, which submits them to the window's view model; the window then hands them back
 * as FILE items to upload.
 */
package com.zoho.desk.asap.livechat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.livechat.chatinterface.ZDGCChatInterface
import com.zoho.desk.asap.livechat.database.ZDGCDatabase
import com.zoho.desk.asap.livechat.database.ZDGCLocalDataSource
import com.zoho.desk.asap.livechat.network.ZDGCFileDownloadService
import com.zoho.desk.asap.livechat.util.ZDConstants
import com.zoho.desk.conversation.ZDChatSDK
import com.zoho.desk.conversation.chatwindow.ZDChatWindow
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface
import com.zoho.desk.conversation.database.ZDChatDatabase
import com.zoho.desk.conversation.database.ZDChatLocalDataSource
import com.zoho.desk.conversation.pojo.ZDChat
import com.zoho.desk.conversation.pojo.ZDMessage
import com.zoho.desk.conversation.util.ChatMessageUtil
import com.zoho.desk.conversation.util.ZDDateUtil
import com.zoho.desk.conversation.util.ZDMessageType
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.filechooser.ZDFileChooserActivity
import java.io.File

/**
 * The live chat screen: embeds the chat window of the session and carries what the user does in
 * it (answers, skips, ratings, files, typed messages) to the guided-conversation server through
 * ZDChatViewModel.
 */
class ZDChatFragment : Fragment(), ZDChatInteractionEventInterface, ZDGCChatInterface {

    lateinit var viewModel: ZDChatViewModel
    private lateinit var sdk: ZohoDeskPortalSDK
    /**
     * Newest first, as the window reports it through notifyAvailableData. It is empty until the
     * window reports, and while it is empty the send and attach buttons do nothing.
     */
    private var messages: List<ZDMessage> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext().applicationContext
        ZDChatSDK.getInstance().init(context, false)
        sdk = ZohoDeskPortalSDK.getInstance(context)
        val prefs = ZohoDeskPrefUtil.getInstance(context)
        val factory = ZDChatViewModelFactory(
            prefs.appId,
            prefs.orgId.toString(),
            ZDConstants.INTEG_ORG_TYPE_C,
            ZDGCLocalDataSource(ZDGCDatabase.getDatabase(context).sessionDao()),
            ZDChatLocalDataSource(ZDChatDatabase.getInstance(context).chatDao())
        )
        // The view model is scoped to this fragment, so the factory only builds the first one and
        // later recreations reuse it. chatInterface is set again on every onCreate so callbacks
        // reach the current fragment.
        viewModel = ViewModelProvider(this, factory).get(ZDChatViewModel::class.java)
        viewModel.chatInterface = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zd_fragment_live_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.requireViewById<EditText>(R.id.chat_input)
        view.requireViewById<ImageView>(R.id.chat_send).setOnClickListener {
            val text = input.text.toString().trim()
            // All three checks guard sendText: blank text is refused because trim turns "  " into
            // "", and nothing is sent before a session id exists or before the window has reported
            // a message to take the time from. The input is cleared only when the text is actually
            // sent.
            if (text.isNotEmpty() && viewModel.sessionId.isNotEmpty() && messages.isNotEmpty()) {
                input.setText("")
                sendText(text)
            }
        }
        view.requireViewById<ImageView>(R.id.chat_attach).setOnClickListener {
            // The newest message is passed as the question the file answers, together with an
            // empty type list, so the chooser gets no type restriction (see uploadAttachment).
            messages.firstOrNull()?.let { uploadAttachment("", it) }
        }
        viewModel.sessionLiveData.observe(viewLifecycleOwner) { sessionId ->
            if (sessionId.isNotEmpty() && childFragmentManager.findFragmentByTag(sessionId) == null) {
                // Only a non-empty id places a window, and the id is also the tag. The same id
                // emitted again leaves the existing window alone, a different id replaces it, and
                // chatWindow finds the window by this tag.
                childFragmentManager.beginTransaction()
                    .replace(R.id.chat_window, ZDChatWindow.newInstance(sessionId, viewModel.appId), sessionId)
                    .commit()
            }
        }
        viewModel.resourcesFromServer
        // Loading starts at index 0; goForPage calls the same method with the index the window
        // asks for.
        viewModel.initPEX(sdk, 0, true)
    }

    /**
     * A typed message goes after the newest one (the chat opens with the greeting): stored at once
     * as sending, then sent. Until the server's copy takes its place, it keeps an index of its own
     * below 0, where no server message is (a guessed next index, or the newest row stored again as
     * the window last saw it, could overwrite a question that arrived meanwhile).
     */
    private fun sendText(text: String) {
        val latest = messages.firstOrNull() ?: return
        val chat = ZDChat()
        // A send at millisecond t gets index -t, so a send at t=1000 gets -1000 and one a
        // millisecond later gets -1001. Sends in different milliseconds therefore get different
        // indices.
        chat.index = -System.currentTimeMillis()
        chat.sessionId = viewModel.sessionId
        chat.appId = viewModel.appId
        chat.value = text
        chat.message = text
        chat.direction = "in"
        chat.type = "TEXT"
        chat.status = "IN_PROGRESS"
        // The time comes from the newest message's createdTime rather than from the device clock.
        chat.createdTime = ZDDateUtil.getCurrentDateForDummyMessage(latest.chat.createdTime)
        // The row is stored before getTokenForMessage is called, so it already exists when the
        // send starts.
        viewModel.insertMessage(chat, ArrayList())
        val body = HashMap<String, Any>()
        body[ZDConstants.MESSAGE] = text
        viewModel.getTokenForMessage(sdk, chat, body)
    }

    /**
     * The file chosen for a question (the payLoad) is submitted as its answer; the chat window then
     * hands it back as a FILE to upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val path = data?.getStringExtra(ZDConstants.URI)
        val question = data?.getParcelableExtra<ZDMessage>(ZDConstants.PAYLOAD)
        // Any other request code, a cancelled chooser, or a result missing either extra is
        // ignored.
        if (requestCode == FILE_REQUEST && resultCode == android.app.Activity.RESULT_OK && path != null && question != null) {
            val message = question.clone()
            // The file path becomes the attachment url, and onMessageItemSubmitted later opens
            // File(url) from it to upload.
            message.chat.attachment.url = path
            message.chat.attachment.name = File(path).name
            message.chat.attachment.type = com.zoho.desk.conversation.util.ZDUtil.getMimeType(path)
            message.chat.value = path
            message.chat.type = ZDConstants.ATTACHMENT.uppercase()
            // If no chat window is tagged with the session id yet, the ?: return leaves
            // onActivityResult without submitting.
            ChatMessageUtil.submitMessage(message, ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMPTY),
                chatWindow()?.viewModel ?: return, requireContext())
        }
    }

    private fun chatWindow(): ZDChatWindow? = childFragmentManager.findFragmentByTag(viewModel.sessionId) as ZDChatWindow?

    override fun giveRating(reason: String, message: ZDMessage) {
        viewModel.getTokenForRating(sdk, reason, message)
    }

    override fun openKb(data: String) {
        try {
            // When no activity can handle the link, startActivity throws and the catch drops it
            // without any message.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)))
        } catch (ignored: Exception) {
        }
    }

    override fun onMessageItemSubmitted(chat: ZDMessage?, chatType: ZDMessageType) {
        // A null item is ignored.
        val message = chat ?: return
        when (chatType) {
            ZDMessageType.SKIP -> viewModel.getTokenToSkip(sdk, message.chat)
            ZDMessageType.FILE -> viewModel.getTokenForUploadFile(sdk, File(message.chat.attachment.url), message)
            else -> {
                val body = HashMap<String, Any>()
                body[ZDConstants.MESSAGE] = message.chat.value
                body[ZDConstants.ID] = message.chat.messageId
                // Only selected layouts count. With layouts a, b and c where b and c are selected,
                // SELECTED_ELEMENT_IDS is [b, c]; with none selected, the key is left out of the
                // body.
                val selected = message.layouts.filter { it.isSelected }.map { it.id }
                if (selected.isNotEmpty()) {
                    body[ZDConstants.SELECTED_ELEMENT_IDS] = selected
                }
                viewModel.getTokenForMessage(sdk, message.chat, body)
            }
        }
    }

    override fun notifyAvailableData(chatList: List<ZDMessage>) {
        // The list is replaced, not merged; sendText and the attach button read its first entry as
        // the newest.
        messages = chatList
    }

    override fun goForPage(index: Long) {
        viewModel.initPEX(sdk, index, true)
    }

    override fun downloadAttachment(message: ZDMessage, fileId: String) {
        val intent = Intent()
        // The fileName extra carries the fileId argument, and url carries the message's attachment
        // url.
        intent.putExtra("message", message)
        intent.putExtra("fileName", fileId)
        intent.putExtra("url", message.chat.attachment.url)
        ZDGCFileDownloadService.enqueueWork(requireContext(), intent)
    }

    override fun cancelUpload(path: String) {
        viewModel.cancelUpload(path)
    }

    /**
     * Opens the file chooser for the question's accepted types (a comma list); its answer comes
     * back in onActivityResult.
     */
    override fun uploadAttachment(path: String, message: ZDMessage) {
        val intent = Intent(requireContext(), ZDFileChooserActivity::class.java)
        // Blank entries are dropped, so "image/png,,application/pdf" gives two types and "" gives
        // an empty list.
        intent.putExtra(ZDConstants.MIME_TYPES_C, ArrayList(path.split(",").filter { it.isNotBlank() }))
        intent.putExtra(ZDConstants.PAYLOAD, message)
        startActivityForResult(intent, FILE_REQUEST)
    }

    override fun submitTicket(message: ZDMessage, department: String, chatId: String) {
        viewModel.getTokenToTransferChat(sdk, department)
    }

    override fun openSaleIqChat() {
        // This is the same transfer as submitTicket, with IM_TALK_C as the department.
        viewModel.getTokenToTransferChat(sdk, ZDConstants.IM_TALK_C)
    }

    override fun isSaleIqEnabled(): Boolean = false

    override fun onMessage(message: ZDMessage?) {
    }

    companion object {
        /**
         * onActivityResult matches this code to recognise the chooser's result.
         */
        private const val FILE_REQUEST = 200
    }
}
