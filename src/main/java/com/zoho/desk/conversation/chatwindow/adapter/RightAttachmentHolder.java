/*
 * Renders one sent attachment message on the right side of the chat list: error row, sender name
 * and group date, preview image, tap action and time label. bind chooses the preview source from
 * two facts: whether the chat value is non-empty, in which case the remote URL is used, and
 * whether a cached file named messageId_name exists in the attachments folder under the app's
 * files directory. rightContainer's tag carries the remote URL from bind to the tap handler, so a
 * tap opens the URL preview, the cached file or a download. Downloads are requested through the
 * event listener, and the preview activity is picked by substrings of the attachment type.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatLayoutUtil;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;
import com.zoho.desk.conversation.util.ZDUtil;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity;
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity;

import java.io.File;
import java.util.Date;

/**
 * Views are looked up once in the constructor and reused each time the row is rebound, so a
 * visibility set by one bind stays until a later bind changes it.
 */
public class RightAttachmentHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout rightContainer;
    public final LayoutInflater inflater;
    public final TextView nameText;
    public final TextView dateText;
    public final ProgressBar downloadLoader;
    public final ImageView previewImage, fileTypeIcon, downloadButton;
    public final TextView groupDate;
    public final TextView errorMessage;
    public final ImageView errorIcon;
    public final ZDChatInteractionEventInterface eventListener;
    /**
     * ChatViewModel handed to ChatLayoutUtil.showMessageActions when the error icon is tapped.
     */
    public final ChatViewModel chatAdapter;

    public RightAttachmentHolder(@NonNull View itemView, ChatViewModel chatAdapter, ZDChatInteractionEventInterface eventListener) {
        super(itemView);
        rightContainer = itemView.findViewById(R.id.right_container);
        nameText = itemView.findViewById(R.id.name);
        inflater = LayoutInflater.from(itemView.getContext());
        dateText = itemView.findViewById(R.id.date);
        previewImage = itemView.findViewById(R.id.preview);
        fileTypeIcon = itemView.findViewById(R.id.file_type);
        downloadButton = itemView.findViewById(R.id.download);
        downloadLoader = itemView.findViewById(R.id.file_download_loader);
        groupDate = itemView.findViewById(R.id.group_date);
        errorMessage = itemView.findViewById(R.id.error_message);
        errorIcon = itemView.findViewById(R.id.error_icon);
        this.chatAdapter = chatAdapter;
        this.eventListener = eventListener;

        // Runs once per holder creation, not per bind, so a rebound row does not fade in again.
        itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zd_right_fade_in));
        // Accent-colored bubble with a square top-right corner; theme colors are read once at
        // construction.
        ViewStyles.setTopRightSquareBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), rightContainer);
        dateText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        groupDate.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
    }


    /**
     * Picks the preview activity from substrings of the attachment type and passes the URL plus
     * the cached file's name. Example: "image/png" opens the image preview, while "video/mp4", an
     * audio type or a null type keeps the detailed preview.
     */
    public static void openFilePreview(Context context, File file, ZDChat zdChat, String url) {
        Class previewClass = ZDFileChooserDetailedPreviewActivity.class;
        ZDAttachment attachment = zdChat.getAttachment();
        if (attachment.getType() != null) {
            // Video is tested first, so a type containing both "video" and "image" still goes to
            // the detailed preview.
            if (!attachment.getType().contains("video")) {
                if (attachment.getType().contains("image")) {
                    previewClass = ZDFileChooserImagePreviewActivity.class;
                } else if (attachment.getType().contains("audio")) {
                }
            }
        }
        Intent previewIntent = new Intent(context, previewClass);
        // The extra named path carries the URL taken from the container tag, not the local file
        // path. Only the name comes from file, e.g. message 42 with a.png gives 42_a.png.
        previewIntent.putExtra("path", url);
        previewIntent.putExtra("fileName", file.getName());
        context.startActivity(previewIntent);
    }

    /**
     * Sets the small type badge; for audio the preview also gets a fixed audio drawable. Other
     * types leave both images as an earlier bind left them. getType() must be non-null; bind calls
     * this only inside its null check.
     */
    public final void showAttachmentTypeIcon(ZDAttachment chat) {
        if (chat.getType().contains("audio")) {
            previewImage.setImageResource(R.drawable.zd_audio_preview);
            fileTypeIcon.setImageResource(R.drawable.zd_attachment_audio_type);
        } else if (chat.getType().contains("video")) {
            fileTypeIcon.setImageResource(R.drawable.zd_attachment_video_type);
        } else if (chat.getType().contains("image")) {
            fileTypeIcon.setImageResource(R.drawable.zd_attachment_image_type);
        }
    }

    /**
     * While the status is IN_PROGRESS, shows the localized Sending label followed by "...".
     * Otherwise it stores the created time formatted with the pattern hh:mm a, but hides it and
     * leaves the final visibility to bindTime.
     */
    public final void updateDate(ZDChat zdChat) {
        boolean dateShowCondition = zdChat.getStatus().equals("IN_PROGRESS");
        if (dateShowCondition) {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SENDING) + "...");
        } else {
            dateText.setVisibility(View.GONE);
            dateText.setText(ZDDateUtil.convertMillisToString(zdChat.getCreatedTime(), "hh:mm a"));
        }
    }

    /**
     * updateDate runs first to set the text, then its visibility is replaced here: shown when the
     * message is flagged to show its date or is still sending, hidden otherwise.
     */
    public void bindTime(ZDMessage chat) {
        ZDChat zdChat = chat.getChat();
        updateDate(zdChat);
        boolean dateShowCondition = chat.isCanShowDate() || zdChat.getStatus().equals("IN_PROGRESS");
        dateText.setVisibility(dateShowCondition ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes chat.clone() rather than the bound message, with the attachment name as the fileId
     * argument. If clone throws CloneNotSupportedException, no request is sent and the row shows
     * nothing for it.
     */
    public final void startDownload(ZDMessage chat, ZDAttachment zdAttachment) {
        try {
            eventListener.downloadAttachment(chat.clone(), zdAttachment.getName());
        } catch (CloneNotSupportedException ignore) {
        }
    }

    /**
     * The name shows unless the previous message has the same sender. With no previous message
     * the group date is hidden.
     */
    public final void bindGroupHeader(ZDMessage chat, @Nullable ZDMessage lastMessage) {
        // Reset first because a reused holder may still carry the visibility of another row.
        nameText.setVisibility(View.VISIBLE);
        groupDate.setVisibility(View.GONE);

        if (lastMessage != null) {
            // Senders are compared by actor id. A null id on the current message would throw a
            // NullPointerException.
            boolean sameSender = chat.getChat().getActorInfo().getId().equals(lastMessage.getChat().getActorInfo().getId());

            if (sameSender) {
                nameText.setVisibility(View.GONE);
            }
            // canShowDate decides from the two created times whether a date separator belongs
            // here. The separator shows the current message's time as relative text.
            boolean show = ZDDateUtil.canShowDate(lastMessage.getChat().getCreatedTime(), chat.getChat().getCreatedTime());

            if (show) {
                Date date = ZDDateUtil.convertStringToDate(chat.getChat().getCreatedTime());
                groupDate.setText(ZDDateUtil.relativeTime(date, groupDate.getContext()));
                groupDate.setVisibility(View.VISIBLE);
            } else {
                groupDate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads a URL or an absolute file path into the preview: center-crop first, then corners
     * rounded with an 8-pixel radius. Cropping after rounding could cut the rounded corners off.
     */
    public final void loadPreview(String type, String path) {
        int radius = 8;
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), roundedCorners);

        Glide
                .with(previewImage)
                .load(path)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide still deliver the failure to previewImage as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the drawable on previewImage itself.
                        return false;
                    }
                })
                .into(previewImage);
    }

    /**
     * Order: error row, header, cache path, optional auto-download, tap handler, preview source
     * and tag, time, name. A message without an attachment returns before touching any view.
     */
    public void bind(ZDMessage chat, @Nullable ZDMessage lastMessage) {
        ZDChat zdChat = chat.getChat();
        ZDAttachment zdAttachment = zdChat.getAttachment();
        if (zdAttachment == null)
            return;

        // Non-empty error text shows the error row; tapping the icon opens the message actions
        // popup for this message.
        if (!zdChat.getErrorMessage().isEmpty()) {
            errorMessage.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
            errorMessage.setText(zdChat.getErrorMessage());

            errorIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatLayoutUtil.showMessageActions(chat, lastMessage, inflater, rightContainer, chatAdapter, true);
                }
            });
        } else {
            errorMessage.setVisibility(View.GONE);
            errorIcon.setVisibility(View.GONE);
        }

        bindGroupHeader(chat, lastMessage);
        // Cache path is filesDir/attachmentsFolder/messageId_name, e.g. message 42 with photo.jpg
        // ends in 42_photo.jpg. openFilePreview later reports this same name.
        File file = new File(itemView.getContext().getFilesDir().getAbsolutePath() + "/" + ZDUtil.attachmentsFolder + "/" + zdChat.getMessageId() + "_" + zdAttachment.getName());


        // With no remote value and no cached file, a download starts at bind time only if
        // ZDChatSDK.autoDownload is set; otherwise a tap on the preview starts it.
        if (zdChat.getValue().isEmpty() && !file.exists()) {
            if (ZDChatSDK.autoDownload) {
                startDownload(chat, zdAttachment);
            }
        }

        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at tap time and is set further down in this bind. A URL opens
                // the remote preview; without one, a cached file opens the detail view and a
                // missing file shows the loader and requests the download.
                if (rightContainer.getTag() != null) {
                    openFilePreview(itemView.getContext(), file, zdChat, rightContainer.getTag().toString());
                } else {
                    if (file.exists()) {
                        ZDUtil.openDetailView(itemView.getContext(), file, zdChat);
                    } else {
                        downloadLoader.setVisibility(View.VISIBLE);
                        downloadButton.setVisibility(View.GONE);
                        startDownload(chat, zdAttachment);
                    }
                }
            }
        });


        // A null type skips the preview, the tag and the type badge.
        if (zdAttachment.getType() != null) {
            if (!zdChat.getValue().isEmpty()) {
                // A non-empty value makes the remote URL both the tap target, via the tag, and the
                // preview source, even when a cached file exists.
                rightContainer.setTag(zdAttachment.getUrl());
                loadPreview(zdAttachment.getType(), zdAttachment.getUrl());
            } else {
                rightContainer.setTag(null);
                if (file.exists()) {
                    // A cached file needs no download controls, and the preview is loaded from
                    // disk.
                    downloadButton.setVisibility(View.GONE);
                    downloadLoader.setVisibility(View.GONE);
                    loadPreview(zdAttachment.getType(), file.getAbsolutePath());
                } else {
                    if (rightContainer.getTag() == null) {
                        // Neither a URL nor a cached file: show the download button.
                        downloadButton.setVisibility(!file.exists() ? View.VISIBLE : View.GONE);
                    }
                }
            }
            showAttachmentTypeIcon(zdAttachment);
        }


        updateDate(zdChat);
        bindTime(chat);
        // The name label is set to the localized You label on every bind.
        nameText.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.YOU));
    }
}
