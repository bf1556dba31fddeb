/*
 * Renders one rich-text layout item of a chat message into the row's container. It reuses an
 * editor view found by the item's id tag, so binding the same row again adds no duplicate. At most
 * once per container it also adds a submit-ticket block, whose button either opens a chat through
 * the interaction listener or submits a clone of the message with an answer taken from the reply
 * message's JSON. The item's JSON content is parsed with Gson into a Hashtable and turned into
 * HTML for the editor. An editor listener supplies theme colours and layout direction to the
 * editor as strings.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import static com.zoho.desk.conversation.util.ZDThemeUtil.ZDColorEnum.COLOR_ACCENT;
import static com.zoho.desk.conversation.util.ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY;
import static com.zoho.desk.conversation.util.ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;

import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.ZDEditorUtils;
import com.zoho.desk.conversation.ZDRichTextEditor;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public class RichTextBinder {
    /**
     * messageId and list are not read here; replyMessage may be null, in which case the submit
     * button always sends an empty answer.
     */
    public static void bind(LayoutInflater inflater, View rootView, ZDMessage message, @Nullable ZDMessage replyMessage, ZDLayoutDetail itemView, String messageId, ArrayList<ZDLayoutDetail> list, ZDChatInteractionEventInterface interactionListener) {

        LinearLayout containerView = rootView.findViewById(R.id.container);
        Gson gson = new Gson();
        ZDRichTextEditor richTextEditor;
        // The bottom padding of 2 is set on every bind, whether the editor is new or reused.
        containerView.setPaddingRelative(0,0,0, 2);
        String uuid = itemView.getId();
        // The tag is the layout item's id, so a row that already holds this item reuses its editor
        // instead of inflating a second one.
        richTextEditor = containerView.findViewWithTag(uuid);
        if(richTextEditor == null){
            richTextEditor = (ZDRichTextEditor) inflater.inflate(R.layout.zd_richtext_item, containerView,false);
            richTextEditor.setTag(uuid);
            containerView.addView(richTextEditor);
        }
        else if(ZDChatSDK.removeView){
            containerView.setBackground(null);
            richTextEditor.setBackground(null);
        }
        // The fixed tag makes the block one per container: it is built only when the chat asks for
        // it and none exists yet, and an existing block keeps its labels and listener untouched.
        LinearLayout submitTicketView = containerView.findViewWithTag("submitTicket");

        if(message.getChat().isShowSubmitTicket() && submitTicketView == null)
        {
            submitTicketView = (LinearLayout) inflater.inflate(R.layout.zd_submit_ticket,containerView,false);
            submitTicketView.setTag("submitTicket");
            TextView submitAsTicket = submitTicketView.findViewById(R.id.submit_as_ticket);
            submitAsTicket.setTextColor(ZDThemeUtil.getColor(TEXT_COLOR_PRIMARY));
            containerView.addView(submitTicketView);
            // The labels follow isSaleIqEnabled as it is when the block is built, while the click
            // handler reads the flag again on each click.
            if(interactionListener.isSaleIqEnabled()){
                TextView submitTicket = submitTicketView.findViewById(R.id.submit_ticket);
                submitTicket.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_AGENT));
                submitAsTicket.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.ASK_AGENT));
           }else {
                TextView submitTicket = submitTicketView.findViewById(R.id.submit_ticket);
                submitTicket.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT_TICKET));
               submitAsTicket.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT_AS_TICKET));
           }
            Button submitTicket = submitTicketView.findViewById(R.id.submit_ticket);
            ViewStyles.setRoundedBackground(ZDThemeUtil.getColor(COLOR_ACCENT), submitTicket, 5);
            submitTicket.setTextColor(ZDThemeUtil.getColor(COLOR_ON_PRIMARY));

            submitTicketView.findViewById(R.id.submit_ticket).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(interactionListener.isSaleIqEnabled()){
                        interactionListener.openSaleIqChat();
                    }else {
                        try {
                            // The listener receives a copy rather than the bound message; if
                            // cloning throws, nothing is submitted.
                            ZDMessage nmMessage = message.clone();
                            // The reply's text is parsed as JSON and its "message" entry becomes
                            // the ticket answer, e.g. {"message":"Printer jams"} submits "Printer
                            // jams"; without that entry, an empty answer is sent.
                            Hashtable hAnswer = replyMessage != null ? gson.fromJson(replyMessage.getChat().getText(), Hashtable.class) : null;
                            if (hAnswer != null) {
                                String testAnswerObject = (String) hAnswer.get("message");
                                if (testAnswerObject !=null) {
                                    interactionListener.submitTicket(nmMessage, testAnswerObject, "");
                                    return;
                                }
                            }
                            interactionListener.submitTicket(nmMessage, "", "");
                        }catch (CloneNotSupportedException ignore){}
                    }
                }
            });
        }

        richTextEditor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Return false to allow the event to continue propagating
                return false;
            }
        });

        richTextEditor.setBackgroundColor(Color.TRANSPARENT);
        // Content is parsed on each bind; a null result, as Gson gives for empty input, returns
        // early and leaves the editor's earlier content and listener as they were.
        Hashtable hRichText = gson.fromJson(itemView.getContent(), Hashtable.class);
        if (hRichText == null) {
            return;
        }
        String html;
        Object source = hRichText.get("source");
        Object text = hRichText.get("text");
        // With both keys, source becomes an HTML-escaped href and text the link label, e.g. source
        // "a?b&c" and text "Guide" give <a href="a?b&amp;c">Guide</a>. With only one key, that
        // value goes to the editor as HTML, and with neither, setContent is not called.
        if(source !=null && text != null) {
            html = "<a href=\"" + TextUtils.htmlEncode(source.toString()) + "\">" + text + "</a>";
            richTextEditor.setContent(html);
        }else if(source != null){
            html = source.toString();
            richTextEditor.setContent(html);
        }else if(text != null){
            html = text.toString();
            richTextEditor.setContent(html);
        }

        // The editor queries these methods for styling, so theme colours are read when it asks
        // rather than when bind runs.
        richTextEditor.setOnEditListener(new ZDEditorUtils.EditorListener() {
            @Override
            public String showMoreTextColor() {
                return ViewStyles.toHexColor(ZDThemeUtil.getColor(COLOR_ACCENT));
            }

            @Override
            public String bubbleBackground() {
                // Masking with 0xffffff drops the alpha byte so the colour prints as six hex
                // digits, e.g. 0xFF202020 gives "#202020".
                return String.format("#%06x", ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND)& 0xffffff);
            }

            @Override
            public String bubbleDirection() {
                // Direction 0 is left-to-right, so left-to-right locales get "left" and
                // right-to-left locales get "right".
                return TextUtilsCompat.getLayoutDirectionFromLocale(rootView.getResources().getConfiguration().locale) == 0 ? "left" : "right";
            }

            @Override
            public String getEditorTextColor() {
                return ViewStyles.toHexColor(ZDThemeUtil.getColor(TEXT_COLOR_PRIMARY));
            }
        });
    }
}
