/*
 * On each chronometer tick, counts the tick in the activity's progress field and syncs the
 * progress bar and elapsed-time label with the video's current position.
 */
package com.zoho.desk.filechooser;

import android.widget.Chronometer;

public class PlaybackTickListener implements Chronometer.OnChronometerTickListener {

    public final ZDFileChooserDetailedPreviewActivity activity;

    public PlaybackTickListener(ZDFileChooserDetailedPreviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        activity.progress += 1;
        double d = (activity.videoView.getDuration() * 1.0);
        double currentProgress = (activity.videoView.getCurrentPosition() * 1.0) / d;
        activity.progressBar.setProgress((int) Math.round(currentProgress * 100));
        activity.startTimeView.setText(ZDFileChooserUtil.getDuration(activity.videoView.getCurrentPosition()));
    }

}
