/*
 * Renders a message sent by the user on the right side of the chat list, either as a plain text
 * bubble that collapses to five lines with a show-more toggle, or by turning structured layouts
 * into a card carousel or a comma-joined summary shown in a rich-text editor. bind drives the
 * flow: it sets name and group-date visibility from the next message, clears the container, then
 * bindMessage picks the text or layout path, and the text and rich-text paths call bindError.
 * Child views are looked up by tags built from the chat index plus "text" or "layout", so a rebind
 * reuses them instead of adding duplicates. The view model, interaction listener and page callback
 * are handed on to the card builder and the message-action helper.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDEditorUtils;
import com.zoho.desk.conversation.ZDRichTextEditor;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.CardItemBuilder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.CarouselBuilder;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatLayoutUtil;
import com.zoho.desk.conversation.util.GCTextView;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public class RightChatViewHolder extends RecyclerView.ViewHolder {

    final public LinearLayout rightContainer;
    public final ImageView errorIcon;
    public final ChatViewModel chatWindow;
    final public LayoutInflater inflater;
    public final TextView nameView, dateView;
    public final TextView groupDateView;
    /**
     * Adapter position of the bound item, written by both bind and bindMessage; the show-more
     * click reports the position captured at bind time rather than this field.
     */
    public int position;
    public ChatItemListener pageCallback;
    public ZDChatInteractionEventInterface interactionListener;
    public String defaultText = "";


    public RightChatViewHolder(@NonNull View itemView, ChatViewModel chatWindow, ZDChatInteractionEventInterface interactionListener, ChatItemListener pageCallback) {
        super(itemView);
        inflater = LayoutInflater.from(itemView.getContext());
        rightContainer = itemView.findViewById(R.id.right_container);
        nameView = itemView.findViewById(R.id.name);
        errorIcon = itemView.findViewById(R.id.error_icon);
        groupDateView = itemView.findViewById(R.id.group_date);
        dateView = itemView.findViewById(R.id.date);
        this.chatWindow = chatWindow;
        this.interactionListener = interactionListener;
        this.pageCallback = pageCallback;
    }

    /**
     * Parses the chat text as JSON into a map and prefers its "message" entry, falling back to
     * chat.getMessage() when the text parses to null or has no such key. The result is
     * HTML-escaped because it is handed to the rich-text editor, so "a<b" becomes "a&lt;b".
     */
    public final String getMessageText(ZDChat chat) {
        Gson gson = new Gson();
        Hashtable<String, Object> data = gson.fromJson(chat.getText(), Hashtable.class);
        if (data != null) {
            String message = (String) data.get("message");

            if (message != null) {
                return TextUtils.htmlEncode(message);
            }
        }
        return TextUtils.htmlEncode(chat.getMessage());
    }

    /**
     * Same lookup as getMessageText but without escaping, because the result goes straight into a
     * TextView as plain text.
     */
    private String getPlainMessageText(ZDChat chat) {
        Hashtable<String, Object> data = new Gson().fromJson(chat.getText(), Hashtable.class);
        Object message = data != null ? data.get("message") : null;
        return message != null ? (String) message : chat.getMessage();
    }

    /**
     * Underlines the whole string, from index 0 to its length, with span flags 0; used for the
     * show-more and show-less toggle label.
     */
    public final void setUnderlinedText(TextView textView, String value) {
        SpannableString spannableString = new SpannableString(value);
        spannableString.setSpan(
                new UnderlineSpan(),
                0,
                spannableString.length(),0
        );
        textView.setText(spannableString);
    }

    /**
     * Builds the content for non-text messages. A CARD layout becomes a horizontal carousel, while
     * AUDIO, IMAGE, VIDEO, BUTTON and EMOJI layouts only add their label to a comma-separated
     * summary. If any summary was built, it overwrites the chat's message and is rendered as rich
     * text, so two buttons labelled "Yes" and "No" end up showing "Yes, No".
     */
    public final void bindLayoutDetails(ZDMessage message, View view, @Nullable ZDMessage previousMessage) {
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        dateView.setVisibility(message.isCanShowDate() ? View.VISIBLE : View.GONE);
        ArrayList<ZDLayoutDetail> layouts = new ArrayList<>(message.getLayouts());
        LinearLayout hLayout;
        StringBuilder finalComp = new StringBuilder();
        for (ZDLayoutDetail layoutDetail : layouts) {
            switch (layoutDetail.getType()) {
                case "CARD":
                    ViewStyles.setTopRightSquareBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), rightContainer);
                    HorizontalScrollView hScroll = rightContainer.findViewById(R.id.h_scroll);


                    // The first card of a bind finds no scroll view, so the container is cleared
                    // and a carousel is added. Later cards in the same message reuse that
                    // carousel, so all of the message's cards land in one row.
                    if (null == hScroll) {
                        rightContainer.removeAllViews();
                        hLayout = CarouselBuilder.addCarousel(inflater, view, rightContainer);
                        hLayout.setId(R.id.audio_carousel);
                    } else {
                        hLayout = hScroll.findViewById(R.id.audio_carousel);
                    }
                    hLayout.setPadding(ViewStyles.dpToPxInt(0, hLayout.getContext()),ViewStyles.dpToPxInt(8, hLayout.getContext()),ViewStyles.dpToPxInt(0, hLayout.getContext()),0);
                    // The listener passed to the card builder ignores every callback, so card taps
                    // inside this user bubble do not request pages or trigger message actions.
                    CardItemBuilder.bindCard(inflater, new ChatItemListener() {
                        @Override
                        public ZDMessage getPlaceholderMessage() {
                            return null;
                        }

                        @Override
                        public void onPageRequested(int page) {

                        }

                        @Override
                        public void onMessageAction(ZDMessage message, int position, String category) {
                        }
                    }, hLayout, chatWindow, message, layoutDetail, interactionListener);


                    break;
                case "AUDIO":
                case "IMAGE":
                case "VIDEO":
                case "BUTTON":
                    Gson gson = new Gson();
                    Hashtable<String, Object> data = gson.fromJson(layoutDetail.getContent(), Hashtable.class);
                    // value and action must be present even though only the text label is shown
                    data.get("value").toString();
                    data.get("action").toString();
                    String label = data.get("text").toString();

                    if (finalComp.length() > 0) finalComp.append(", ");
                    finalComp.append(label);

                    break;
                // An emoji choice is shown as its emoji from the "labels" map followed directly by
                // the text label. A missing "labels" map or "emoji" entry gives a
                // NullPointerException or the text "null".
                case "EMOJI":
                    gson = new Gson();
                    data = gson.fromJson(layoutDetail.getContent(), Hashtable.class);
                    data.get("value").toString();
                    data.get("action").toString();
                    label = data.get("text").toString();
                    LinkedTreeMap<String, String> labels = (LinkedTreeMap<String, String>) data.get("labels");
                    String emoji = labels.get("emoji");

                    if (finalComp.length() > 0) finalComp.append(", ");
                    finalComp.append(emoji).append(label);

                    break;
            }
        }

        // Only summarised layouts reach this point with content. A message made only of cards
        // leaves finalComp empty, so the chat message is not replaced and no rich-text view is
        // added.
        if (finalComp.length() > 0) {
            message.getChat().setMessage(finalComp.toString());
            bindRichText(message, previousMessage, message.getChat());
        }

    }

    /**
     * The name is hidden when the next item comes from the same actor and is not an INFO entry.
     * The group date is shown when ZDDateUtil.canShowDate reports that the next item's time and
     * this one's fall in different groups. With no next item, the group date is hidden and the
     * name's gone-top margin is set to 20dp.
     */
    public final void bindDateAndName(ZDMessage message, @Nullable ZDMessage nextMessage) {
        nameView.setVisibility(View.VISIBLE);
        if (nextMessage != null) {
            if (message.getChat().getActorInfo().getId().equals(nextMessage.getChat().getActorInfo().getId()) && !nextMessage.getChat().getType().equals("INFO")) {
                nameView.setVisibility(View.GONE);
            }
            if (ZDDateUtil.canShowDate(nextMessage.getChat().getCreatedTime(), message.getChat().getCreatedTime())) {
                groupDateView.setText(ZDDateUtil.relativeTime(ZDDateUtil.convertStringToDate(message.getChat().getCreatedTime()), groupDateView.getContext()));
                groupDateView.setVisibility(View.VISIBLE);
            } else {
                groupDateView.setVisibility(View.GONE);
            }
        } else {
            groupDateView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) nameView.getLayoutParams();
            params.goneTopMargin = Math.round(ViewStyles.dpToPx(20, nameView.getContext()));
            nameView.setLayoutParams(params);
        }
    }

    /**
     * The order matters here: visibility is settled from the neighbour first, then the container
     * is emptied so the tag lookups in bindMessage start from an empty container. The fade-in
     * animation restarts on every bind, including rebinds of a recycled row.
     */
    public void bind(ZDMessage message, @Nullable ZDMessage nextMessage, final int position) {
        bindDateAndName(message, nextMessage);
        rightContainer.removeAllViews();
        bindMessage(message, nextMessage, position);
        nameView.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.YOU));
        rightContainer.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zd_right_fade_in);
        itemView.startAnimation(animation);
        nameView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        groupDateView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        dateView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));

        this.position = position;
    }

    /**
     * Reuses the editor tagged with the chat index plus "layout" (index 7 gives "7layout") or
     * inflates a new one. It is only attached when no plain-text bubble tagged "7text" already
     * sits in the container. Nothing is drawn when the message is empty.
     */
    public final void bindRichText(ZDMessage message, @Nullable ZDMessage nextMessage, ZDChat chat) {

        if (!chat.getMessage().isEmpty()) {
            ZDRichTextEditor layout = rightContainer.findViewWithTag(message.getChat().getIndex() + "layout");
            if (layout == null) {
                layout = (ZDRichTextEditor) inflater.inflate(R.layout.zd_richtext_item, rightContainer, false);
                layout.setTag(message.getChat().getIndex() + "layout");
                if (null == rightContainer.findViewWithTag(message.getChat().getIndex() + "text")) {
                    rightContainer.addView(layout);
                }
            }
            bindError(message, nextMessage, chat);
            // The container's accent background shows through because the editor's own background
            // is cleared. Colors and bubble direction are passed to the editor as hex strings via
            // the listener.
            layout.setBackground(null);
            layout.setBackgroundColor(Color.TRANSPARENT);
            layout.setContent(getMessageText(chat));
            layout.setOnEditListener(new ZDEditorUtils.EditorListener() {

                @Override
                public String bubbleBackground() {
                    return ViewStyles.toHexColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT));
                }

                private boolean hasRTLLang() {
                    return TextUtilsCompat.getLayoutDirectionFromLocale(rightContainer.getResources().getConfiguration().locale) == ViewCompat.LAYOUT_DIRECTION_LTR;
                }

                @Override
                public String bubbleDirection() {
                    // The editor receives "right" when hasRTLLang returns true and "left"
                    // otherwise.
                    return hasRTLLang() ? "right" : "left";
                }

                @Override
                public String getEditorTextColor() {
                    return ViewStyles.toHexColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY));
                }

                @Override
                public String showMoreTextColor() {
                    return ViewStyles.toHexColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT));
                }
            });
        }
    }

    /**
     * A message still being sent shows the localized sending label plus "...". Otherwise the
     * created time is formatted with "hh:mm a", so 2:05 in the afternoon shows as "02:05 PM".
     */
    public final void bindStatus(ZDChat chat) {
        if (chat.getStatus().equals("IN_PROGRESS")) {
            dateView.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SENDING) + "...");
        } else {
            dateView.setText(ZDDateUtil.convertMillisToString(chat.getCreatedTime(), "hh:mm a"));
        }
    }

    /**
     * TEXT chats take the plain bubble path. Every other type goes through bindLayoutDetails,
     * after removing any child tagged with the raw chat index when a CARD layout is present; that
     * tag is the index object itself, not one of the string tags.
     */
    public void bindMessage(ZDMessage message, @Nullable ZDMessage nextMessage, int position) {
        this.position = position;

        ZDChat chat = message.getChat();
        bindStatus(chat);
        dateView.setVisibility(View.VISIBLE);
        if (message.getChat().getType().equals("TEXT")) {
            bindTextMessage(message, nextMessage, chat);
        } else {
            for (ZDLayoutDetail layoutDetail : message.getLayouts()) {
                if (layoutDetail.getType().equals("CARD")) {
                    rightContainer.removeView(rightContainer.findViewWithTag(message.getChat().getIndex()));
                    break;
                }
            }
            bindLayoutDetails(message, itemView, nextMessage);
        }

    }

    /**
     * The bubble is tagged with the chat index plus "text" so bindRichText will not add a second
     * view for the same chat. The show-more view is looked up in the whole item rather than in the
     * bubble.
     */
    public final void bindTextMessage(ZDMessage message, @Nullable ZDMessage nextMessage, ZDChat chat) {

        if (!chat.getMessage().isEmpty()) {
            LinearLayout layout = rightContainer.findViewWithTag(message.getChat().getIndex() + "text");
            if (layout == null) {
                layout = (LinearLayout) inflater.inflate(R.layout.zd_text_item, rightContainer, false);
                layout.setTag(message.getChat().getIndex() + "text");
                rightContainer.addView(layout);
            }
            ViewStyles.setTopRightSquareBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), layout);
            GCTextView messageView = layout.findViewById(R.id.message);
            TextView showMoreView = itemView.findViewById(R.id.show_more);
            messageView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY));
            bindError(message, nextMessage, chat);
            messageView.setText(getPlainMessageText(chat));
            setUnderlinedText(showMoreView, ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SHOW_MORE));
            showMoreView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY));
            // The toggle expands or collapses the text and then reports the bound position through
            // pageCallback, as a page request, so the list can react to the changed height.
            showMoreView.setOnClickListener(v -> {
                // If the text reports more than five lines it is capped back to five and the label
                // returns to show-more; otherwise the cap is lifted and the label switches to
                // show-less.
                if (messageView.getLineCount() > 5) {
                    messageView.setMaxLines(5);
                    setUnderlinedText(showMoreView, ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SHOW_MORE));
                } else {
                    messageView.setMaxLines(Integer.MAX_VALUE);
                    setUnderlinedText(showMoreView, ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SHOW_LESS));
                }

                pageCallback.onPageRequested(position);
            });
            // After each layout, text over five lines is ellipsized at five. Text under five lines
            // hides the show-more toggle once the next global layout pass runs, and that listener
            // removes itself after firing. At exactly five lines the toggle's visibility is left
            // unchanged.
            messageView.setOnLayoutListener(new GCTextView.OnLayoutListener() {
                @Override
                public void onLayout2(TextView textView) {
                    if (textView.getLineCount() > 5) {
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setMaxLines(5);
                    } else if (textView.getLineCount() < 5) {
                        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                showMoreView.setVisibility(View.GONE);
                                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * A non-empty error message shows the icon and text, and tapping either opens the message
     * actions for this message with the final flag set to true. An empty message hides both, so a
     * recycled row does not keep an earlier error. getErrorMessage must not return null.
     */
    public final void bindError(ZDMessage message, @Nullable ZDMessage nextMessage, ZDChat chat) {
        TextView errorMessage = itemView.findViewById(R.id.error_message);

        if (!chat.getErrorMessage().isEmpty()) {

            errorMessage.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
            errorMessage.setText(chat.getErrorMessage());
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatLayoutUtil.showMessageActions(message, nextMessage, inflater, rightContainer, chatWindow, true);
                }
            };

            errorIcon.setOnClickListener(onClickListener);
            errorMessage.setOnClickListener(onClickListener);
        } else {
            errorMessage.setVisibility(View.GONE);
            errorIcon.setVisibility(View.GONE);
        }
    }
}
