/*
 * Renders one sent video message on the right side of the chat list, with the same error row,
 * header and time handling as the attachment row plus inline playback. bind chooses the source: a
 * cached file named messageId_name in the attachments folder is preferred over the remote URL. It
 * then primes the first frame and wires playButton either to request a download or to toggle play
 * and pause. playButton's tag marks that a playable source exists. The ChatViewModel's lastIndex
 * records which row last pressed play, and each Chronometer tick pauses this video once another
 * row has taken it. The progress field links the timer, the seek bar and seeking.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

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

import java.io.File;
import java.util.Date;

/**
 * Views are found once and reused across binds, so the playback, seek-bar and button state set by
 * one bind stays until a later bind changes it.
 */
public class RightVideoHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout rightContainer;
    public final LayoutInflater inflater;
    public final TextView nameText;
    public final TextView lengthText;
    public final TextView dateText;
    public final VideoView videoView;
    public final SeekBar seekBar;
    public final Chronometer timer;
    public final ProgressBar downloadLoader;
    public final ImageView playButton;
    public final TextView groupDate;
    public final TextView errorMessage;
    public final ImageView errorIcon;
    /**
     * Seek-bar value from 0 to 100. Each tick increments it, then setProgress reports the real
     * value through onProgressChanged, which overwrites it. onStopTrackingTouch reads it as a
     * percentage of the duration.
     */
    public int progress = 0;
    public ZDChatInteractionEventInterface eventListener;
    public final ChatViewModel chatAdapter;

    public RightVideoHolder(@NonNull View itemView, ChatViewModel chatAdapter, ZDChatInteractionEventInterface listener) {
        super(itemView);
        rightContainer = itemView.findViewById(R.id.right_container);
        nameText = itemView.findViewById(R.id.name);
        lengthText = itemView.findViewById(R.id.length);
        inflater = LayoutInflater.from(itemView.getContext());
        dateText = itemView.findViewById(R.id.date);
        // The view with id download serves as the download, play and pause button.
        playButton = itemView.findViewById(R.id.download);
        downloadLoader = itemView.findViewById(R.id.file_download_loader);
        groupDate = itemView.findViewById(R.id.group_date);
        errorMessage = itemView.findViewById(R.id.error_message);
        errorIcon = itemView.findViewById(R.id.error_icon);
        videoView = itemView.findViewById(R.id.video_preview);
        seekBar = itemView.findViewById(R.id.progress);
        timer = itemView.findViewById(R.id.timmer);
        this.chatAdapter = chatAdapter;
        this.eventListener = listener;

        itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zd_right_fade_in));
        ViewStyles.setTopRightSquareBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), rightContainer);
        lengthText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY));
        dateText.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        groupDate.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
        // The button is tinted with the accent color, matching the bubble background.
        playButton.setImageTintList(ChatLayoutUtil.createColorStateList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)));

    }

    /**
     * IN_PROGRESS shows the localized Sending label with "..."; otherwise the time text uses the
     * pattern hh:mm a and is hidden until bindTime decides.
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
     * Final visibility of the time: shown when the message is flagged to show its date or is still
     * sending. It replaces what updateDate set.
     */
    public void bindTime(ZDMessage chat) {
        ZDChat zdChat = chat.getChat();
        updateDate(zdChat);
        boolean dateShowCondition = chat.isCanShowDate() || zdChat.getStatus().equals("IN_PROGRESS");
        dateText.setVisibility(dateShowCondition ? View.VISIBLE : View.GONE);
    }

    /**
     * The listener gets chat.clone() and the attachment name as fileId. A
     * CloneNotSupportedException means no download is requested.
     */
    public final void startDownload(ZDMessage chat, ZDAttachment zdAttachment) {
        try {
            eventListener.downloadAttachment(chat.clone(), zdAttachment.getName());
        } catch (CloneNotSupportedException exception) {
        }
    }

    /**
     * Name hidden for consecutive messages from the same actor id. The group date shows only when
     * canShowDate accepts the gap from the previous message, and is hidden when there is none.
     */
    public final void bindGroupHeader(ZDMessage chat, @Nullable ZDMessage lastMessage) {
        ZDMessage previousChat = lastMessage;
        nameText.setVisibility(View.VISIBLE);
        groupDate.setVisibility(View.GONE);

        if (previousChat != null) {
            boolean sameSender = chat.getChat().getActorInfo().getId().equals(previousChat.getChat().getActorInfo().getId());

            if (sameSender) {
                nameText.setVisibility(View.GONE);
            }
            boolean show = ZDDateUtil.canShowDate(previousChat.getChat().getCreatedTime(), chat.getChat().getCreatedTime());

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
     * Starts the Chronometer, which ticks about once a second, and replaces its tick listener for
     * this message. Each tick moves the seek bar to the playback fraction, e.g. position 15000 ms
     * of 60000 ms gives 0.25 and progress 25.
     */
    public final void startTimer(ZDMessage message) {
        timer.start();
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {

                // Only the row whose index equals chatAdapter.lastIndex keeps playing. When
                // another row claims it, this video pauses and its icon reverts to play.
                if (chatAdapter.lastIndex != message.getChat().getIndex() && videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setImageResource(R.drawable.zd_play_1);
                }

                progress++;
                int totalDuration = videoView.getDuration();
                // Multiplying by 1.00 makes this floating-point division, so a position below the
                // duration is not truncated to 0.
                double currentPosition = (videoView.getCurrentPosition() * 1.00) / totalDuration;
                seekBar.setProgress((int) Math.round(currentPosition * 100));
            }
        });
    }

    /**
     * Order: error row, header, cache path, button and loader state, click handler, source
     * priming, seek-bar wiring, time, name. A message without an attachment returns before
     * touching any view.
     */
    public void bind(ZDMessage chat, @Nullable ZDMessage lastMessage) {
        ZDChat zdChat = chat.getChat();
        ZDAttachment zdAttachment = zdChat.getAttachment();
        if (zdAttachment == null) {
            return;
        }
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
        // Cache path is filesDir/attachmentsFolder/messageId_name, e.g. message 42 with clip.mp4
        // ends in 42_clip.mp4.
        File file = new File(itemView.getContext().getFilesDir().getAbsolutePath() + "/" + ZDUtil.attachmentsFolder + "/" + zdChat.getMessageId() + "_" + zdAttachment.getName());

        // With nothing local and no remote value, auto-download swaps the button for the loader
        // and disables seeking while the download is requested. Without auto-download, or when a
        // source exists, the button shows and seeking is on.
        if (zdChat.getValue().isEmpty() && !file.exists()) {
            if (ZDChatSDK.autoDownload) {
                playButton.setVisibility(View.GONE);
                downloadLoader.setVisibility(View.VISIBLE);
                seekBar.setEnabled(false);
                startDownload(chat, zdAttachment);
            } else {
                seekBar.setEnabled(true);
                downloadLoader.setVisibility(View.INVISIBLE);
                playButton.setVisibility(View.VISIBLE);
            }
        } else {
            seekBar.setEnabled(true);
            downloadLoader.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.VISIBLE);
        }
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag is null only when this bind found neither a remote value nor a cached
                // file; with no file either, the tap requests a download instead of playing.
                if (playButton.getTag() == null && !file.exists()) {
                    downloadLoader.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    startDownload(chat, zdAttachment);
                } else {
                    // Claiming lastIndex makes other rows' timers pause their videos on their next
                    // tick.
                    chatAdapter.lastIndex = chat.getChat().getIndex();
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        playButton.setImageResource(R.drawable.zd_play_1);
                    } else {
                        videoView.start();
                        playButton.setImageResource(R.drawable.zd_play_2);
                        // Each play restarts the timer and replaces its tick listener with one for
                        // this message.
                        startTimer(chat);
                    }
                    downloadLoader.setVisibility(View.INVISIBLE);
                    // The duration label is refreshed on every toggle from
                    // videoView.getDuration(), in milliseconds.
                    lengthText.setText(ZDUtil.getDuration(videoView.getDuration()));
                }

            }
        });

        if (zdAttachment.getType() != null) {
            // A video that is playing is not primed again, so a rebind does not reset its
            // playback.
            if (!videoView.isPlaying()) {
                Uri uri = null;
                // A remote value or a cached file makes the video playable: the tag gets the URL
                // and the play icon shows. The cached file wins as the source when it exists.
                if (!zdChat.getValue().isEmpty() || file.exists()) {
                    playButton.setTag(zdAttachment.getUrl());
                    playButton.setImageResource(R.drawable.zd_play_1);
                    if (file.exists()) {
                        uri = Uri.parse(file.getAbsolutePath());
                        seekBar.setEnabled(true);
                    } else {
                        uri = Uri.parse(zdAttachment.getUrl());
                        seekBar.setEnabled(false);
                    }
                    seekBar.setEnabled(true);
                } else {
                    // Nothing playable: the tag is cleared, the download icon shows, seeking stays
                    // off and no URI is set.
                    playButton.setTag(null);
                    if (playButton.getTag() == null) {
                        playButton.setImageResource(file.exists() ? R.drawable.zd_play_1 : R.drawable.zd_download_attachment);
                        if (!file.exists()) {
                            seekBar.setEnabled(false);
                        } else {
                            uri = Uri.parse(file.getAbsolutePath());
                            seekBar.setEnabled(true);
                        }
                    }
                }
                if (uri != null) {
                    // Load the video and stop right away so its first frame shows as a preview
                    videoView.setVideoURI(uri);
                    videoView.start();
                    videoView.seekTo(1);
                    videoView.pause();
                }
            }
        }

        // Reset to 0 before the new listener below is attached.
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Tracks the latest value, whether it came from the user or from a timer tick.
                // Reaching 100 switches the icon back to play.
                progress = i;
                if (progress == 100) {
                    playButton.setImageResource(R.drawable.zd_play_1);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging pauses both the video and the timer, so ticks do not move the bar under
                // the finger.
                playButton.setImageResource(R.drawable.zd_play_1);
                timer.stop();
                videoView.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing always resumes playback, even if the video was paused before the drag.
                videoView.start();
                playButton.setImageResource(R.drawable.zd_play_2);

                int totalDuration = videoView.getDuration();
                // Maps the percentage back to milliseconds: progress 40 of a 50000 ms video gives
                // 0.4 × 50000 = 20000 ms.
                int currentPosition = (int) ((double) (progress / 100f) * totalDuration);
                videoView.seekTo(currentPosition);
                timer.start();
            }
        });


        updateDate(zdChat);
        bindTime(chat);
        nameText.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.YOU));
    }
}
