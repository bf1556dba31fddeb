/*
 * Turns a media cursor into FileItem objects on an RxJava io thread after a 1000 ms delay, then
 * publishes the list on the files LiveData. Activities observe files; loadFiles only starts the
 * work and returns before any list exists.
 */
package com.zoho.desk.filechooser;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class FileListViewModel extends ViewModel {

    public MutableLiveData<ArrayList<FileItem>> files = new MutableLiveData<>();

    /**
     * The cursor is read on another thread, so the caller must leave it alone afterwards; it is
     * closed here only when it held at least one row.
     */
    public void loadFiles(Cursor cursor){
        Completable.fromRunnable(new Runnable() {
            @Override
            public void run() {
                ArrayList<FileItem> fileItems = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    while (cursor.isAfterLast() == false) {
                        FileItem fileItem = new FileItem();
                        fileItem.path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                        fileItem.mimeType = cursor.getString(cursor
                                .getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
                        fileItem.displayName = cursor.getString(cursor
                                .getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                        fileItems.add(fileItem);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                // postValue is needed because this runs off the main thread; a cursor with no rows
                // still posts an empty list, not null.
                files.postValue(fileItems);
            }
        }).delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action() {
                    // Nothing to do on completion, since the result already went out through
                    // postValue.
                    @Override
                    public void run() throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    // Errors while reading end here, so observers simply receive no new list.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

}
