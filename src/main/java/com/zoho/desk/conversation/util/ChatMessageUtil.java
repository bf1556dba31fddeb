/*
 * Prepares the outgoing state of a chat reply and passes it to ChatViewModel.addChatsWithLayout.
 * submitMessage and updateMessageStatus change the chat of a cloned message: they mark it
 * submitted or set an error on it. submitMessage then runs validateInputLayouts, which can undo
 * the submission, and sends the chat with a locally built "in" placeholder only if it is still
 * submitted. updateMessageStatus sends the chat without a placeholder. The helpers also count
 * selected media items, check URL and email formats, and hand failed messages to the view model
 * for deletion.
 */
package com.zoho.desk.conversation.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatMessageUtil {

    /**
     * Builds a placeholder for a reply that has just been submitted: direction "in", status
     * IN_PROGRESS, marked submitted, with the source's value, session, message id and attachment
     * fields.
     */
    public static ZDChat createDummyChat(ZDChat selectedChat) {
        ZDChat dummyChat = new ZDChat();

        // One past the source index, so 7 gives 8.
        long index = selectedChat.getIndex() + 1;
        dummyChat.setIndex(index);
        dummyChat.setDirection("in");
        dummyChat.setCreatedTime(ZDDateUtil.getCurrentDateForDummyMessage(selectedChat.getCreatedTime()));
        dummyChat.setAppId(selectedChat.getAppId());
        dummyChat.setSubmitted(true);

        // An attachment keeps its type; every other type is sent as TEXT.
        String type = selectedChat.getType().equals("ATTACHMENT") ? selectedChat.getType() : "TEXT";
        dummyChat.setType(type);

        dummyChat.getAttachment().setUrl(selectedChat.getAttachment().getUrl());
        dummyChat.getAttachment().setName(selectedChat.getAttachment().getName());
        dummyChat.getAttachment().setType(selectedChat.getAttachment().getType());

        dummyChat.setValue(selectedChat.getValue());
        dummyChat.setStatus("IN_PROGRESS");
        dummyChat.setMessage(selectedChat.getValue());

        dummyChat.setSessionId(selectedChat.getSessionId());
        dummyChat.setMessageId(selectedChat.getMessageId());
        return dummyChat;
    }

    /**
     * Used by resend. The value is not trimmed, so whitespace counts as content, and a skipped
     * chat passes even when its value is empty. The changes go to the clone's chat.
     */
    public static void updateMessageStatus(ZDMessage zdMessage, String failedToSubmitMessage, ChatViewModel viewModel) {
        try {
            ZDChat selectedChat = zdMessage.getChat();
            ZDMessage temp = (ZDMessage) zdMessage.clone();
            ZDChat tempChat = temp.getChat();

            String value = selectedChat.getValue();

            if (!value.isEmpty() || selectedChat.isSkipped()) {
                tempChat.setStatus("IN_PROGRESS");
                tempChat.setErrorMessage("");
                tempChat.setClickable(false);
                tempChat.setSubmitted(true);

            } else {
                tempChat.setErrorMessage(failedToSubmitMessage);
                tempChat.setSubmitted(false);
            }

            addMessageChats(temp, viewModel);
        } catch (CloneNotSupportedException e) {

        }
    }

    public static void addMessageChats(ZDMessage temp, ChatViewModel viewModel) {
        ArrayList<ZDChat> messageList = new ArrayList<>();
        ZDChat tempChat = temp.getChat();
        messageList.add(tempChat);
        ArrayList<ZDLayoutDetail> layouts = new ArrayList<>(temp.getLayouts());
        viewModel.addChatsWithLayout(messageList, layouts);
    }

    public static void submitMessage(ZDMessage zdMessage, String failedToSubmitMessage,
                                     ChatViewModel viewModel, Context context) {
        try {
            ZDChat selectedChat = zdMessage.getChat();
            ZDMessage temp = (ZDMessage) zdMessage.clone();
            ZDChat tempChat = temp.getChat();
            String value = selectedChat.getValue().trim();

            if (value.isEmpty()) {
                // Whitespace-only input is left untouched; only a truly empty value is flagged
                if (selectedChat.getValue().length() == 0) {
                    tempChat.setErrorMessage(failedToSubmitMessage);
                    tempChat.setSubmitted(false);
                }
            } else {
                // A non-blank value clears the error and locks the chat; validation below can
                // reverse this.
                tempChat.setErrorMessage("");
                tempChat.setClickable(false);
                tempChat.setSubmitted(true);
            }

            // Must run before addMessageChatsWithDummy. A failed URL or EMAIL check clears the
            // submitted flag, and that stops the placeholder from being added. The outcome is
            // written into tempChat, so the returned boolean is not needed here.
            validateInputLayouts(temp, context);

            addMessageChatsWithDummy(temp, viewModel);
        } catch (CloneNotSupportedException e) {

        }
    }

    public static void addMessageChatsWithDummy(ZDMessage temp, ChatViewModel viewModel) {
        ArrayList<ZDChat> messageList = new ArrayList<>();
        ZDChat tempChat = temp.getChat();
        messageList.add(tempChat);

        if (tempChat.isSubmitted()) {
            ZDChat dummyChat = createDummyChat(tempChat);
            messageList.add(dummyChat);
        }
        ArrayList<ZDLayoutDetail> layouts = new ArrayList<>(temp.getLayouts());
        viewModel.addChatsWithLayout(messageList, layouts);
    }

    /**
     * Tests the trimmed value against the first INPUT layout whose content type is URL or EMAIL,
     * and returns that result. INPUT layouts of other types are skipped, and true is returned when
     * none matches. Each INPUT layout's content needs a "type" key.
     */
    public static boolean validateInputLayouts(ZDMessage temp, Context context) {
        Gson gson = new Gson();
        ZDChat tempChat = temp.getChat();
        String sendMessage = tempChat.getValue().trim(); //to validate
        for (ZDLayoutDetail zdLayoutDetail : temp.getLayouts()) {
            if (zdLayoutDetail.getType().equals("INPUT")) {
                Hashtable contentData = gson.fromJson(zdLayoutDetail.getContent(), Hashtable.class);
                String type = contentData.get("type").toString();
                switch (type) {
                    case "URL":
                        // An empty value fails this check, so it gets the URL error rather than
                        // failedToSubmitMessage.
                        boolean urlValidation = isValidUrl(sendMessage);
                        if (!urlValidation) {
                            // On failure the chat is reopened for input and given a localized
                            // error.
                            tempChat.setClickable(true);//clickable
                            tempChat.setSubmitted(false);
                            tempChat.setErrorMessage(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.URL_VALIDATION));
                        }
                        return urlValidation;
                    case "EMAIL":
                        boolean emailValidation = isValidEmail(sendMessage);
                        if (!emailValidation) {
                            tempChat.setClickable(true);//clickable
                            tempChat.setSubmitted(false);
                            tempChat.setErrorMessage(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMAIL_VALIDATION));
                        }
                        return emailValidation;
                }
            }
        }
        return true;
    }

    public static boolean isValidUrl(String urlVar) {
        Pattern p = Pattern.compile("^(ht|f)tp(s?)\\:\\/\\/[-.\\w]*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\:\\'\\/\\\\+=&amp;%\\$#_@]*)?$");
        Matcher m = p.matcher(urlVar);
        return m.matches();
    }

    /**
     * Counts layouts that are selected, have action SELECT and are of type IMAGE, VIDEO, AUDIO or
     * CARD. Selected IMAGE/SELECT, TEXT/SELECT and CARD/REPLY layouts give 1.
     */
    public static int countSelectedItems(List<ZDLayoutDetail> layouts) {
        int selectedItemsCount = 0;
        Gson gson = new Gson();

        for (ZDLayoutDetail item : layouts) {
            Hashtable<String, String> data = gson.fromJson(item.getContent(), Hashtable.class);
            // Content that parses to null, or that has no action key, counts as having no action.
            String action = data != null && data.containsKey("action") ? data.get("action") : "";
            if (item.isSelected() && action.equals("SELECT") && (
                    item.getType().equals("IMAGE") ||
                    item.getType().equals("VIDEO") ||
                    item.getType().equals("AUDIO") ||
                    item.getType().equals("CARD"))
            ) {
                selectedItemsCount += 1;
            }
        }
        return selectedItemsCount;
    }

    public static boolean isValidEmail(String email) {
        Pattern p = Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\."
                + "[a-zA-Z0-9_+&*-]+)*@" + "(?:[a-zA-Z0-9-]+\\.)+[a-z"
                + "A-Z]{2,7}$");

        if (email == null)
            return false;
        return p.matcher(email).matches();
    }

    /**
     * Makes the resend message answerable again by making it clickable and unsubmitted, then
     * passes both messages to the view model for deletion.
     */
    public static void deleteFailedMessage(ChatViewModel viewModel, @Nullable ZDMessage resendMessage, ZDMessage deleteMessage) {
        if (resendMessage != null) {
            resendMessage.getChat().setClickable(true);
            resendMessage.getChat().setSubmitted(false);
        }
        viewModel.deleteFailedMessage2(resendMessage, deleteMessage);
    }
}
