/*
 * Renders one chat message row: a header with sender name and group date, a time stamp, an actor
 * avatar, and a container holding an optional error line, a rich-text view of the message and an
 * optional footer button. bind resets the row and fills the header fields. It then calls
 * bindErrorAndDate, which clears the container, adds the error first and calls bindRichMessage.
 * bindRichMessage binds the header fields again, places the rich-text view tagged with the message
 * id and may append the footer. The footer button either opens a chat through the event interface
 * or submits a ticket built from a copy of the message and text read from the previous message.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDEditorUtils;
import com.zoho.desk.conversation.ZDRichTextEditor;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.Hashtable;

public class ChatMessageViewHolder2 extends RecyclerView.ViewHolder {

    public final LayoutInflater layoutInflater;
    public final LinearLayout container;
    public final TextView date, groupDate, senderName;
    public final ImageView actorPicture;
    public final ZDChatInteractionEventInterface eventInterface;
    /**
     * One Gson per holder, reached from the click listener through getGson to parse the previous
     * message's text.
     */
    public final Gson gson = new Gson();
    public ChatMessageViewHolder2(@NonNull View itemView, ChatViewModel chatViewModel, ZDChatInteractionEventInterface eventInterface, ChatItemListener chatItemActionInterface) {
        super(itemView);
        layoutInflater = LayoutInflater.from(itemView.getContext());
        container = itemView.findViewById(R.id.container);
        date = itemView.findViewById(R.id.date);
        groupDate = itemView.findViewById(R.id.group_date);
        senderName = itemView.findViewById(R.id.sender_name);
        actorPicture = itemView.findViewById(R.id.actor_picture);
        this.eventInterface = eventInterface;
        // Header text colours are set once at creation, not on each bind.
        senderName.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        date.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        groupDate.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
    }

    /**
     * Converts density-independent pixels by the screen density; for example 20 dp at density 2.0
     * gives 40 px.
     */
    public float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public final void bindDate(ZDChat chat) {
        // In SimpleDateFormat notation "hh:mm a" is 12-hour time with an AM/PM marker, so 14:05
        // shows as "02:05 PM".
        date.setText(ZDDateUtil.convertMillisToString(chat.getCreatedTime(), "hh:mm a"));
    }

    public final void bindActorPicture(ZDMessage zdMessage) {
        ZDChat zdChat = zdMessage.getChat();
        // INVISIBLE, unlike GONE, keeps the avatar's space, so rows without a shown avatar keep
        // the same layout.
        actorPicture.setVisibility(zdMessage.isCanShowActor() ? View.VISIBLE : View.INVISIBLE);

        // Glide is only started for a non-empty URL; otherwise any earlier load is cleared and
        // the image emptied.
        if (zdChat.getActorInfo().getPhotoUrl() != null && !zdChat.getActorInfo().getPhotoUrl().isEmpty()) {
            Glide.with(actorPicture).load(zdChat.getActorInfo().getPhotoUrl()).into(actorPicture);
        } else {
            Glide.with(actorPicture).clear(actorPicture);
            actorPicture.setImageDrawable(null);
        }
    }

    /**
     * With a previous message, the sender name shows only when the previous chat was skipped or
     * its actor id differs. A group date header shows when canShowDate allows, and that also
     * forces the name visible. The first row, with no previous message, always shows the name and
     * never a group date.
     */
    public final void bindHeader(ZDMessage zdMessage, @Nullable ZDMessage previousMessage) {
        if (previousMessage != null) {
            // The current actor id must be non-null, as equals is called on it.
            if (previousMessage.getChat().isSkipped() || !(zdMessage.getChat().getActorInfo().getId().equals(previousMessage.getChat().getActorInfo().getId()))) {

                senderName.setVisibility(View.VISIBLE);
            } else {
                senderName.setVisibility(View.GONE);
            }

            if (ZDDateUtil.canShowDate(previousMessage.getChat().getCreatedTime(), zdMessage.getChat().getCreatedTime())) {
                groupDate.setText(ZDDateUtil.relativeTime(ZDDateUtil.convertStringToDate(zdMessage.getChat().getCreatedTime()), groupDate.getContext()));
                groupDate.setVisibility(View.VISIBLE);
                // A new date group shows the sender label again even when the actor is unchanged.
                senderName.setVisibility(View.VISIBLE);
            } else {
                groupDate.setVisibility(View.GONE);
            }
        } else {
            // The cast assumes senderName sits in a ConstraintLayout; goneTopMargin only takes
            // effect while the view it is constrained to is GONE.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) senderName.getLayoutParams();
            layoutParams.goneTopMargin = Math.round(dpToPx(20, senderName.getContext()));
            senderName.setLayoutParams(layoutParams);
            senderName.setVisibility(View.VISIBLE);
            groupDate.setVisibility(View.GONE);

        }
    }

    /**
     * A fresh error view is inflated on every call but attached only for a non-empty message, at
     * index 0 so it sits above the rich-text content; getErrorMessage must not return null.
     */
    public void showErrorMessage(ZDChat chat) {
        TextView error = (TextView) layoutInflater.inflate(R.layout.zd_error_item, container, false);
        if (chat.getErrorMessage().isEmpty()) {
            error.setVisibility(View.GONE);
        } else {
            error.setText(chat.getErrorMessage());
            error.setVisibility(View.VISIBLE);
            container.addView(error, 0);
        }

    }

    public final void bindSenderName(ZDMessage zdMessage) {
        ZDChat zdChat = zdMessage.getChat();
        senderName.setText(zdChat.getActorInfo().getName());
    }

    /**
     * bindHeader, the date and the avatar are bound here and again in bindRichMessage; the second
     * pass sets the final state and also applies date visibility.
     */
    public void bind(ZDMessage zdMessage, @Nullable ZDMessage previousMessage) {
        bindHeader(zdMessage, previousMessage);
        ZDChat zdChat = zdMessage.getChat();
        container.removeAllViews();
        container.setBackground(null);
        date.setText("");
        // An empty message id leaves the time blank.
        if (!zdChat.getMessageId().isEmpty()) {
            bindDate(zdChat);
        } else {
            date.setText("");
        }
        bindActorPicture(zdMessage);
        bindSenderName(zdMessage);
        bindErrorAndDate(zdMessage, previousMessage);
    }

    public final void bindErrorAndDate(ZDMessage zdMessage, @Nullable ZDMessage previousMessage) {
        ZDChat chat = zdMessage.getChat();
        // Clearing here means that, when reached from bind, the tag lookups in bindRichMessage
        // find no earlier editor or footer, so both are inflated anew.
        container.removeAllViews();
        showErrorMessage(chat);
        bindRichMessage(zdMessage, previousMessage);
    }

    public void bindRichMessage(ZDMessage zdMessage, @Nullable ZDMessage previousMessage) {
        bindHeader(zdMessage, previousMessage);
        ZDChat zdChat = zdMessage.getChat();
        date.setText("");
        if (!zdChat.getMessageId().isEmpty()) {
            bindDate(zdChat);
        } else {
            date.setText("");
        }
        bindActorPicture(zdMessage);
        bindSenderName(zdMessage);
        // Date visibility follows isCanShowDate alone, even when the text was set above.
        date.setVisibility(zdMessage.isCanShowDate() ? View.VISIBLE : View.GONE);

        String tag = zdChat.getMessageId();
        // Tagging the editor with the message id lets a call on an uncleared container update the
        // existing view instead of adding a second one.
        ZDRichTextEditor zdRichTextEditor = container.findViewWithTag(tag);

        if (zdRichTextEditor == null) {

            zdRichTextEditor = (ZDRichTextEditor) layoutInflater.inflate(R.layout.zd_richtext_item, container, false);

            zdRichTextEditor.setTag(tag);
            container.addView(zdRichTextEditor);
        }

        zdRichTextEditor.setBackgroundColor(Color.TRANSPARENT);
        zdRichTextEditor.setContent(zdChat.getMessage());
        zdRichTextEditor.setOnEditListener(new ZDEditorUtils.EditorListener() {
            @Override
            public String bubbleBackground() {
                // Masking with 0xFFFFFF drops the alpha byte and %06x pads to six hex digits, so
                // 0xFF00FF00 becomes "#00ff00".
                return String.format("#%06x", (0xFFFFFF & ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND)));
            }

            @Override
            public String bubbleDirection() {
                // Left-to-right locales get a "left" bubble, right-to-left ones "right".
                if (TextUtilsCompat.getLayoutDirectionFromLocale(getContainer(ChatMessageViewHolder2.this).getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_LTR)
                    return "left";
                else
                    return "right";

            }

            @Override
            public String getEditorTextColor() {
                return ViewStyles.toHexColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
            }

            @Override
            public String showMoreTextColor() {
                return ViewStyles.toHexColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT));
            }
        });
        LinearLayout view = container.findViewWithTag("submitTicket");
        // The "submitTicket" tag keeps the footer from being added twice; it appears only when the
        // chat asks for it.
        if (zdMessage.getChat().isShowSubmitTicket() && view == null) {
            LinearLayout zdSubmitTicketLayout = (LinearLayout) layoutInflater.inflate(R.layout.zd_submit_ticket, container, false);
            zdSubmitTicketLayout.setTag("submitTicket");
            TextView footer = zdSubmitTicketLayout.findViewById(R.id.submit_as_ticket);
            footer.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
            container.addView(zdSubmitTicketLayout);
            // When isSaleIqEnabled is true the button and footer take the chat-with-agent labels;
            // otherwise they take the ticket labels.
            if(eventInterface.isSaleIqEnabled()) {
                ((TextView) zdSubmitTicketLayout.findViewById(R.id.submit_ticket)).setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_AGENT));
                footer.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.ASK_AGENT));
            }else {
                ((TextView) zdSubmitTicketLayout.findViewById(R.id.submit_ticket)).setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT_TICKET));
                footer.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT_AS_TICKET));
            }
            Button submitTicket = zdSubmitTicketLayout.findViewById(R.id.submit_ticket);
            ViewStyles.setRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), submitTicket, 5);
            submitTicket.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY));
            zdSubmitTicketLayout.findViewById(R.id.submit_ticket).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is read again at click time; when true the chat opens and no ticket
                    // is sent.
                    if(getEventInterface(ChatMessageViewHolder2.this).isSaleIqEnabled()){
                        getEventInterface(ChatMessageViewHolder2.this).openSaleIqChat();
                        return;
                    }
                    try {
                        // The message is cloned before it is passed on; if cloning throws, the
                        // exception is swallowed and nothing is submitted.
                        ZDMessage message = zdMessage.clone();
                        String messageText = "";
                        // The previous message's text is parsed as JSON, and a string under
                        // "message" becomes the ticket text. For example, {"message":"Need help"}
                        // submits "Need help", while no previous message or no such key submits an
                        // empty string.
                        Hashtable table = previousMessage == null ? null : getGson(ChatMessageViewHolder2.this).fromJson(previousMessage.getChat().getText(), Hashtable.class);
                        if (table != null) {
                            String message1 = (String) table.get("message");
                            if (message1 != null) {
                                getEventInterface(ChatMessageViewHolder2.this).submitTicket(message, message1, "");
                                return;
                            }
                        }
                        getEventInterface(ChatMessageViewHolder2.this).submitTicket(message, messageText, "");

                    } catch (CloneNotSupportedException e) {

                    }


                }
            });
            // The container gets the window-colour background only in the pass that adds the
            // footer.
            ViewStyles.setFilledBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND), container);
        }

    }
    /**
     * Static accessors used by the anonymous listeners to reach the holder's fields.
     */
    public static ZDChatInteractionEventInterface getEventInterface(ChatMessageViewHolder2 holder) {
        return holder.eventInterface;
    }

    public static LinearLayout getContainer(ChatMessageViewHolder2 holder) {
        return holder.container;
    }

    public static Gson getGson(ChatMessageViewHolder2 holder){
        return holder.gson;
    }
}
