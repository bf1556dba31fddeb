/*
 * Runs the live chat end to end against the server that DeskTestSupport and ChatRoutes provide.
 * Each test opens the chat through LiveChatSupport, waits for the bot's greeting and drives the UI
 * by visible text and view tags. It then checks the local store, what ChatRoutes recorded for the
 * session, or what the Desk store holds. The private helpers follow the bot's Billing flow:
 * skipToTheFileQuestion skips the email, date and time questions, and rateTheArticle also skips
 * the file question and taps a rating. answer fills and confirms a question, pick works a date or
 * time dialog, and row and rowOf find the list row that holds a view.
 */
package com.zoho.desk.asap.livechat;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.DeskTestSupport;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.livechat.database.ZDGCDatabase;
import com.zoho.desk.asap.livechat.network.ZDGCFileDownloadService;
import com.zoho.desk.asap.livechat.util.ZDConstants;
import com.zoho.desk.asap.livechat.util.ZDUtil;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.filechooser.ZDFileChooserActivity;
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity;
import com.zoho.messenger.api.PEXLibrary;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import stubs.desk.ChatRoutes;
import stubs.desk.DeskStore;

import static com.zoho.desk.asap.livechat.LiveChatSupport.fragment;
import static com.zoho.desk.asap.livechat.LiveChatSupport.storedWithText;
import static com.zoho.desk.asap.livechat.LiveChatSupport.waitFor;
import static com.zoho.desk.conversation.ChatTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live chat's jobs from the help-desk home's chat card and ZDPortalLiveChat.show against the Desk chat stand-in and the messaging stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveChatTest {

    @Test
    public void openingTheChatFromTheHelpDeskHomeInitiatesASessionAndShowsTheGreeting() throws Exception {
        // true takes the path through the help-desk home's chat card instead of
        // ZDPortalLiveChat.show.
        ZDChatActivity chat = LiveChatSupport.openChat(true);
        waitFor("the greeting's buttons", () -> findText(chat.getWindow().getDecorView(), "Billing") != null);
        // A non-empty session id shows that the chat got a session; isConnected checks the
        // messaging connection for the chat's user.
        assertFalse(fragment(chat).getViewModel().getSessionId().isEmpty());
        assertTrue(PEXLibrary.isConnected(ZDPortalLiveChat.getUserId()));
    }

    @Test
    public void aTypedMessageThatFailsToSendIsResentAndTheAnswerIsPushedBack() throws Exception {
        ZDChatActivity chat = LiveChatSupport.openChat();
        ZDChatFragment fragment = fragment(chat);
        View window = chat.getWindow().getDecorView();
        waitFor("the greeting's buttons", () -> findText(window, "Billing") != null);
        // The server goes down only after the greeting has arrived, so the typed message is the
        // only request that fails.
        LiveChatSupport.serverDown();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("hello");
        chat.findViewById(R.id.chat_send).performClick();
        // "Connection error" is the failed row's label. Tapping it opens a dialog whose Resend
        // option retries the send.
        waitFor("the failed send", () -> findText(window, "Connection error") != null);

        // The server is restarted before Resend is tapped, so the retry can reach it.
        LiveChatSupport.serverUp();
        findText(window, "Connection error").performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Resend").performClick();
        // The stored reply to "hello" proves the resent message reached the server and the answer
        // was pushed back and stored.
        waitFor("the pushed answer", () -> storedWithText(fragment, "You chose hello") != null);
    }

    @Test
    public void aMessageTypedWhileAQuestionShowsKeepsTheQuestionAndTheFlowGoesOn() throws Exception {
        ZDChatActivity chat = LiveChatSupport.openChat();
        ZDChatFragment fragment = fragment(chat);
        View window = chat.getWindow().getDecorView();
        waitFor("the greeting's buttons", () -> findText(window, "Billing") != null);
        // Billing makes the bot ask for the email, and the text is typed while that question is
        // showing.
        findText(window, "Billing").performClick();
        waitFor("the email question", () -> storedWithText(fragment, "Your email address?") != null);
        ((EditText) chat.findViewById(R.id.chat_input)).setText("hello");
        chat.findViewById(R.id.chat_send).performClick();

        // The date question's input, tagged d1, appearing shows the flow has moved past the email
        // question.
        waitFor("the next question's input", () -> window.findViewWithTag("d1") != null);
        assertNotNull(storedWithText(fragment, "Your email address?"));
        // The typed message is there once, as the server's copy; no local copy is left sending.
        waitFor("the local copy replaced", () -> LiveChatSupport.stored(fragment).stream()
                .filter(m -> "hello".equals(m.getChat().getMessage())).count() == 1);
        // No local copy may be left with status IN_PROGRESS once the server's copy has replaced
        // it.
        assertFalse(LiveChatSupport.stored(fragment).stream().anyMatch(m -> "IN_PROGRESS".equals(m.getChat().getStatus())));
    }

    @Test
    public void aBotLayoutIsAnsweredByButtonFieldAndPickersThenSkippedAndRated() throws Exception {
        ZDChatActivity chat = LiveChatSupport.openChat();
        ZDChatFragment fragment = fragment(chat);
        View window = chat.getWindow().getDecorView();
        waitFor("the greeting's buttons", () -> findText(window, "Billing") != null);
        findText(window, "Billing").performClick();

        // The invalid address is filled and confirmed; the field's validation label should appear
        // instead of the value being sent.
        answer(fragment, "Your email address?", "i1", row -> ((EditText) row.findViewById(R.id.input_box)).setText("not-an-email"));
        String invalid = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMAIL_VALIDATION);
        waitFor("the field's validation", () -> findText(window, invalid) != null);
        // After the failed validation the question is skipped, which the server records as
        // GC_SKIPPED.
        findText(row(window, "i1"), "Skip").performClick();
        // Taps day 20 in the date picker and PM in the time picker; pick presses OK after each.
        answer(fragment, "Which day suits you?", "d1", row -> pick(row, R.id.date, picker -> findText(picker, "20").performClick()));
        answer(fragment, "At what time?", "t1", row -> pick(row, R.id.time, picker -> picker.findViewWithTag("PM").performClick()));
        waitFor("the file question", () -> storedWithText(fragment, "Please attach a screenshot.") != null);
        String session = fragment.getViewModel().getSessionId();
        // ChatRoutes.chats lists what the server received for the session. The skipped email, a
        // date shown as "20/…" and a time ending in " PM" must be there, and the rejected address
        // must never have been sent.
        String answers = ChatRoutes.chats(session).toString();
        assertTrue(answers, answers.contains("GC_SKIPPED") && answers.contains("\"displayMessage\":\"20/") && answers.contains(" PM\""));
        assertFalse(answers.contains("not-an-email"));

        // The file question skipped, the bot's last answer links an article and offers the rating.
        String fileRow = storedWithText(fragment, "Please attach a screenshot.").getChat().getMessageId() + "file";
        waitFor("the file question", () -> window.findViewWithTag(fileRow) != null);
        findText(row(window, fileRow), "Skip").performClick();
        waitFor("the article link", () -> findText(window, "How to stake") != null);
        String thanks = storedWithText(fragment, "This article may help").getChat().getMessageId();
        waitFor("the rating row", () -> window.findViewWithTag(thanks + "rating") != null);
        window.findViewWithTag(thanks + "rating").findViewById(R.id.up).performClick();
        // The server records ratings per message id, and the up button must store "up" for the
        // article message.
        waitFor("the rating", () -> "up".equals(ChatRoutes.ratings(session).get(thanks)));
    }

    @Test
    public void aNoOnTheArticlesRatingOffersToSubmitATicketThatTheDeskStores() throws Exception {
        ZDChatActivity chat = LiveChatSupport.openChat();
        ZDChatFragment fragment = fragment(chat);
        View window = chat.getWindow().getDecorView();
        // A down rating on the article is what brings up the submit-as-ticket row.
        String thanks = rateTheArticle(fragment, R.id.down);
        waitFor("the submit-as-ticket row", () -> window.findViewWithTag("submitTicket") != null);
        assertEquals("down", ChatRoutes.ratings(fragment.getViewModel().getSessionId()).get(thanks));

        findText(window.findViewWithTag("submitTicket"), "Submit ticket").performClick();
        waitFor("the ticket's line", () -> storedWithText(fragment, "Ticket #") != null);
        // All non-digits are stripped from the stored ticket line, so a line like "Ticket #123"
        // gives "123", matched against ticketNumber.
        String number = storedWithText(fragment, "Ticket #").getChat().getMessage().replaceAll("\\D", "");
        // The visitor as the chat named them (the chat module's guest, else "You") and what they said.
        JsonObject visitor = ChatRoutes.chats(fragment.getViewModel().getSessionId()).stream()
                .filter(c -> "billing".equals(c.get("displayMessage").getAsString())).findFirst().get().getAsJsonObject("actor");
        // The Desk store's tickets are read while holding its lock, so the read does not overlap
        // the server's own use of it.
        DeskStore desk = DeskTestSupport.INSTANCE.desk().store;
        synchronized (desk) {
            JsonObject ticket = desk.tickets.values().stream().filter(t -> number.equals(t.get("ticketNumber").getAsString())).findFirst().get();
            // Joining name and description lets one assertion check both: the ticket's contact is
            // the chat's actor and its description is the visitor's "billing" answer.
            assertEquals(visitor.get("name").getAsString() + ": billing", ticket.get("contactName").getAsString() + ": " + ticket.get("description").getAsString());
        }
    }

    @Test
    public void aFileUploadedForTheFileQuestionShowsAsSent() throws Exception {
        ZDChatActivity chat = LiveChatSupport.openChat();
        ZDChatFragment fragment = fragment(chat);
        View window = chat.getWindow().getDecorView();
        // Tapping add on the file row starts the file chooser. The test answers in its place: the
        // chosen path under ZDConstants.URI plus the PAYLOAD from the started intent, which ties
        // the result to the question.
        row(window, skipToTheFileQuestion(fragment)).findViewById(R.id.add).performClick();
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        File report = File.createTempFile("report", ".pdf");
        Files.write(report.toPath(), new byte[]{1, 2, 3});
        fragment.onActivityResult(200, android.app.Activity.RESULT_OK, new Intent().putExtra(ZDConstants.URI, report.getAbsolutePath())
                .putExtra(ZDConstants.PAYLOAD, (android.os.Parcelable) chooser.getParcelableExtra(ZDConstants.PAYLOAD)));
        // The row counts as sent once it shows the file name without the "Sending..." label.
        String sending = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SENDING) + "...";
        waitFor("the file's row, sent", () -> findText(window, report.getName()) != null
                && findText(rowOf(findText(window, report.getName())), sending) == null);
    }

    @Test
    public void anArticlesRatingIsKeptWhenTheChatIsOpenedAgain() throws Exception {
        ZDChatFragment fragment = fragment(LiveChatSupport.openChat());
        String thanks = rateTheArticle(fragment, R.id.up);
        // The wait ensures the server holds the rating before the chat is opened again.
        waitFor("the rating", () -> "up".equals(ChatRoutes.ratings(fragment.getViewModel().getSessionId()).get(thanks)));

        // Opened again, the chat fetches its conversation and stores it over the local rows.
        ZDChatFragment again = fragment(LiveChatSupport.openChat());
        // The second opening is a new activity and fragment, and its conversation list fills
        // asynchronously from the fetch.
        waitFor("the fetched conversation", () -> again.getViewModel().getConversationList().getValue() != null
                && again.getViewModel().getConversationList().getValue().stream().anyMatch(m -> thanks.equals(m.getChat().getMessageId())));
        ZDChat fetched = again.getViewModel().getConversationList().getValue().stream()
                .filter(m -> thanks.equals(m.getChat().getMessageId())).findFirst().get().getChat();
        // After an up tap the fetched message must be marked rated with rating 1.
        assertEquals("rated 1", (fetched.isRated() ? "rated " : "not rated ") + fetched.getRating());
    }

    @Test
    public void anImageUploadedForTheFileQuestionIsPreviewedAsSmallAsTheSentImage() throws Exception {
        ZDChatActivity chat = LiveChatSupport.openChat();
        ZDChatFragment fragment = fragment(chat);
        View window = chat.getWindow().getDecorView();
        String fileRow = skipToTheFileQuestion(fragment);
        row(window, fileRow).findViewById(R.id.add).performClick();
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        File screenshot = File.createTempFile("shot", ".png");
        // A real 1080x1920 PNG is written, so the preview has a decodable bitmap to scale.
        ImageIO.write(new BufferedImage(1080, 1920, BufferedImage.TYPE_INT_RGB), "png", screenshot);
        fragment.onActivityResult(200, android.app.Activity.RESULT_OK, new Intent().putExtra(ZDConstants.URI, screenshot.getAbsolutePath())
                .putExtra(ZDConstants.PAYLOAD, (android.os.Parcelable) chooser.getParcelableExtra(ZDConstants.PAYLOAD)));
        // Waits until the preview holds a decoded bitmap and has been laid out with a height.
        waitFor("the question's preview", () -> window.findViewWithTag(fileRow) != null
                && ((ImageView) window.findViewWithTag(fileRow).findViewById(R.id.preview_image)).getDrawable() instanceof BitmapDrawable
                && window.findViewWithTag(fileRow).findViewById(R.id.preview_image).getHeight() > 0);
        ImageView preview = window.findViewWithTag(fileRow).findViewById(R.id.preview_image);
        float dp = chat.getResources().getDisplayMetrics().density;
        // Pixels are turned into dp by dividing by the screen density and rounding; for example,
        // at density 2 a 400x300 px view gives "200x150".
        assertEquals("200x150", Math.round(preview.getWidth() / dp) + "x" + Math.round(preview.getHeight() / dp));
    }

    /** Picks Billing and skips the email, date and time questions; returns the tag of the file question's row. */
    private static String skipToTheFileQuestion(ZDChatFragment fragment) {
        // Searches within the fragment's own view, which requireView returns or throws if the
        // fragment has none.
        View window = fragment.requireView();
        waitFor("the greeting's buttons", () -> findText(window, "Billing") != null);
        findText(window, "Billing").performClick();
        for (String input : new String[]{"i1", "d1", "t1"}) {
            // Each question is skipped only once its row exists and shows Skip, since the next
            // question arrives asynchronously after the previous skip.
            waitFor(input, () -> window.findViewWithTag(input) != null && findText(row(window, input), "Skip") != null);
            findText(row(window, input), "Skip").performClick();
        }
        waitFor("the file question", () -> storedWithText(fragment, "Please attach a screenshot.") != null);
        // The file row's tag is the question's message id with "file" appended.
        String fileRow = storedWithText(fragment, "Please attach a screenshot.").getChat().getMessageId() + "file";
        waitFor("the file row", () -> window.findViewWithTag(fileRow) != null && findText(row(window, fileRow), "Skip") != null);
        return fileRow;
    }

    /** Skips the file question, then taps the linked article's rating button; returns the rated message's id. */
    private static String rateTheArticle(ZDChatFragment fragment, int button) {
        View window = fragment.requireView();
        // The file question is skipped as well, which makes the bot answer with the article link
        // and a rating row.
        findText(row(window, skipToTheFileQuestion(fragment)), "Skip").performClick();
        waitFor("the article link", () -> findText(window, "How to stake") != null);
        String thanks = storedWithText(fragment, "This article may help").getChat().getMessageId();
        waitFor("the rating row", () -> window.findViewWithTag(thanks + "rating") != null);
        window.findViewWithTag(thanks + "rating").findViewById(button).performClick();
        return thanks;
    }

    /** The chat window's row that holds the input tagged so. */
    private static View row(View window, String input) {
        return rowOf(window.findViewWithTag(input));
    }

    /** The chat window's row that holds the view. */
    private static View rowOf(View view) {
        View row = view;
        // Climbs parents until the view sits directly in the RecyclerView. The view must be inside
        // the list; otherwise the walk runs past the root and fails.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Fills the question's input; once the window holds the value, sends it with the question's Confirm button. */
    private static void answer(ZDChatFragment fragment, String question, String input, Consumer<View> fill) {
        View window = fragment.requireView();
        // Waits for both the input and its row's Confirm button, since the question appears
        // asynchronously.
        waitFor(question, () -> window.findViewWithTag(input) != null && findText(row(window, input), "Confirm") != null);
        fill.accept(row(window, input));
        // Confirm is pressed only after the filled value has reached the stored question. The 200
        // ms idle lets pending main-thread work settle first.
        waitFor("the value", () -> !storedWithText(fragment, question).getChat().getValue().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        findText(row(window, input), "Confirm").performClick();
    }

    /** Opens the row's date or time picker, lets choose tap in it and presses OK. */
    private static void pick(View row, int field, Consumer<View> choose) {
        row.findViewById(field).performClick();
        // The latest dialog is the picker that the click just opened; idling lays it out so choose
        // can find its views.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        choose.accept(picker.getWindow().getDecorView());
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aChosenFileIsUploadedAndDownloadedBack() throws Exception {
        ZDChatActivity chat = LiveChatSupport.openChat();
        ZDChatFragment fragment = fragment(chat);
        // The stored greeting serves as the question the attachment answers.
        waitFor("the greeting", () -> storedWithText(fragment, "What can we help you with?") != null);
        ZDMessage question = storedWithText(fragment, "What can we help you with?");

        // Asking for an image upload must start ZDFileChooserActivity, whose intent carries the
        // PAYLOAD that is handed back with the result.
        fragment.uploadAttachment("image/*", question);
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        assertEquals(ZDFileChooserActivity.class.getName(), chooser.getComponent().getClassName());
        File screenshot = File.createTempFile("shot", ".png");
        Files.write(screenshot.toPath(), new byte[]{1, 2, 3});
        Intent chosen = new Intent().putExtra(ZDConstants.URI, screenshot.getAbsolutePath())
                .putExtra(ZDConstants.PAYLOAD, (android.os.Parcelable) chooser.getParcelableExtra(ZDConstants.PAYLOAD));
        fragment.onActivityResult(200, android.app.Activity.RESULT_OK, chosen);
        String session = fragment.getViewModel().getSessionId();
        // The upload counts as done once the server has an ATTACHMENT chat for the session; its
        // name, MIME type and 3-byte size are then checked together.
        waitFor("the upload", () -> ChatRoutes.chats(session).stream().anyMatch(c -> "ATTACHMENT".equals(c.get("type").getAsString())));
        JsonObject uploaded = ChatRoutes.chats(session).stream().filter(c -> "ATTACHMENT".equals(c.get("type").getAsString()))
                .findFirst().get().getAsJsonObject("attachment");
        assertEquals(screenshot.getName() + " image/png 3", uploaded.get("name").getAsString() + " "
                + uploaded.get("type").getAsString() + " " + uploaded.get("size").getAsString());

        String name = screenshot.getName();
        // Waits for the pushed-back copy, whose attachment URL starts with "http" once it points
        // at the server.
        waitFor("the pushed-back file", () -> storedWithText(fragment, name) != null && storedWithText(fragment, name).getChat().getAttachment().getUrl().startsWith("http"));
        ZDMessage file = storedWithText(fragment, name);
        // The download service is built directly and asked to fetch the file. It must save it
        // under the attachments folder, named from the message id and file name.
        ZDGCFileDownloadService service = Robolectric.buildService(ZDGCFileDownloadService.class).create().get();
        service.getTokenForDownloadFile(ZohoDeskPortalSDK.getInstance(chat), file, file.getChat().getAttachment().getUrl(), name);
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                com.zoho.desk.conversation.util.ZDUtil.attachmentsFolder + "/" + ZDUtil.Companion.getAttachmentFileName(file.getChat().getMessageId(), name));
        waitFor("the downloaded file", saved::exists);
        // The downloaded bytes must equal the three bytes written before the upload.
        assertTrue(Arrays.equals(new byte[]{1, 2, 3}, Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void aChosenImageIsPreviewedAndSentBackAsTheAnswer() throws Exception {
        File screenshot = File.createTempFile("shot", ".png");
        // Starts the preview with the extras the chooser passes to it; isChooser true gives it a
        // send action.
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), ZDFileChooserImagePreviewActivity.class)
                .putExtra("path", screenshot.getAbsolutePath()).putExtra("isChooser", true).putExtra("fileName", "shot.png");
        ZDFileChooserImagePreviewActivity activity = Robolectric.buildActivity(ZDFileChooserImagePreviewActivity.class, preview).setup().get();
        assertEquals("shot.png", findText(activity.getWindow().getDecorView(), "shot.png").getText().toString());
        activity.findViewById(com.zoho.desk.filechooser.R.id.send).performClick();
        // Send must finish with RESULT_OK and return the previewed path under ZDConstants.URI.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(screenshot.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra(ZDConstants.URI));
    }

    @Test
    public void signingOutClearsTheChatData() throws Exception {
        ZDChatActivity chat = LiveChatSupport.openChat();
        ZDChatFragment fragment = fragment(chat);
        // The opening settles once the pushed greeting is stored and the connect's conversation sync is in.
        waitFor("the opening", () -> !LiveChatSupport.pushed.isEmpty() && fragment.getViewModel().getConversationList().getValue() != null);
        // Signing out of the SDK runs the clear-data contract the chat registered when it was shown.
        ZohoDeskAPIImpl.getInstance().removeUser();
        // The session goes last, once the chat store is cleared.
        waitFor("the cleared session", () -> ZDGCDatabase.Companion.getDatabase(chat).sessionDao()
                .getAvailableSession(LiveChatSupport.APP_ID).subscribeOn(Schedulers.io()).blockingGet() == null);
        // After sign-out the messaging connection is closed and the stored messages for the
        // session are gone. The fragment keeps its view model.
        assertFalse(PEXLibrary.isConnected(ZDPortalLiveChat.getUserId()));
        assertTrue(LiveChatSupport.stored(fragment).isEmpty());
        assertNotNull(fragment.getViewModel());
    }
}
