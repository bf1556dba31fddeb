/*
 * Wraps an inflated audio row, so MediaAdapter can pick out audio rows by class and bind their
 * name, icon and click handler.
 */
package com.zoho.desk.filechooser.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.filechooser.FileListViewModel;

public class AudioViewHolder extends RecyclerView.ViewHolder {

    public AudioViewHolder(@NonNull View itemView, FileListViewModel listener) {
        super(itemView);
    }
}
