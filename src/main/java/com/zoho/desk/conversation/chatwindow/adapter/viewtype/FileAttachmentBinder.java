/*
 * Builds or reuses the attachment-upload row for a message and keeps it in step with the chat's
 * upload state. bindFileUpload finds the row by the message id plus "file", or inflates it. It
 * sets theme colours, the upload label and a preview chosen from the accepted MIME types, then
 * calls bindUploadProgress and applyClickableState in that order. bindUploadProgress treats the
 * length of the chat value as the state: empty means nothing chosen, one to three characters a
 * progress number, and anything longer a finished attachment. Cancel and remove clicks reset the
 * row and pass a chat with an empty value to the view model through notifyChatChanged.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatLayoutUtil;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;
import com.zoho.desk.conversation.util.ZDUtil;
import com.zoho.desk.filechooser.util.ZDUIUtil;

import java.io.File;

public class FileAttachmentBinder {
   public static void bindFileUpload(LayoutInflater inflater, View view, ZDMessage message, ChatViewModel viewModel, ZDChatInteractionEventInterface listener, String mimeTypes) {
        ZDChat chat = message.getChat();
        LinearLayout container = view.findViewById(R.id.container);
        // The tag lets a later bind find the row added before, so each message id gets one row
        // instead of a new one on every bind.
        ConstraintLayout item = (ConstraintLayout) container.findViewWithTag(chat.getMessageId() + "file");
        if (item == null) {
            item = (ConstraintLayout) inflater.inflate(R.layout.zd_input_media, container, false);
            item.setTag(chat.getMessageId() + "file");
            // A new row is added only while the chat is clickable or ZDChatSDK.removeView is off;
            // otherwise the method returns before binding anything.
            if(chat.isClickable() || !ZDChatSDK.removeView) {
                container.addView(item);
            } else {
                return;
            }
        }  else if(!chat.isClickable() && ZDChatSDK.removeView) {
            container.removeView(item);
        }

        Button add = item.findViewById(R.id.add);
        ImageView image = item.findViewById(R.id.preview_image);
        TextView name = item.findViewById(R.id.attachment_name);
        TextView info = item.findViewById(R.id.info);
        ConstraintLayout layout = item.findViewById(R.id.file_layout_bg);

        layout.setBackgroundTintList(ChatLayoutUtil.createColorStateList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND)));
        image.setBackgroundTintList(ChatLayoutUtil.createColorStateList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND)));
        info.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = container.getChildCount();
            }
        });

        ViewStyles.setRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), add, 5);
        add.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY));

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the raw mimeTypes string and the whole message, so it knows
                // both what to accept and which message the upload belongs to.
                listener.uploadAttachment(mimeTypes, message);
            }
        });

        // The first match wins in the order image, video, audio, so "image/png,video/mp4" gets the
        // image label. A skipped chat always takes the generic file label. Image and video
        // previews load the attachment URL only when it is non-empty.
        if (!chat.isSkipped() && mimeTypes.contains("image")) {
            add.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_IMAGE));
            if (!chat.getAttachment().getUrl().isEmpty()) {
                Glide.with(image).load(chat.getAttachment().getUrl()).into(image);
            }
        } else if (!chat.isSkipped() && mimeTypes.contains("video")) {
            add.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_VIDEO));
            if (!chat.getAttachment().getUrl().isEmpty()) {
                Glide.with(image).load(chat.getAttachment().getUrl()).into(image);
            }
        } else if (!chat.isSkipped() && mimeTypes.contains("audio")) {
            add.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_AUDIO));
            image.setImageResource(R.drawable.zd_file_music);
        } else {
            add.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_FILE));
            image.setImageResource(mimeTypes.isEmpty() ? R.drawable.zd_file : R.drawable.zd_file);
        }

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attachment URL is wrapped as a local File path when the detail view is
                // opened.
                File file = new File(chat.getAttachment().getUrl());
                ZDUtil.openDetailView(view.getContext(), file, chat);
            }
        });

        name.setText("");
        // Removing each "type/" prefix and adding ", ." after commas turns "image/png,image/jpeg"
        // into "png,jpeg" and then "png, .jpeg" for the accepted-types label.
        String supportedTypes = mimeTypes.replaceAll("[a-zA-Z]+/","");
        supportedTypes = supportedTypes.replaceAll(",",", .");
        info.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.ACCEPTED_TYPE,supportedTypes));
        // Progress binding runs before the skipped or empty check below, so that check can still
        // replace the preview icon and hide the progress bar afterwards.
        bindUploadProgress(chat, item, viewModel, listener);

       // A skipped chat, or one with no URL, gets a type icon in place of any loaded preview and a
       // hidden progress bar. The listener is also asked to cancel any upload for this message id.
       // A type other than image, video or audio keeps the generic file icon set above.
       if (chat.isSkipped() || chat.getAttachment().getUrl().isEmpty()) {
           if (mimeTypes.contains("image")) {
               image.setImageResource(R.drawable.zd_file_image);
           } else if (mimeTypes.contains("video")) {
               image.setImageResource(R.drawable.zd_file_video);
           } else if (mimeTypes.contains("audio")) {
               image.setImageResource(R.drawable.zd_file_music);
           }

           ProgressBar progress = item.findViewById(R.id.attachmentProgress);
           progress.setProgressTintList(ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)));
           progress.setVisibility(View.GONE);
           listener.cancelUpload(chat.getMessageId());
       }
       // This comes last so that a non-clickable chat hides the controls bindUploadProgress may
       // just have shown.
       applyClickableState(item,chat);
    }

    /**
     * Enabled and clickable flags on the add, cancel and remove buttons all follow
     * chat.isClickable(). A non-clickable chat also hides the controls, the upload group and the
     * name, leaving only the preview image visible.
     */
    public static void applyClickableState(ConstraintLayout item,ZDChat chat) {
        // Logic for changing the clickable state;
        Button cancel = item.findViewById(R.id.cancel);
        Button delete = item.findViewById(R.id.delete);
        Button add = item.findViewById(R.id.add);
        ImageView image = item.findViewById(R.id.preview_image);
        Group upload = item.findViewById(R.id.upload);
        TextView attachmentName = item.findViewById(R.id.attachment_name);
        ViewStyles.setRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), cancel, 5);
        ViewStyles.setRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), delete, 5);
        cancel.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY));
        delete.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY));
        delete.setClickable(chat.isClickable());
        add.setClickable(chat.isClickable());
        cancel.setClickable(chat.isClickable());
        delete.setEnabled(chat.isClickable());
        add.setEnabled(chat.isClickable());
        cancel.setEnabled(chat.isClickable());
        if(!chat.isClickable()) {
            cancel.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            upload.setVisibility(View.GONE);
            attachmentName.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the row's visibility for the state encoded in the chat value's length and wires the
     * cancel or remove button for that state. It re-renders the labels and button colours on every
     * call.
     */
    public static void bindUploadProgress(ZDChat chat, View itemView,ChatViewModel viewModel, ZDChatInteractionEventInterface listener) {
        Group upload = itemView.findViewById(R.id.upload);
        ImageView image = itemView.findViewById(R.id.preview_image);
        TextView attachmentName = itemView.findViewById(R.id.attachment_name);
        Button cancel = itemView.findViewById(R.id.cancel);
        Button delete = itemView.findViewById(R.id.delete);
        ProgressBar progress = itemView.findViewById(R.id.attachmentProgress);

        delete.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.REMOVE));
        cancel.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CANCEL));
        ViewStyles.setRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), cancel, 5);
        ViewStyles.setRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), delete, 5);
        cancel.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY));
        delete.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY));

        // The preview is marked not clickable for a skipped chat.
        if (chat.isSkipped()) {
            image.setClickable(false);
        }

        // An empty value shows only the upload group.
        if (chat.getValue().length() == 0) {
            upload.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            attachmentName.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);

        } else if (chat.getValue().length() > 0 && chat.getValue().length() <= 3) {
            image.setVisibility(View.VISIBLE);
            upload.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            attachmentName.setVisibility(View.VISIBLE);

            try {
                progress.setProgress(Integer.parseInt(chat.getValue()));
            } catch (NumberFormatException e) {
                progress.setProgress(0);
            }

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel notifies the listener, resets the row to its empty layout and clears
                    // the value on this same bound chat object before sending it to the view
                    // model.
                    listener.cancelUpload(chat.getMessageId());
                    upload.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    attachmentName.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    chat.setValue("");
                    notifyChatChanged(chat,viewModel);
                }
            });
        } else if (chat.getValue().length() > 3){
            // A value longer than three characters marks a finished upload. The chat type becomes
            // ATTACHMENT, and the remove button takes the place of cancel.
            chat.setType("ATTACHMENT");
            // Show remove button
            image.setVisibility(View.VISIBLE);
            attachmentName.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
            upload.setVisibility(View.GONE);
            progress.setProgress(100);
            progress.setVisibility(View.GONE);

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upload.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    attachmentName.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    try {
                        // Remove clears the value on a clone, so the bound chat keeps its value
                        // until the view model supplies the update. If cloning throws, the views
                        // are reset but no update is sent.
                        ZDChat newChat = chat.clone();
                        newChat.setValue("");
                        notifyChatChanged(newChat,viewModel);
                    } catch (CloneNotSupportedException e) {
                    }
                }
            });
        }
    }

    public static void notifyChatChanged(ZDChat chat, ChatViewModel mViewModel) {
        // All chat changes from this binder go through here to the view model's updateChat2.
        mViewModel.updateChat2(chat);
    }
}
