/*
 * Shows a file attachment sent by the local user on the right side of the chat. The holder
 * displays the "You" name, a date-group label, the file name and size, a sending status or time,
 * an error line with a message-action menu, and download and preview controls. bindAttachment
 * drives all of it: it sets the error state, calls bindHeaders, then builds the expected local
 * path under the app's attachments folder from the message id and file name. With no chat value,
 * no local copy and auto-download on, it asks the interaction listener to download; otherwise it
 * enables preview. The download button's tag marks an available attachment, and tapping the item
 * opens the local file through a chooser.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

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

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatLayoutUtil;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;
import com.zoho.desk.conversation.util.ZDUtil;
import com.zoho.desk.filechooser.ZDFileChooserUtil;

import java.io.File;
import java.io.IOException;

public class RightFileViewHolder extends RecyclerView.ViewHolder {


    public final ConstraintLayout rightContainer, holderLayout;
    public final LayoutInflater inflater;

    /**
     * Receives download requests from downloadAttachment.
     */
    public ZDChatInteractionEventInterface interactionListener;
    /**
     * Shared view model. The download button writes the chat's index into its lastIndex, and the
     * error menu receives it.
     */
    public final ChatViewModel chatWindow;
    public final TextView nameText, fileNameText, previewText, dateText, fileSizeText, groupDateText;
    public final ImageView downloadButton;
    public int index = 0;
    public final ProgressBar downloadLoader;
    public final TextView errorMessageText;
    public final ImageView errorIcon;

    /**
     * Starts the fade-in animation once when a holder is created, not on each bind, and applies
     * theme colors and backgrounds once.
     */
    public RightFileViewHolder(@NonNull View itemView, ChatViewModel chatWindow, ZDChatInteractionEventInterface listener) {
        super(itemView);
        this.chatWindow = chatWindow;
        this.interactionListener = listener;
        rightContainer = itemView.findViewById(R.id.right_container);
        holderLayout = itemView.findViewById(R.id.holder);
        nameText = itemView.findViewById(R.id.name);
        fileSizeText = itemView.findViewById(R.id.file_size);
        fileNameText = itemView.findViewById(R.id.file_name);
        inflater = LayoutInflater.from(itemView.getContext());
        dateText = itemView.findViewById(R.id.date);
        downloadButton = itemView.findViewById(R.id.download);
        downloadLoader = itemView.findViewById(R.id.file_download_loader);
        groupDateText = itemView.findViewById(R.id.group_date);
        errorMessageText = itemView.findViewById(R.id.error_message);
        errorIcon = itemView.findViewById(R.id.error_icon);

        itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zd_right_fade_in));

        ViewStyles.setTopRightSquareBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), rightContainer);
        ViewStyles.setFilledBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), holderLayout);
        fileNameText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));

        previewText = itemView.findViewById(R.id.preview);
        previewText.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.PREVIEW));
        previewText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT));
        fileSizeText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        dateText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        groupDateText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
    }

    /**
     * Compares canonical paths, so ".." segments or links that lead outside the folder do not
     * count as inside. The trailing separator stops a sibling such as "attachmentsX" from matching
     * "attachments". Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Integer division drops the remainder below 1000 bytes before the second division in double,
     * e.g. 2,345,678 bytes becomes 2345 and then "2.345MB".
     */
    public static String formatMegabytes(long bytes) {
        return (double) (bytes / 1000) / 1000 + "MB";
    }

    /**
     * While the status is IN_PROGRESS, the line shows the sending label with an ellipsis.
     * Otherwise the time text is set but hidden, and bindDate decides its visibility.
     */
    public final void updateDateText(ZDChat item) {
        if (item.getStatus().equals("IN_PROGRESS")) {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SENDING) + "...");
        } else {
            dateText.setVisibility(View.GONE);
            dateText.setText(ZDDateUtil.convertMillisToString(item.getCreatedTime(), "hh:mm a"));

        }
    }

    public void bindDate(ZDMessage item) {
        ZDChat currItem = item.getChat();
        updateDateText(currItem);
        // Replaces the visibility set by updateDateText: the line shows when the message allows a
        // date or while it is still sending.
        dateText.setVisibility(item.isCanShowDate() || currItem.getStatus().equals("IN_PROGRESS") ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes item.clone() and the attachment name. If cloning throws CloneNotSupportedException,
     * no download is requested.
     */
    public final void downloadAttachment(ZDMessage item, ZDAttachment attachmentItem) {
        try {
            interactionListener.downloadAttachment(item.clone(), attachmentItem.getName());
        } catch (CloneNotSupportedException e) {

        }
    }

    /**
     * The name shows unless the previous item has the same sender. Without a previous item the
     * group date is hidden.
     */
    public final void bindHeaders(ZDMessage item, @Nullable ZDMessage prevItem) {
        ZDChat currItem = item.getChat();
        ZDChat prevChat;
        // Resets both views first, because a recycled holder may keep the hidden states from
        // another message.
        nameText.setVisibility(View.VISIBLE);
        groupDateText.setVisibility(View.GONE);

        if (prevItem != null) {
            prevChat = prevItem.getChat();

            if (currItem.getActorInfo().getId().equals(prevChat.getActorInfo().getId())) {
                nameText.setVisibility(View.GONE);
            }

            // A new date group shows the current chat's relative time. Unlike the rich-text
            // holder, a matching sender keeps the name hidden here.
            if (ZDDateUtil.canShowDate(prevChat.getCreatedTime(), currItem.getCreatedTime())) {
                groupDateText.setText(ZDDateUtil.relativeTime(ZDDateUtil.convertStringToDate(item.getChat().getCreatedTime()), groupDateText.getContext()));
                groupDateText.setVisibility(View.VISIBLE);
            } else {
                groupDateText.setVisibility(View.GONE);
            }

        }

    }

    /**
     * With no attachment it returns at once, leaving every view as the last bind set it.
     */
    public void bindAttachment(ZDMessage item, @Nullable ZDMessage prevItem) {
        ZDChat chat = item.getChat();
        ZDAttachment attachment = chat.getAttachment();
        if (attachment == null) return;

        // An empty error message hides the error line and icon; otherwise tapping the icon opens
        // message actions for this item.
        if (chat.getErrorMessage().isEmpty()) {
            errorMessageText.setVisibility(View.GONE);
            errorIcon.setVisibility(View.GONE);
        } else {
            errorMessageText.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
            errorMessageText.setText(chat.getErrorMessage());
            errorIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatLayoutUtil.showMessageActions(item,prevItem,inflater,rightContainer,chatWindow, true);
                }
            });
        }
        bindHeaders(item, prevItem);

        // Local copy of the attachment, keyed by message id and file name
        String folderPath = itemView.getContext().getFilesDir().getAbsolutePath() + "/" + ZDUtil.attachmentsFolder;
        // For example, message id 42 with file report.pdf maps to ".../42_report.pdf" inside the
        // attachments folder.
        String filePath = folderPath + "/" + chat.getMessageId() + "_" + attachment.getName();
        File file = new File(filePath);
        // Only a path that resolves inside the folder counts as a local copy or can be opened.
        boolean inAttachmentsFolder = isInsideFolder(new File(folderPath), file);


        // Auto-download runs only when the chat has no value, no local copy exists and the SDK
        // flag is on. Preview stays disabled while the loader shows.
        if (chat.getValue().isEmpty() && !(inAttachmentsFolder && file.exists()) && ZDChatSDK.autoDownload) {
            downloadButton.setVisibility(View.GONE);
            downloadLoader.setVisibility(View.VISIBLE);
            downloadAttachment(item, attachment);
            previewText.setEnabled(false);
        } else {
            downloadLoader.setVisibility(View.INVISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
            previewText.setEnabled(true);
        }


        // A tap downloads only when the button has no tag and no local copy exists. Otherwise it
        // records the chat's index in the view model and hides the loader.
        downloadButton.setOnClickListener(view -> {

            if (downloadButton.getTag() == null && !(inAttachmentsFolder && file.exists())) {
                downloadLoader.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
                downloadAttachment(item, attachment);
            } else {
                chatWindow.lastIndex = item.getChat().getIndex();
                downloadLoader.setVisibility(View.INVISIBLE);
            }
        });
        downloadButton.setTag(null);
        if (attachment.getType() != null) {
            if(!chat.getValue().isEmpty() || (inAttachmentsFolder && file.exists())){
                // Tagging marks the attachment as available. The tag is cleared on each bind, so a
                // recycled holder keeps no stale tag from another message.
                downloadButton.setTag(attachment.getUrl());
            }
        }
        fileNameText.setText(attachment.getName());
        // Opening needs preview enabled and a path inside the attachments folder. Any exception
        // from the chooser is ignored.
        itemView.setOnClickListener(v -> {
            try {
                if (previewText.isEnabled() && inAttachmentsFolder) {
                    ZDFileChooserUtil.openIntentChooser(v.getContext(), file);
                }
            } catch (Exception e) {

            }
        });
        // The size is a byte count in a string. An empty string leaves the size text unchanged,
        // and a non-numeric one makes parseLong throw NumberFormatException.
        if (attachment.getSize().length() > 0) {
            fileSizeText.setText(formatMegabytes(Long.parseLong(attachment.getSize())) + " . ");
        }

        // updateDateText runs again inside bindDate, which then sets the final visibility.
        updateDateText(chat);
        bindDate(item);
        // The sender is always the local user, so the name shows the "You" label.
        nameText.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.YOU));
    }

}
