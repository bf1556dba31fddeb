/*
 * Formats byte counts as megabyte text and reads the upload size limit from a message's INPUT
 * layout, whose content is JSON.
 */
package com.zoho.desk.asap.livechat.util;

import com.google.gson.Gson;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.Hashtable;

public class ZDAttachmentUtil {

    public static String bytesToMb(long sizeInBytes) {
        // Divides by 1000 twice, the first time in whole numbers: 2,500,000 gives 2500, then 2.5,
        // so "2.5MB".
        return (sizeInBytes/1000)/1000.0+"MB";
    }

    public static long getAllowedFileSize(ZDMessage message) {
        // Only the first INPUT layout counts; with none the limit is 0.
        for(ZDLayoutDetail layoutDetail:message.getLayouts()) {
            if(layoutDetail.getType().equals(ZDConstants.INPUT_C)) {
                String content=layoutDetail.getContent();
                Hashtable<String, String> contentLayoutDetail=new Gson().fromJson(content, Hashtable.class);
                return Long.parseLong(contentLayoutDetail.get(ZDConstants.SIZE));
            }
        }
        return 0;
    }
}
