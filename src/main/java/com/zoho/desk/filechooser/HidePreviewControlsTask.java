/*
 * Hides the preview activity's playback controller and play icon, but only if the video is still
 * playing when this runs, so controls stay visible once playback stops.
 */
package com.zoho.desk.filechooser;

import android.view.View;

public class HidePreviewControlsTask implements Runnable {

    public final ZDFileChooserDetailedPreviewActivity activity;

    public HidePreviewControlsTask(ZDFileChooserDetailedPreviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.videoView.isPlaying()) {
            activity.controller.setVisibility(View.INVISIBLE);
            activity.playIcon.setVisibility(View.GONE);
        }
    }
}
