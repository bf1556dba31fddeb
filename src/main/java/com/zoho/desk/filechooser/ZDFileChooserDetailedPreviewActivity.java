/*
 * Plays the file named by the path extra in a VideoView with its own controls: a play/pause icon,
 * a percent seek bar, and elapsed and total time labels updated on Chronometer ticks. Tapping the
 * video or the background toggles the controls, and showControls posts a delayed
 * HidePreviewControlsTask after showing them. In chooser mode a send button returns the path as
 * the uri result. The player is paused in onPause, stopped in onStop and given its URI again in
 * onRestart, and that order keeps the icon, timer and player in step.
 */
package com.zoho.desk.filechooser;

import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.COLOR_ACCENT;
import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.COLOR_ON_PRIMARY;
import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.COLOR_PRIMARY;
import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.ITEM_BACKGROUND;
import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.TEXT_COLOR_PRIMARY;
import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.WINDOW_BACKGROUND;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.desk.filechooser.util.ZDUIUtil;

public class ZDFileChooserDetailedPreviewActivity extends AppCompatActivity {

    public VideoView videoView;
    public TextView startTimeView, endTimeView, titleView;
    public ImageView playIcon;
    public ConstraintLayout controller;

    /**
     * Taken from the isChooser extra; the send button is visible only when this is true.
     */
    public boolean chooserMode = false;

    public FloatingActionButton sendButton;
    /**
     * Taken from the path extra; it is parsed into a Uri for playback and returned unchanged as
     * the uri result.
     */
    public String filePath;

    public SeekBar progressBar;

    public Chronometer timer;

    /**
     * Last seek bar value, treated as a percentage of the duration. The tick handler writes it on
     * the same 0 to 100 scale, and it is read when the user releases the thumb.
     */
    public int progress = 0;

    public String mimeType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ZDThemeUtil.getInstance().getCurrentThemeBuilder().colorPrimaryDark);
        setContentView(R.layout.zd_activity_detailed_preview);
        findViewById(R.id.detail_preview).setBackgroundColor(ZDThemeUtil.getColor(ITEM_BACKGROUND));
        String title = "";
        Intent intent = getIntent();
        if (intent != null) {
            // May be null; it is only checked for audio at the end of onCreate.
            mimeType = getIntent().getType();
            if (intent.hasExtra("path")) {
                filePath = intent.getExtras().getString("path");
            }
            if (intent.hasExtra("isChooser")) {
                chooserMode = intent.getExtras().getBoolean("isChooser");
            }
            if (intent.hasExtra("fileName")) {
                title = intent.getExtras().getString("fileName");
            }
        }
        Toolbar myToolbar = findViewById(R.id.deskhelptoolbar);

        if (getSupportActionBar() != null) {
            ZDFileChooserUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, getSupportActionBar(), title);
            myToolbar.setVisibility(View.GONE);
        } else {
            setSupportActionBar(myToolbar);
        }
        myToolbar.setBackgroundColor(ZDThemeUtil.getColor(COLOR_PRIMARY));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        titleView = findViewById(R.id.helpcenter_title);
        videoView = findViewById(R.id.video_preview);
        timer = findViewById(R.id.timmer);
        progressBar = findViewById(R.id.progress);
        startTimeView = findViewById(R.id.start_time);
        endTimeView = findViewById(R.id.end_time);
        controller = findViewById(R.id.controller);
        playIcon = findViewById(R.id.play_icon);
        sendButton = findViewById(R.id.send);

        sendButton.setBackgroundTintList(ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(COLOR_ACCENT)));
        sendButton.setImageTintList(ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(COLOR_ON_PRIMARY)));

        if(chooserMode) {
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }

        titleView.setText(title);

        titleView.setTextColor(ZDThemeUtil.getColor(COLOR_ON_PRIMARY));
        startTimeView.setTextColor(ZDThemeUtil.getColor(TEXT_COLOR_PRIMARY));
        endTimeView.setTextColor(ZDThemeUtil.getColor(TEXT_COLOR_PRIMARY));

        controller.setBackgroundColor(ZDThemeUtil.getColor(WINDOW_BACKGROUND));

        // Start, seek and pause so the first frame is shown as a preview
        Uri uri = Uri.parse(filePath);
        videoView.setVideoURI(uri);
        videoView.start();
        videoView.seekTo(1);
        videoView.pause();

        // Returns the path under the uri key, which ZDFileChooserActivity's onActivityResult
        // reads.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("uri", filePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The toggle follows isPlaying. Pausing shows the play icon and stops the timer. Playing
        // shows the pause icon, starts the timer and sets a tick listener, which runs about once a
        // second. Each tick with a positive position updates the elapsed label and sets the bar to
        // pos*100/duration; at 15000 ms of a 60000 ms video the bar becomes 25.
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
                    videoView.pause();
                    timer.stop();
                } else {
                    playIcon.setImageResource(R.drawable.zd_baseline_pause_circle_filled_24);
                    videoView.start();
                    timer.start();
                    timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                        @Override
                        public void onChronometerTick(Chronometer chronometer) {
                            int pos = videoView.getCurrentPosition();
                            if (pos <= 0) {
                                return;
                            }
                            startTimeView.setText(ZDFileChooserUtil.getDuration(pos));
                            progressBar.setProgress((pos * 100) / videoView.getDuration());
                        }
                    });
                }
                // Both branches end here, so every tap shows the controls and refreshes the total
                // time label from the current duration.
                showControls(ZDFileChooserDetailedPreviewActivity.this, v);
                endTimeView.setText(ZDFileChooserUtil.getDuration(videoView.getDuration()));
            }
        });

        // At the end of playback the elapsed label shows the full duration, and the controls stay
        // visible so the video can be replayed.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
                timer.stop();
                startTimeView.setText(ZDFileChooserUtil.getDuration(videoView.getDuration()));
                controller.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.VISIBLE);
            }
        });

        progressBar.setProgress(0);

        // Touching the thumb pauses playback and the timer; releasing it resumes and seeks to
        // progress percent of the duration. For example, progress 40 on a 90000 ms clip gives a
        // fraction of 0.4 and a seek to 36000 ms.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is stored, whether from the user or from the tick handler, so the
                // release handler uses the last value shown.
                ZDFileChooserDetailedPreviewActivity.this.progress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
                timer.stop();
                videoView.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoView.start();
                playIcon.setImageResource(R.drawable.zd_baseline_pause_circle_filled_24);
                int duration = videoView.getDuration();
                double fraction = progress / 100f;
                int pos = (int) (duration * fraction);
                videoView.seekTo(pos);
                timer.start();
            }
        });

        // A tap hides the controls and play icon if they are shown; otherwise it shows them and
        // schedules the delayed hide.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller.isShown()) {
                    controller.setVisibility(View.INVISIBLE);
                    playIcon.setVisibility(View.GONE);
                } else {
                    showControls(ZDFileChooserDetailedPreviewActivity.this, v);
                }
            }
        });

        // A tap on the background around the video toggles the controls in the same way.
        findViewById(R.id.detail_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller.isShown()) {
                    controller.setVisibility(View.INVISIBLE);
                    playIcon.setVisibility(View.GONE);
                } else {
                    showControls(ZDFileChooserDetailedPreviewActivity.this, v);
                }
            }
        });

        // Audio files get the on-primary color as the video surface's background.
        if (mimeType != null && mimeType.contains("audio")) {
            videoView.setBackgroundColor(ZDThemeUtil.getColor(COLOR_ON_PRIMARY));
        }
    }

    // Shows the playback controls and hides them again after three seconds
    public static void showControls(ZDFileChooserDetailedPreviewActivity context, View view) {
        // Tasks posted by earlier calls are not removed, so after several taps the first task
        // still runs three seconds after its own call.
        context.controller.setVisibility(View.VISIBLE);
        context.playIcon.setVisibility(View.VISIBLE);
        view.postDelayed(new HidePreviewControlsTask(context), 3000);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // stopPlayback releases the player, so onRestart must set the URI again before playback
        // can resume.
        videoView.stopPlayback();
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        videoView.setVideoURI(Uri.parse(filePath));
    }

    @Override
    public void onPause() {
        // The icon and timer are reset to the paused state so they match the paused video when the
        // activity comes back.
        playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
        videoView.pause();
        timer.stop();
        super.onPause();
    }
}
