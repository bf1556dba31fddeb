/*
 * Renders a chat message whose body is rich text. It shows a header with the sender name and an
 * optional date-group label, the actor picture, the send time, an optional error line and a
 * ZDRichTextEditor holding the content. bind resets the header, container and time, then calls
 * rebind, which empties the container again, adds the error view and calls bindRichText.
 * bindRichText repeats the header, time, picture and name steps, then reuses or inflates an editor
 * tagged with the message id. The editor's content comes from the "message" key of the chat's JSON
 * text, and an anonymous listener gives it theme colors and the bubble direction.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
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
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.Hashtable;

public class RichTextViewHolder extends RecyclerView.ViewHolder{

    public final TextView dateText,groupDateText,senderNameText;
    public final LayoutInflater inflater;
    public final LinearLayout container;
    public final ImageView actorPicture;

    /**
     * Looks up the child views once and tints the three header texts with the theme's hint color.
     */
    public RichTextViewHolder(@NonNull View itemView, ChatViewModel chatWindow, ZDChatInteractionEventInterface listener, ChatItemListener chatItemListener) {
        super(itemView);

        inflater = LayoutInflater.from(itemView.getContext());
        container = itemView.findViewById(R.id.container);
        dateText = itemView.findViewById(R.id.date);
        groupDateText = itemView.findViewById(R.id.group_date);

        senderNameText = itemView.findViewById(R.id.sender_name);
        actorPicture = itemView.findViewById(R.id.actor_picture);

        senderNameText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        dateText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        groupDateText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));

    }

    public final void updateTime(ZDChat chat) {
        // The pattern asks for a 12-hour time with an AM/PM marker.
        dateText.setText(ZDDateUtil.convertMillisToString(chat.getCreatedTime(), "hh:mm a"));
    }

    public final void bindActorPicture(ZDMessage item) {
        ZDChat chat = item.getChat();
        // INVISIBLE rather than GONE keeps the picture's space in the layout when the actor is not
        // shown.
        actorPicture.setVisibility(item.isCanShowActor() ? View.VISIBLE : View.INVISIBLE);
        if (chat.getActorInfo().getPhotoUrl() != null && !chat.getActorInfo().getPhotoUrl().isEmpty()) {
            // Loads only when a URL is present. With no URL, the picture is cleared so a
            // recycled holder shows none.
            Glide.with(actorPicture).load(chat.getActorInfo().getPhotoUrl()).into(actorPicture);
        } else {
            Glide.with(actorPicture).clear(actorPicture);
            actorPicture.setImageDrawable(null);
        }
    }

    /**
     * Hides the name when the previous chat was not skipped and has the same actor id, but a new
     * date group forces both the group label and the name visible. With no previous item the name
     * shows, the group label hides, and the name's gone-top margin is set to 20dp.
     */
    public final void bindSenderHeader(ZDMessage currItem, @Nullable ZDMessage prevItem) {

        ZDChat prevChat;

        if (prevItem != null) {
            prevChat = prevItem.getChat();
            // A skipped previous chat does not count as the same sender, so the name shows again
            // after it.
            if (!prevChat.isSkipped() && currItem.getChat().getActorInfo().getId().equals(prevChat.getActorInfo().getId())) {
                senderNameText.setVisibility(View.GONE);
            } else {
                senderNameText.setVisibility(View.VISIBLE);
            }
            // When canShowDate allows it for the two created times, the label shows the current
            // chat's time relative to now.
            if (ZDDateUtil.canShowDate(prevChat.getCreatedTime(), currItem.getChat().getCreatedTime())) {
                groupDateText.setText(ZDDateUtil.relativeTime(ZDDateUtil.convertStringToDate(currItem.getChat().getCreatedTime()), groupDateText.getContext()));
                groupDateText.setVisibility(View.VISIBLE);
                senderNameText.setVisibility(View.VISIBLE);
            } else {
                groupDateText.setVisibility(View.GONE);
            }

        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) senderNameText.getLayoutParams();
            // Converts 20dp to pixels and rounds to whole pixels, because layout margins are
            // integers.
            lp.goneTopMargin = Math.round(ViewStyles.dpToPx(20,senderNameText.getContext()));
            senderNameText.setLayoutParams(lp);
            senderNameText.setVisibility(View.VISIBLE);
            groupDateText.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates a new error TextView on each call. It is inserted at index 0, above the editor,
     * only when the error message is non-empty; otherwise it is never attached.
     */
    public void addErrorView(ZDChat item) {
        TextView error = (TextView) inflater.inflate(R.layout.zd_error_item, container, false);
        if (item.getErrorMessage().isEmpty()) {
            error.setVisibility(View.GONE);
        }else{
            error.setText(item.getErrorMessage());
            error.setVisibility(View.VISIBLE);
            container.addView(error,0);
        }
    }

    public final void bindSenderName(ZDMessage item) {
        ZDChat chat = item.getChat();
        senderNameText.setText(chat.getActorInfo().getName());
    }

    /**
     * Full bind: header, emptied container with no background, then time, picture and name. rebind
     * then builds the body, and bindRichText runs the header and time steps a second time.
     */
    public void bind(ZDMessage currItem, @Nullable ZDMessage prevItem) {
        bindSenderHeader(currItem,prevItem);

        ZDChat chat = currItem.getChat();
        container.removeAllViews();
        container.setBackground(null);
        dateText.setText("");

        // An empty message id leaves the time blank.
        if (!chat.getMessageId().isEmpty()) {
            updateTime(chat);
        } else {
            dateText.setText("");
        }

        bindActorPicture(currItem);
        bindSenderName(currItem);
        rebind(currItem,prevItem);
    }

    /**
     * Empties the container before adding the error view, so the error and editor shown belong
     * only to this message.
     */
    public final void rebind(ZDMessage currItem, @Nullable ZDMessage prevItem) {
        ZDChat chat = currItem.getChat();
        container.removeAllViews();
        addErrorView(chat);
        bindRichText(currItem,prevItem);
    }

    /**
     * Binds header and time details, then fills the editor. It needs the container already
     * prepared by rebind when called through bind.
     */
    public void bindRichText(ZDMessage currItem,@Nullable ZDMessage prevItem) {

        bindSenderHeader(currItem,prevItem);
        ZDChat chat = currItem.getChat();
        dateText.setText("");

        if (!chat.getMessageId().isEmpty()) {
            updateTime(chat);
        } else {
            dateText.setText("");
        }

        bindActorPicture(currItem);
        bindSenderName(currItem);
        // The time line shows only when the message allows it.
        dateText.setVisibility(currItem.isCanShowDate() ? View.VISIBLE : View.GONE);
        String messageId = chat.getMessageId();

        // Reuse the editor already added for this message, if any
        ZDRichTextEditor editor = container.findViewWithTag(messageId);
        // After rebind the container holds at most the error view, so through bind the lookup
        // finds nothing and a new editor is inflated.
        if (editor == null) {
            editor = (ZDRichTextEditor) inflater.inflate(R.layout.zd_richtext_item, container, false);
            editor.setTag(messageId);
            container.addView(editor);
        }

        editor.setBackgroundColor(Color.TRANSPARENT);

        String text = chat.getText();
        // The text is parsed as JSON into a raw Hashtable. A null result, which Gson returns for
        // empty input, stops the bind before content and listener are set.
        Hashtable map = new Gson().fromJson(text, Hashtable.class);
        if (map == null) return;

        // Falls back to the chat's plain message when the JSON has no "message" key.
        String message = map.get("message")!=null? map.get("message").toString():chat.getMessage();
        // Skipping setContent when the text is unchanged avoids reloading the same content on
        // repeated binds.
        if (!message.equals(editor.getContent()))
            editor.setContent(message);

        editor.setOnEditListener(new ZDEditorUtils.EditorListener() {

            @Override
            public String getEditorTextColor() {
                return ViewStyles.toHexColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
            }

            @Override
            public String bubbleDirection() {
                // Left-to-right locales give "left", right-to-left ones "right".
                boolean isLTR = TextUtilsCompat.getLayoutDirectionFromLocale(itemView.getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_LTR;
                return isLTR ?  "left" : "right";
            }

            @Override
            public String bubbleBackground() {
                // Masks off the alpha byte and prints the RGB as six lowercase hex digits, e.g.
                // 0xFFFAFAFA becomes "#fafafa".
                return String.format("#%06x", (0xFFFFFF & ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND)));

            }

            @Override
            public String showMoreTextColor() {
                return  ViewStyles.toHexColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT));
            }
        });

    }

}
