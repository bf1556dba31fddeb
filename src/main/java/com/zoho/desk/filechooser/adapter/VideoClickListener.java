package com.zoho.desk.filechooser.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zoho.desk.filechooser.FileItem;
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity;

/**
 * Videos open the same detailed preview activity as audio, with request code 100.
 */
public class VideoClickListener implements View.OnClickListener{

    public final VideoViewHolder holder;
    public final FileItem item;

    public VideoClickListener(VideoViewHolder holder, FileItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A ClassCastException is thrown here if the row's context is not an Activity.
        Intent intent = new Intent(holder.itemView.getContext(), ZDFileChooserDetailedPreviewActivity.class);
        intent.putExtra("path",this.item.path);
        intent.putExtra("isChooser",true);
        intent.putExtra("fileName",this.item.displayName);
        ((Activity)holder.itemView.getContext()).startActivityForResult(intent,100);
    }
}
