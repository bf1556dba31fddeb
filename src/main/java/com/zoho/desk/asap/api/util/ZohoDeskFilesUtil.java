/*
 * Provides the network cache directory, and migrates values from a legacy preference file into
 * ZohoDeskPrefUtil before deleting that file. The migration runs only while the legacy XML file
 * exists, so once it has been deleted, later calls do nothing.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.io.File;

public class ZohoDeskFilesUtil {

    private static final String ATTACH_FOLDER = "attachmentFolder";

    public static File getNetworkCacheDir(@NonNull Context context) {

        // The application context's cache directory is used, so the result does not depend on
        // which context was passed.
        File file = new File (context.getApplicationContext().getCacheDir(),"response-cache");

        // The result of mkdirs is not checked, and the File is returned whether or not creation
        // succeeded.
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;

    }

    public static void deleteOldSharedPreferences(@NonNull Context context) {

        // The file name is the legacy preference name plus ".xml", the form the platform uses for
        // preference files under shared_prefs.
        File spFile = new File("data/data/" + context.getPackageName() + "/shared_prefs/", "com.zoho.desk.donotaskwhy.xml");

        if (spFile.exists()) {

            // Missing legacy values fall back to empty strings, false, and -1 for the org id, and
            // these defaults are saved as they are.
            SharedPreferences oldSharedPref = context.getSharedPreferences("com.zoho.desk.donotaskwhy", Context.MODE_PRIVATE);
            // The legacy keys "deskAppKey" and "deskOrgId" have no matching constant. They supply
            // the app key and org id to saveAppData.
            String orgAppKey = oldSharedPref.getString("deskAppKey", "");
            String insId = oldSharedPref.getString("insId", "");
            String fcmToken = oldSharedPref.getString("fcmToken", "");
            String chatAppKey = oldSharedPref.getString("chatAppKey", "");
            String accessKey = oldSharedPref.getString("chatAccessKey", "");
            long orgId = oldSharedPref.getLong("deskOrgId", -1L);
            boolean isRegistered = oldSharedPref.getBoolean("isPushRegistered",false);
            boolean isAllowed = oldSharedPref.getBoolean("isPushAllowed",false);
            boolean initFetchDone = oldSharedPref.getBoolean("isInitFetchDone", false);
            boolean isKbVisible = oldSharedPref.getBoolean("isKbVisible", false);
            boolean isForumVisible = oldSharedPref.getBoolean("isForumVisible", false);
            boolean isHelpcenterPublic = oldSharedPref.getBoolean("isHelpcenterPublic", false);
            boolean isUserSignedIn = oldSharedPref.getBoolean("isUserSignedIn", false);
            String kbArticleCSSVersion = oldSharedPref.getString("kbArticleCSSVersion", "");

            String userTimeZone = oldSharedPref.getString("userTimezone", "");
            String userId = oldSharedPref.getString("userId", "");
            String emailAddress = oldSharedPref.getString("emailAddress", "");

            String departmentId = oldSharedPref.getString("departmentId", "");
            String kbCategoryId = oldSharedPref.getString("kbCategoryId", "");
            // The legacy forum category id is passed as the third argument of
            // saveSingleDeptDetails.
            String forumCategoryId = oldSharedPref.getString("forumCategoryId", "");

            ZohoDeskPrefUtil deskPrefUtil = ZohoDeskPrefUtil.getInstance(context);
            deskPrefUtil.saveAppData(orgId, orgAppKey);
            deskPrefUtil.saveHelpCenterPreferences(isKbVisible, isForumVisible, isHelpcenterPublic, kbArticleCSSVersion);
            deskPrefUtil.saveSingleDeptDetails(departmentId, kbCategoryId, forumCategoryId);
            deskPrefUtil.saveChatKeys(chatAppKey, accessKey);
            deskPrefUtil.savePushDetails(isAllowed, isRegistered, insId, fcmToken);
            deskPrefUtil.saveUserDetails(userTimeZone, userId, emailAddress, isUserSignedIn);
            deskPrefUtil.isInitFetchDone(initFetchDone);

            // The file is deleted only after every save call, so an exception thrown by a save
            // leaves the file in place for another attempt. The delete's return value is ignored.
            spFile.delete();

        }

    }

}
