/*
 * Binds one chat message row. bindMessage sets the actor header (sender name, photo, group date,
 * time), clears the row, then goes through resetLayouts and bindLayouts to renderLayouts.
 * renderLayouts walks the message's layout details in order and hands each one to a per-type
 * binder that adds views to the container. Along the way it calls renderDetail for INPUT layouts,
 * finds or creates a shared carousel for media, and adds the rating row when a URL layout is
 * present. The layoutType field and the INPUT result are the state carried between steps. Rating
 * clicks are reported through the event interface, and rated clones of the message go to the view
 * model.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.AudioViewBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.ButtonItemBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.ButtonViewBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.CardItemBuilder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.CarouselBuilder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.ConfirmButtonBuilder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.DateViewBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.FileAttachmentBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.ImageItemBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.InputBoxBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.RichTextBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.SeekBarBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.SkipButtonBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.TimeViewBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.TimeZoneDateTimeBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.UrlViewBinder;
import com.zoho.desk.conversation.chatwindow.adapter.viewtype.VideoItemBinder;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatLayoutUtil;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Holds the views of one recycled message row, looked up once at construction. Every bind reuses
 * them, so each bind must first clear what an earlier message left in the container and button
 * strip.
 */
public class ChatMessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Built from the row's context once and reused by bindRating and by the error icon's action
     * popup.
     */
    public final LayoutInflater inflater;
    public final LinearLayout containerLayout, buttonContainer;
    public final ImageView actorPicture;
    /**
     * The chat layout name of the message being bound. resetLayouts sets it before each render,
     * and renderLayouts passes it to RichTextBinder; it is empty until the first bind.
     */
    public String layoutType = "";
    public final TextView dateText, groupDateText, senderNameText;
    /**
     * The view model is handed to every binder and receives the rated copies of messages from the
     * rating buttons.
     */
    public final ChatViewModel chatAdapter;
    public final ZDChatInteractionEventInterface eventInterface;
    public final ChatItemListener eventHandler;

    public ChatMessageViewHolder(@NonNull View itemView, ChatViewModel chatAdapter, ZDChatInteractionEventInterface eventInterface, ChatItemListener eventHandler) {
        super(itemView);
        this.chatAdapter = chatAdapter;
        this.eventInterface = eventInterface;
        this.eventHandler = eventHandler;
        inflater = LayoutInflater.from(itemView.getContext());
        containerLayout = itemView.findViewById(R.id.container);
        buttonContainer = itemView.findViewById(R.id.button_container);
        dateText = itemView.findViewById(R.id.date);
        groupDateText = itemView.findViewById(R.id.group_date);
        senderNameText = itemView.findViewById(R.id.sender_name);
        actorPicture = itemView.findViewById(R.id.actor_picture);
    }
    /**
     * Multiplies by the screen density. For example, 10 dp on a density 3.0 screen gives 30.0 px;
     * callers round the result themselves.
     */
    public float dpToPx(float dp, Context context){
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Tries the requested id first, then the video, image and audio carousel ids in that order,
     * and returns the first match inside the scroll. It returns null only when none of the four is
     * present.
     */
    private LinearLayout findCarousel(HorizontalScrollView hScroll, int id) {
        LinearLayout carousel = hScroll.findViewById(id);
        if (carousel == null) carousel = hScroll.findViewById(R.id.video_carousel);
        if (carousel == null) carousel = hScroll.findViewById(R.id.image_carousel);
        if (carousel == null) carousel = hScroll.findViewById(R.id.audio_carousel);
        return carousel;
    }

    /**
     * Parses the layout content JSON into a Hashtable and switches on its "type" entry. SLIDER,
     * DATE, TIME and DATETIME are bound and the method returns "". FILE and the text-like kinds
     * return their type, so renderLayouts can pass it to a later SUBMIT button. Any other type
     * binds nothing and returns "".
     */
    public final String renderDetail(LayoutInflater inflater, View parent, ZDMessage chat, ZDLayoutDetail detail, ChatViewModel adapter) {
        ZDChat data = chat.getChat();
        String content = detail.getContent();
        Gson gson = new Gson();
        Hashtable<?, ?> contentHash = gson.fromJson(content, Hashtable.class);
        String actualType = contentHash.get("type").toString();
        switch (actualType) {
            case "SLIDER":
                // The slider is the only binder that receives the raw parsed content map rather
                // than reading the detail again.
                SeekBarBinder.bind(inflater,parent, data, detail, (Hashtable) contentHash, adapter,eventInterface, getAdapterPosition());
                break;
            case "DATE":
                DateViewBinder.bindDateView(inflater, parent, data, detail, adapter, eventInterface, getAdapterPosition());
                break;
            case "TIME":
                TimeViewBinder.bind(inflater,parent, data, detail, adapter, eventInterface, getAdapterPosition());
                break;
            case "FILE":
                // FILE takes the whole message and the content's "accept" entry, which is null
                // when the content has no such key.
                FileAttachmentBinder.bindFileUpload(inflater,parent, chat, adapter, eventInterface, (String) contentHash.get("accept"));
                return actualType;
            case "DATETIME":
                TimeZoneDateTimeBinder.bindTimeZoneDateTimeViews(inflater,parent, data, detail, adapter, eventInterface, getAdapterPosition());
                break;
            case "NUMBER":
            case "URL":
            case "TEXT":
            case "EMAIL":
            case "CURRENCY":
                // All five text-like kinds share one input box binder, which takes the whole
                // message rather than only its chat.
                InputBoxBinder.bindInputBox(inflater, parent, chat, detail, adapter);
                return actualType;
        }
        return "";
    }

    /**
     * Callers pass the button the user did not choose. That button is disabled and the help text
     * switches to the thanks label; the chosen button is handled by the caller.
     */
    public final void showRatingThanks(ImageView ratingBtn, TextView helpText){
        helpText.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.THANKS_FOR_RATING));
        ratingBtn.setClickable(false);
        ratingBtn.setEnabled(false);
    }

    /**
     * Finds the rating row by a tag made of the message id plus "rating", for example "42rating"
     * for id "42". A row already in the container is reused instead of a second one being added.
     */
    public final void bindRating(ZDMessage chat) {
        String tag = chat.getChat().getMessageId() + "rating";
        ConstraintLayout ratingHolder = containerLayout.findViewWithTag(tag);
        if(ratingHolder == null) {
            ratingHolder = (ConstraintLayout) inflater.inflate(R.layout.zd_happiness_rating, containerLayout, false);
            ratingHolder.setTag(tag);
            containerLayout.addView(ratingHolder);
        }
        ImageView upRating = ratingHolder.findViewById(R.id.up), downRating = ratingHolder.findViewById(R.id.down);
        // Both buttons get the same themed background built from three theme colours.
        ViewStyles.setStrokedSelectorBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), upRating);
        ViewStyles.setStrokedSelectorBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), downRating);
        TextView helpText = ratingHolder.findViewById(R.id.help);
        helpText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        helpText.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.IS_HELPFUL));

        // Disables the down button and the help prompt, then locks and selects itself, and reports
        // "up". It then gives the view model a clone of the message marked rated with rating 1.
        upRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRatingThanks(downRating, helpText);
                upRating.setClickable(false);
                upRating.setSelected(true);
                eventInterface.giveRating("up", chat);
                try {
                    ZDMessage item = chat.clone();
                    item.getChat().setRated(true);
                    item.getChat().setRating(1);
                    chatAdapter.addUpRatedChat(item);
                } catch (CloneNotSupportedException e) {
                }
            }
        });
        // After the same locking, it reports "down" and builds two clones. One is marked rated
        // with rating 0. The other is also rated 0 but turned into a DEFAULT message carrying the
        // no-info label with the submit-ticket flag set. Both clones, the new type and the
        // listener's placeholder message go to the view model together.
        downRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRatingThanks(upRating, helpText);
                downRating.setClickable(false);
                downRating.setSelected(true);
                eventInterface.giveRating("down", chat);
                try {
                    ZDMessage ratedItem = chat.clone();
                    ratedItem.getChat().setRated(true);
                    ratedItem.getChat().setRating(0);
                    ZDMessage clonedItem = chat.clone();
                    clonedItem.getChat().setShowSubmitTicket(true);
                    clonedItem.getChat().setRated(true);
                    clonedItem.getChat().setRating(0);
                    clonedItem.getChat().setType("DEFAULT");
                    clonedItem.getChat().setMessage(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.NO_INFO_FOUND));
                    chatAdapter.addDownRatedChats(eventHandler.getPlaceholderMessage(), ratedItem, clonedItem.getChat().getType(), clonedItem);
                } catch (CloneNotSupportedException e) {
                }

            }
        });
        // Restores state when a row is bound again. A rated message gets both buttons unclickable.
        // Rating 0 then selects down and rating 1 selects up; any other value leaves both
        // unselected.
        upRating.setClickable(!chat.getChat().isRated());
        downRating.setClickable(!chat.getChat().isRated());
        if (chat.getChat().getRating() == 0) {
            showRatingThanks(upRating, helpText);
            downRating.setClickable(false);
            downRating.setSelected(true);
        } else if (chat.getChat().getRating() == 1) {
            showRatingThanks(downRating, helpText);
            upRating.setClickable(false);
            upRating.setSelected(true);
        }
    }

    /**
     * Layouts are handled strictly in list order. The first media layout creates the shared
     * carousel, and each SUBMIT receives the type returned by the most recent INPUT before it.
     */
    public final void renderLayouts(ZDMessage message, View itemView, @Nullable ZDMessage previousMessage) {
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        bindError(message, previousMessage);
        dateText.setVisibility(message.isCanShowDate() ? View.VISIBLE : View.GONE);
        // This runs after bindActor, so this flag decides the picture's final visibility.
        // INVISIBLE rather than GONE keeps the picture's space in the row.
        actorPicture.setVisibility(message.isCanShowActor() ? View.VISIBLE : View.INVISIBLE );
        // Works on a copy of the message's layout list. The copy is the one passed to the padding
        // helper and to RichTextBinder.
        ArrayList<ZDLayoutDetail> layouts = new ArrayList<>(message.getLayouts());
        ViewStyles.applyLayoutPadding(layouts, message, containerLayout);
        boolean canShowRating = false;
        // Stays "" when no INPUT precedes a SUBMIT, or when the INPUT type returns "" from
        // renderDetail.
        String uploadView = "";
        for (ZDLayoutDetail detail : layouts) {
            switch (detail.getType()) {
                case "HTML":
                case "TEXT":
                    RichTextBinder.bind(inflater, itemView, message, previousMessage, detail, layoutType, layouts , eventInterface);
                    break;
                case "INPUT":
                    uploadView = renderDetail(inflater, itemView, message, detail, chatAdapter);
                    break;
                case "VIDEO":
                    // A message holds at most one horizontal scroll, so the first media layout
                    // creates it. Later media items look up their carousel by id inside it, or
                    // use the carousel already there when none has that id. CARD
                    // and AUDIO share the audio_carousel id, so cards and audio end up in the same
                    // strip.
                    HorizontalScrollView hScroll = containerLayout.findViewById(R.id.h_scroll);
                    // When no scroll exists yet, addCarousel creates one, and its carousel takes
                    // this layout's id so later items can find it.
                    LinearLayout carousel = hScroll == null ? CarouselBuilder.addCarousel(inflater,itemView,containerLayout) : findCarousel(hScroll, R.id.video_carousel);
                    if (hScroll == null) carousel.setId(R.id.video_carousel);
                    VideoItemBinder.bindVideoItem(inflater, eventHandler, carousel, chatAdapter, message, detail);
                    break;
                case "IMAGE":
                    hScroll = containerLayout.findViewById(R.id.h_scroll);
                    // For example, IMAGE after VIDEO finds the scroll, asks for image_carousel,
                    // finds none, and falls back to video_carousel. The image then joins the video
                    // strip.
                    carousel = hScroll == null ? CarouselBuilder.addCarousel(inflater,itemView,containerLayout) : findCarousel(hScroll, R.id.image_carousel);
                    if (hScroll == null) carousel.setId(R.id.image_carousel);
                    ImageItemBinder.bindImageItem(inflater, eventHandler, carousel, chatAdapter, message, detail);
                    break;
                case "CARD":
                    hScroll = containerLayout.findViewById(R.id.h_scroll);
                    carousel = hScroll == null ? CarouselBuilder.addCarousel(inflater,itemView,containerLayout) : findCarousel(hScroll, R.id.audio_carousel);
                    if (hScroll == null) carousel.setId(R.id.audio_carousel);
                    CardItemBuilder.bindCard(inflater, eventHandler, carousel, chatAdapter, message, detail, eventInterface);
                    break;
                case "AUDIO":
                    hScroll = containerLayout.findViewById(R.id.h_scroll);
                    carousel = hScroll == null ? CarouselBuilder.addCarousel(inflater,itemView,containerLayout) : findCarousel(hScroll, R.id.audio_carousel);
                    if (hScroll == null) carousel.setId(R.id.audio_carousel);
                    AudioViewBinder.addAudio(inflater, eventHandler, carousel, chatAdapter, message, detail);
                    break;
                case "EMOJI":
                    ButtonItemBinder.bindButtonItem(inflater, itemView, message, detail, chatAdapter);
                    break;
                case "URL":
                    UrlViewBinder.bind(inflater, itemView, detail, eventInterface);
                    canShowRating = true;
                    break;
                case "BUTTON":
                    Gson gson = new Gson();
                    // The button's action comes from its content JSON. A SKIP action, or a detail
                    // whose id is "skip", gets the skip binder. REPLY and SELECT get an ordinary
                    // button, and any other action adds nothing.
                    Hashtable<?, ?> contentHash = gson.fromJson(detail.getContent(), Hashtable.class);
                    String action = (String) contentHash.get("action");
                    if (action.equals("SKIP") || detail.getId().equals("skip")) {
                        SkipButtonBinder.bind(inflater, itemView, message, detail, chatAdapter, eventInterface, getAdapterPosition());
                    } else if (action.equals("REPLY") || action.equals("SELECT")) {
                        ButtonViewBinder.addButton(inflater, itemView, message, detail, chatAdapter);
                    }
                    break;
                case "SUBMIT":
                    // Receives the type from the latest earlier INPUT, or "" if there was none.
                    ConfirmButtonBuilder.addConfirmButton(inflater, itemView, message , chatAdapter, uploadView);
                    break;
            }
        }

        // Only URL layouts are followed by the helpfulness rating row
        if (canShowRating) {
            bindRating(message);
        }
    }

    /**
     * With a previous message, the sender name shows when the previous message was skipped or came
     * from a different actor id. When ZDDateUtil reports a date break, the group date is set to a
     * relative time and the picture and name are forced visible. The first row (no previous
     * message) shows the name, hides the group date and keeps the picture's space empty.
     */
    public final void bindActor(ZDMessage chat,  @Nullable ZDMessage previousMessage) {
        if (previousMessage != null){
            actorPicture.setVisibility(chat.isCanShowActor() ? View.VISIBLE : View.INVISIBLE);
            if(previousMessage.getChat().isSkipped() || !chat.getChat().getActorInfo().getId().equals(previousMessage.getChat().getActorInfo().getId())) {
                senderNameText.setVisibility(View.VISIBLE);
            } else {
                senderNameText.setVisibility(View.GONE);
            }
            if(ZDDateUtil.canShowDate(previousMessage.getChat().getCreatedTime(), chat.getChat().getCreatedTime())) {
                groupDateText.setText(ZDDateUtil.relativeTime(ZDDateUtil.convertStringToDate(chat.getChat().getCreatedTime()), groupDateText.getContext()));
                groupDateText.setVisibility(View.VISIBLE);
                actorPicture.setVisibility(View.VISIBLE);
                senderNameText.setVisibility(View.VISIBLE);
            } else {
                groupDateText.setVisibility(View.GONE);
            }
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)senderNameText.getLayoutParams();
            // In ConstraintLayout, goneTopMargin applies only when the view this one is
            // constrained to is GONE, giving the name 10 dp of top space there.
            layoutParams.goneTopMargin = Math.round(dpToPx(10, senderNameText.getContext()));
            senderNameText.setVisibility(View.VISIBLE);
            senderNameText.setLayoutParams(layoutParams);
            actorPicture.setVisibility(View.INVISIBLE);
            groupDateText.setVisibility(View.GONE);
        }
    }

    public final void bindCreatedTime(ZDChat chat) {
        // Formats the created time with the pattern "hh:mm a", a 12-hour time with an AM/PM marker
        // in the usual date-format syntax.
        dateText.setText(ZDDateUtil.convertMillisToString(chat.getCreatedTime(), "hh:mm a"));
    }

    public final void bindActorPhoto(ZDChat chat) {
        // With no photo URL, the pending Glide load is cleared and the drawable dropped, so a
        // recycled row does not keep the previous actor's photo.
        if (chat.getActorInfo().getPhotoUrl() == null || chat.getActorInfo().getPhotoUrl().isEmpty()) {
            Glide.with(actorPicture).clear(actorPicture);
            actorPicture.setImageDrawable(null);
            return;
        }
        Glide.with(actorPicture)
                .load(chat.getActorInfo().getPhotoUrl())
                .into(actorPicture);
    }

    public final void bindActorName(ZDMessage message) {
        ZDChat chat = message.getChat();
        senderNameText.setText(chat.getActorInfo().getName());
    }

    public void bindLayouts(ZDMessage chat, View parent, @Nullable ZDMessage previousMessage) {
        renderLayouts(chat, parent, previousMessage);
    }

    /**
     * The order matters: the actor header is set first, then the row is cleared and time, photo
     * and name are bound. The layouts are rendered last. A message with an empty id gets no time
     * text.
     */
    public void bindMessage(ZDMessage message, @Nullable ZDMessage previousMessage) {
        bindActor(message, previousMessage);
        ZDChat chat = message.getChat();
        containerLayout.removeAllViews();
        containerLayout.setBackground(null);
        buttonContainer.removeAllViews();
        dateText.setText("");
        // Only messages with a non-empty id get a formatted created time.
        if (!chat.getMessageId().isEmpty()) {
            bindCreatedTime(chat);
        } else {
            dateText.setText("");
        }
        bindActorPhoto(message.getChat());
        bindActorName(message);
        resetLayouts(message, previousMessage);
        actorPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message.getChat();
            }
        });
        // Name, time and group date all take the theme's hint colour, applied again on every bind.
        senderNameText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        dateText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        groupDateText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));

    }

    /**
     * Clears both holders and sets layoutType before rendering. This way the rich text binder sees
     * this message's layout, not one left from an earlier binding of the row.
     */
    public void resetLayouts(ZDMessage message, @Nullable ZDMessage previousMessage) {
        ZDChat chat = message.getChat();
        buttonContainer.removeAllViews();
        containerLayout.removeAllViews();
        layoutType = chat.getLayout();
        bindLayouts(message, itemView, previousMessage);
    }

    /**
     * Without an error message, the text and icon are hidden. With one, the text is shown, and the
     * icon appears only when the message was skipped. Tapping the icon opens the message actions
     * popup over the row's container, with this and the previous message.
     */
    public void bindError(ZDMessage message, @Nullable ZDMessage previousMessage) {
        TextView errorMessageText = itemView.findViewById(R.id.error_message);
        ImageView errorIcon = itemView.findViewById(R.id.error_icon);
        LinearLayout container = itemView.findViewById(R.id.container);
        if (message.getChat().getErrorMessage().isEmpty()) {
            errorMessageText.setVisibility(View.GONE);
            errorIcon.setVisibility(View.GONE);
        } else {
            if (!message.getChat().isSkipped()) {
                errorIcon.setVisibility(View.GONE);
            } else {
                errorIcon.setVisibility(View.VISIBLE);
            }
            errorMessageText.setText(message.getChat().getErrorMessage());
            errorMessageText.setVisibility(View.VISIBLE);
            errorIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatLayoutUtil.showMessageActions(message, previousMessage, inflater, container, chatAdapter, false);
                }
            });
        }
    }
}
