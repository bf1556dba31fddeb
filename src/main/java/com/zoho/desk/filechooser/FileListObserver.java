/*
 * Pushes each file list emitted by the LiveData into the chooser activity's adapter and redraws
 * every row, replacing the adapter's previous list reference outright.
 */
package com.zoho.desk.filechooser;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

public class FileListObserver implements Observer<ArrayList<FileItem>> {

    public final ZDFileChooserActivity activity;

    public FileListObserver(ZDFileChooserActivity zdFileChooserActivity) {
        this.activity = zdFileChooserActivity;
    }

    @Override
    public void onChanged(@Nullable ArrayList<FileItem> fileItems) {
        activity.adapter.items = fileItems;
        activity.adapter.notifyDataSetChanged();
    }
}
