package com.zoho.desk.filechooser.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.filechooser.FileListViewModel;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    /**
     * The listener parameter is ignored; only the item view is kept.
     */
    public VideoViewHolder(@NonNull View itemView, FileListViewModel listener) {
        super(itemView);
    }
}
