/*
 * Opens the detailed preview screen when an audio row is tapped, passing the file's path, its
 * display name and a chooser flag, and asks for a result under request code 100.
 */
package com.zoho.desk.filechooser.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zoho.desk.filechooser.FileItem;
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity;

public class AudioClickListener implements View.OnClickListener{

    public final AudioViewHolder holder;
    public final FileItem item;

    public AudioClickListener(AudioViewHolder holder, FileItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The row view's context builds the intent and, cast to Activity, starts it, so this only
        // works when the list is hosted directly in an Activity.
        Intent intent = new Intent(holder.itemView.getContext(), ZDFileChooserDetailedPreviewActivity.class);
        intent.putExtra("isChooser",true);
        intent.putExtra("path",this.item.path);
        intent.putExtra("fileName",this.item.displayName);
        ((Activity)holder.itemView.getContext()).startActivityForResult(intent,100);
    }
}
