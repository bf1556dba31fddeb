/*
 * Keeps one lazily created shared instance that holds an init flag, an optional community
 * configuration and a flag for logout registration. The configuration drives the topic edit and
 * delete permission checks, and a missing configuration permits both. registerForLogout hooks a
 * callback into the API layer once. On logout that callback clears the cached community categories
 * and the repository's old data. The class also maps topic type strings to a drawable and a
 * theme-dependent colour, and it resolves localized type and status labels by building resource
 * names at runtime, with the raw string as the fallback.
 */
package com.zoho.desk.asap.asap_community.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.APIProviderContract;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

public class CommunityUtil {


    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static CommunityUtil instance = null;
    /**
     * Only init sets this to true, and nothing in this class sets it back to false.
     */
    private boolean isInit = false;

    /**
     * Stays null until setCommunityConfiguration is called, and while it is null every permission
     * check below returns true.
     */
    private ZDPCommunityConfiguration communityConfiguration;



    /**
     * True with no configuration, or when at least one of edit or delete is allowed, so the icon
     * shows whenever one of the two actions is available.
     */
    public boolean canShowMoreIconToTopic(){
        return communityConfiguration == null || communityConfiguration.isTopicEditAllowed() || communityConfiguration.isTopicDeleteAllowed();
    }

    public static CommunityUtil getInstance(){
        if(instance == null){
            instance = new CommunityUtil();
        }
        return instance;
    }

    public void init(){
        isInit = true;
    }

    /**
     * Never throws; it only logs through the SDK logger when init has not been called, then
     * returns the flag.
     */
    public boolean checkInit() {
        if(!isInit)
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Community SDK is not yet init" + "Desk");
        return isInit;
    }

    /**
     * Wipes both the in-memory category table and the repository's old data; it is reached only
     * through the logout callback via clearDataOnLogout.
     */
    private void clearSDKData(Context context){
        DeskCommunityDatabase.getInMemoryDatabase(context).deskCommunityCategoryDAO().deleteCommunityCategories();
        CommunityAPIRepo.Companion.getInstance(context).clearOldData();
    }

    public ZDPCommunityConfiguration getCommunityConfiguration() {
        return communityConfiguration;
    }

    public void setCommunityConfiguration(ZDPCommunityConfiguration communityConfiguration) {
        this.communityConfiguration = communityConfiguration;
    }

    /**
     * Makes registerForLogout register the clear-data callback at most once per instance.
     */
    private boolean isLogoutRegistered = false;

    public void registerForLogout(){
        // If the API implementation is not available yet, nothing is registered and the flag stays
        // false, so a later call can still register.
        if(!isLogoutRegistered && ZohoDeskAPIImpl.getInstance() != null){
            ZohoDeskAPIImpl.getInstance().registerClearDataContract(new APIProviderContract.ClearDataContract() {
                @Override
                public void clearData(Context context) {
                    // The anonymous callback keeps a reference to this instance and uses the
                    // Context handed in at logout time, not one stored here.
                    CommunityUtil.clearDataOnLogout(CommunityUtil.this, context);
                }
            });
            isLogoutRegistered = true;
        }
    }

    public static void clearDataOnLogout(CommunityUtil util, Context context){
        util.clearSDKData(context);
    }

    /**
     * Returns a pair of drawable resource id and packed colour int. Type matching is exact and
     * case-sensitive, and the dark-theme flag is read in each branch. Any other value, including
     * null, gets zdp_ic_topic_type with the fallback colours. For example, "IDEA" in a light theme
     * gives zdp_ic_topic_idea with Color.rgb(148, 113, 10).
     */
    public Pair<Integer, Integer> getTopicTypeDrawableAndColor(String type){
        int imageRes;
        int color;
        DeskCommonUtil deskCommonUtil = DeskCommonUtil.getInstance();
        // Calling equals on the constant keeps a null type from throwing; a null simply falls
        // through to the last branch.
        if("DISCUSSION".equals(type)) {
            if (deskCommonUtil.isDarkTheme()) {
                color = Color.rgb(71, 157, 255);
            } else {
                color = Color.rgb(0, 133, 229);
            }
            imageRes = R.drawable.zdp_ic_topic_discussion;
        } else if("ANNOUNCEMENT".equals(type)) {
            if (deskCommonUtil.isDarkTheme()) {
                color = Color.rgb(255, 149, 0);
            } else {
                color = Color.rgb(206, 71, 3);
            }
            imageRes = R.drawable.zdp_ic_topic_announcement;
        } else if("QUESTION".equals(type)){
            if (deskCommonUtil.isDarkTheme()) {
                color = Color.rgb(74, 192, 100);
            } else {
                color = Color.rgb(6, 137, 52);
            }
            imageRes = R.drawable.zdp_ic_topic_question;
        } else if("IDEA".equals(type)){
            if (deskCommonUtil.isDarkTheme()) {
                color = Color.rgb(242, 201, 76);
            } else {
                color = Color.rgb(148, 113, 10);
            }
            imageRes = R.drawable.zdp_ic_topic_idea;
        } else if("PROBLEM".equals(type)){
            if (deskCommonUtil.isDarkTheme()) {
                color = Color.rgb(255, 107, 107);
            } else {
                color = Color.rgb(222, 53, 53);
            }
            imageRes = R.drawable.zdp_ic_topic_problem;
        } else if("UNREPLIEDPOSTS".equals(type)){
            if (deskCommonUtil.isDarkTheme()) {
                color = Color.rgb(123, 154, 234);
            } else {
                color = Color.rgb(27, 69, 173);
            }
            imageRes = R.drawable.zdp_ic_topic_unreplied;
        } else{
            if (deskCommonUtil.isDarkTheme()) {
                color = Color.rgb(168, 176, 189);
            } else {
                color = Color.rgb(100, 113, 150);
            }
            imageRes = R.drawable.zdp_ic_topic_type;
        }
        return new Pair<>(imageRes, color);
    }

    /**
     * Looks up a string named "DeskPortal.Community.topic_type_" plus the lower-cased type in the
     * app package, so "IDEA" looks for "DeskPortal.Community.topic_type_idea". type must be
     * non-null because toLowerCase is called on it.
     */
    public String getCommunityTypeLabel(Context context, String type){
        String packageName = context.getPackageName();
        StringBuilder resName = new StringBuilder();
        resName.append("DeskPortal");
        resName.append(".");
        resName.append("Community");
        resName.append(".");
        resName.append("topic_type");
        resName.append("_");
        resName.append(type.toLowerCase());
        int strRes = context.getResources().getIdentifier(resName.toString(), "string", packageName);
        // getIdentifier returns 0 when no such resource exists, and then the raw type string is
        // shown unchanged.
        return strRes == 0 ? type : DeskCommonUtil.getInstance().getString(context, strRes);
    }

    /**
     * Same lookup under the "topic_status_" prefix, but the type is appended without changing
     * case, so it must match the resource name's case exactly.
     */
    public String getCommunityStatusLabel(Context context, String type){
        String packageName = context.getPackageName();
        StringBuilder resName = new StringBuilder();
        resName.append("DeskPortal");
        resName.append(".");
        resName.append("Community");
        resName.append(".");
        resName.append("topic_status");
        resName.append("_");
        resName.append(type);
        int strRes = context.getResources().getIdentifier(resName.toString(), "string", packageName);
        return strRes == 0 ? type : DeskCommonUtil.getInstance().getString(context, strRes);
    }

    /**
     * A null configuration allows deletion.
     */
    public boolean topicDeleteAllowed(){
        return communityConfiguration == null || communityConfiguration.isTopicDeleteAllowed();
    }

    /**
     * A null configuration allows editing.
     */
    public boolean topicEditAllowed(){
        return communityConfiguration == null || communityConfiguration.isTopicEditAllowed();
    }


}
