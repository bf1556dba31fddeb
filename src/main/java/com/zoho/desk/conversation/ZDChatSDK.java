/*
 * Holds process-wide settings in static fields and a lazily created singleton carrying the Context
 * that clearCache and clearData use, so init or setContext has to run on it before either.
 * clearData wipes the chat database tables on an io thread and reports the result on the main
 * thread. It also starts clearCache at once, which empties Glide's memory and disk caches and the
 * files in the attachments folder.
 */
package com.zoho.desk.conversation;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.zoho.desk.conversation.chatinterface.ZDClearDataInterface;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.util.ZDUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ZDChatSDK {

    public Context context;
    /**
     * Static, so every instance shares it and each init call overwrites it.
     */
    public static Boolean enableLog = false;
    public static ZDChatSDK instance;
    public static Boolean autoDownload = true;
    public static Boolean removeView=false;

    /**
     * Used to initialise the context.
     */
    public void init(Context context, boolean enableLogs) {
        // The clear methods read the context from getInstance(), so init has to be called on that
        // singleton for them to work.
        this.context=context;
        setEnableLog(enableLogs);
    }

    /**
     * Get the current context.
     */
    public Context getContext() {
        return context;
    }

    /**
     * set auto download true for download the all file automatically.
     */
    public static void setAutoDownload(Boolean autoDownload) {
        ZDChatSDK.autoDownload = autoDownload;
    }


    public static ZDChatSDK getInstance() {
        if(instance == null){
            instance = new ZDChatSDK();
        }
        return instance;
    }

    /**
     * Set enable log, Logs can be visible.
     */
    public static void setEnableLog(Boolean enableLog) {
        ZDChatSDK.enableLog = enableLog;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Clear all cache stored attachment
    */
    public static void clearCache() {
        final CompositeDisposable compositeDisposable=new CompositeDisposable();
        // Any exception, such as a missing context, ends the remaining steps silently.
        try {
            // Glide's disk cache is cleared off the main thread, as Glide requires, and the
            // composite disposes itself once done.
            compositeDisposable.add(Observable.just(getInstance().context).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Context>() {
                @Override
                public void accept(Context context) throws Exception {
                    Glide.get(context).clearDiskCache();
                    compositeDisposable.dispose();
                }
            }));
            // Glide requires clearMemory on the main thread, so clearCache is meant to be called
            // from it.
            Glide.get(getInstance().context).clearMemory();
            File cacheDir=new File(getInstance().context.getFilesDir().getAbsolutePath(), ZDUtil.attachmentsFolder);
            // listFiles returns null when the folder does not exist; only plain files directly
            // inside are removed, since File.delete fails on a non-empty folder.
            if(cacheDir.listFiles()!=null){
                File[] localFileList = cacheDir.listFiles();
                for(File localFile : localFileList) {
                    localFile.delete();
                }
            }
        } catch (Exception e){

        }
    }

    /**
     * Clear all data saved in the application
     * Cannot undone.
     */
    public static void clearData(final ZDClearDataInterface clearDataInterface) {
        // Gets the database on the calling thread; only the table clearing runs on the io
        // scheduler.
        final ZDChatDatabase db = ZDChatDatabase.getInstance(getInstance().context);
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(Completable.fromRunnable(new Runnable() {
            @Override
            public void run() {
                db.clearAllTables();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        clearDataInterface.onClearedSuccess();
                        if(!disposable.isDisposed())
                            disposable.dispose();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        clearDataInterface.onFailed(throwable);

                    }
                })
        );
        // Runs right away, not after the tables are cleared, so both overlap and a cache failure
        // never reaches clearDataInterface.
        clearCache();
    }
}
