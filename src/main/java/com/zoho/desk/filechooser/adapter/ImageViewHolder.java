/*
 * Wraps an inflated image row, so MediaAdapter can pick out image rows by class and bind their
 * thumbnail and click handler.
 */
package com.zoho.desk.filechooser.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.filechooser.FileListViewModel;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageViewHolder(@NonNull View itemView, FileListViewModel listener) {
        super(itemView);
    }
}
