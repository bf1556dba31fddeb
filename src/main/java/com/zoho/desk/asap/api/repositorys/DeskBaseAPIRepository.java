/*
 * Holds the Desk portal client's shared request pipeline, which gates every API call on portal
 * configuration, sign-in state, an OAuth token and connectivity before the call goes out. A caller
 * builds a NetworkCallRunnable subclass whose run sends one Retrofit request and passes it to
 * sendAPI, sendAuthenticatedAPI or sendGuestAPI. sendAPI first resolves the desk key through
 * getASAPConfigData, fetching the config when none is stored, and uses that key as the portal id.
 * It then gets a token, or skips that for guests, and finally calls run. Errors found on the way
 * are stored in the runnable's errorModel; the base run reports them, and subclasses stop without
 * sending.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.accounts.clientframework.IAMErrorCodes;
import com.zoho.accounts.clientframework.IAMToken;
import com.zoho.accounts.clientframework.IAMTokenCallback;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskInitNetworkInterface;
import com.zoho.desk.asap.api.ZohoDeskNetworkInterface;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK.Logger;
import com.zoho.desk.asap.api.response.ASAPAccounts;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.response.DeskUserProfile;
import com.zoho.desk.asap.api.response.DeskUserProfileWrapper;
import com.zoho.desk.asap.api.response.HCPreferences;
import com.zoho.desk.asap.api.response.Layouts;
import com.zoho.desk.asap.api.util.DeskInitAPICallback;
import com.zoho.desk.asap.api.util.DeskResponseCallback;
import com.zoho.desk.asap.api.util.ZDPFileUploadReqBody;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.api.util.ZohoDeskUtil;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Lazily created singleton from getInstance; the constructor also replaces the static
 * networkInterface, so every construction changes the interface that all runnables use.
 */
public class DeskBaseAPIRepository {
    private static DeskBaseAPIRepository instance;
    /**
     * Static and shared: the request runnables read it when they run, not when they are built.
     */
    public static ZohoDeskNetworkInterface networkInterface;
    private Context context;
    private ZohoDeskPrefUtil deskPrefUtil;

    /**
     * Base runnable for one request; sendAPI sets portalId, oauthToken and errorModel before
     * calling run, and subclasses call super.run() and then send only if errorModel is still null.
     */
    public class NetworkCallRunnable implements Runnable{
        /**
         * Filled by run and then read by subclasses as the query parameters of their request.
         */
        public HashMap<String,String> requestParams = new HashMap<>();
        private HashMap<String,String> addParams = new HashMap<>();
        /**
         * Non-null means the request must not be sent; by the time a subclass sees it, super.run()
         * has already passed it to the callback.
         */
        public ZDPortalException errorModel;
        private ZDPortalCallback asapCallback;
        /**
         * Holds the full header value with the "Zoho-oauthtoken " prefix, or null when no token
         * was fetched.
         */
        public String oauthToken;
        public String portalId;
        public NetworkCallRunnable(HashMap<String,String> addParams,ZDPortalCallback asapCallback){
            this.addParams = addParams;
            this.asapCallback = asapCallback;
        }

        public void setErrorModel(ZDPortalException errorModel) {
            this.errorModel = errorModel;
        }

        public void setOAuthtoken(String oAuthtoken) {
            this.oauthToken = oAuthtoken;
        }

        public void setPortalId(String portalId) {
            this.portalId = portalId;
        }

        @Override
        public  void run(){
           // portalId goes in first so that an entry with the same key in addParams overwrites it
           // when the maps are merged next.
           requestParams.put("portalId",portalId);
           checkAndAddParams(requestParams,addParams);
            // Reports a preset error from config, sign-in or token steps; the network check below
            // still runs afterwards.
            if(errorModel != null){
                asapCallback.onException(errorModel);
            }
            // Checked on every run, even after a token was fetched, so a lost connection becomes
            // error 101 and stops the subclass.
            if(!ZohoDeskUtil.isConnectedToNetwork(context)) {
                errorModel = new ZDPortalException(101,"No Network connection");
                if(asapCallback != null)
                    asapCallback.onException(errorModel);
                return;
            }
        }
    }

    public DeskBaseAPIRepository(Context context){
        this.context = context;
        deskPrefUtil = ZohoDeskPrefUtil.getInstance(context);
        networkInterface = ZohoDeskNetworkInterface.Factory.create(context);
    }

    /**
     * Static accessors let the anonymous runnables and callbacks reach this instance's state
     * through DeskBaseAPIRepository.this.
     */
    public static Context getContext(DeskBaseAPIRepository repository) {
        return repository.context;
    }

    public static ZohoDeskPrefUtil getDeskPrefUtil(DeskBaseAPIRepository repository) {
        return repository.deskPrefUtil;
    }

    /**
     * Static bridge to the private checkForSkipAuthentication, used from the init callback in
     * sendAPI.
     */
    public static void forwardSkipAuthentication(DeskBaseAPIRepository repository, NetworkCallRunnable annotations, String key, boolean shouldOAuthExist, boolean isGuestAPI) {
        repository.checkForSkipAuthentication(annotations, key, shouldOAuthExist, isGuestAPI);
    }

     private void checkForSkipAuthentication(NetworkCallRunnable annotations, String key, boolean shouldOAuthExist, boolean isGuestAPI) {
       // Non-guest calls go through the sign-in and token path; guest calls skip it and run with a
       // null oauthToken.
       if(!isGuestAPI)
          sendAPIWithOAuth(key, annotations, shouldOAuthExist); //sent oauthToken
        else {
           annotations.setPortalId(key);
           annotations.run();
       }
    }
    public static DeskBaseAPIRepository getInstance(Context context){
        if(instance == null){
            instance  = new DeskBaseAPIRepository(context);
        }
        return instance;
    }

    /**
     * Always sets the portal id first, then calls run exactly once, either right away when nobody
     * is signed in or later from one of the token callbacks.
     */
    private void sendAPIWithOAuth(String DEFAULT_PORTAL, NetworkCallRunnable annotations, boolean shouldOAuthExist) {
        annotations.setPortalId(DEFAULT_PORTAL);
        // Only when neither the desk preferences nor the IAM session show a signed-in user is the
        // token fetch skipped.
        if (!deskPrefUtil.isUserSignedIn() && !ZohoDeskAPIImpl.getInstance(context).isIAMLoggedIn()) {
            // When a token is optional, as in sendAPI, the request still runs without one instead
            // of failing.
            if(shouldOAuthExist){
                ZDPortalException zdPortalException = new ZDPortalException(403, "Un Authenticated");
                annotations.setErrorModel(zdPortalException);
            }
            annotations.run();
        } else {
            ZohoDeskAPIImpl.getInstance(context).startOAuthToken(new IAMTokenCallback() {
                @Override
                public void onTokenFetchComplete(IAMToken iamOAuthToken) {
                    // A null or empty token is handled like a failed fetch: the runnable still runs,
                    // with the 403 error set when OAuth is required.
                    if(iamOAuthToken != null && !(TextUtils.isEmpty(iamOAuthToken.getToken()))) {
                        // The token is stored with its scheme prefix, ready to be sent as the
                        // Authorization value.
                        annotations.setOAuthtoken("Zoho-oauthtoken " + iamOAuthToken.getToken());
                        annotations.run();
                    } else {
                        if(shouldOAuthExist){
                            annotations.setErrorModel(new ZDPortalException(403, "Un Authenticated"));
                        }
                        annotations.run();
                    }
                }

                @Override
                public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
                    // Same rule as the signed-out branch: a failed fetch is an error only when
                    // OAuth is required, otherwise the call runs without a token.
                    if(shouldOAuthExist){
                        ZDPortalException zdPortalException = new ZDPortalException(403, "Un Authenticated");
                        annotations.setErrorModel(zdPortalException);
                    }

                    annotations.setPortalId(DEFAULT_PORTAL);
                    Logger.checkAndLogMessage(iamErrorCodes.getDescription());
                    annotations.run();
                }

                @Override
                public void onTokenFetchInitiated() {
                }
            });
        }
    }

     /**
      * Merges in place and returns the same defaultParam map; a null or empty addParams leaves it
      * unchanged, and on duplicate keys the addParams value wins.
      */
     public HashMap<String,String> checkAndAddParams(HashMap<String,String> defaultParam, HashMap<String,String> addParams ){
        if(addParams !=null && addParams.size()> 0){
            defaultParam.putAll(addParams);
        }
        return defaultParam;
    }

    /**
     * Saves the credentials, then starts the config fetch only if it has not completed. Its result
     * is ignored here; only a Call is sent, and a cached key or a no-network error does nothing.
     */
    public void checkAndInit(long orgId, String appId) {
        deskPrefUtil.checkAndSaveAppCredentials(orgId, appId);
        if (!deskPrefUtil.isInitFetchDone()) {
            Object response = getASAPConfigData();
            if (response instanceof Call) {
                Call newCall = (Call) response;
                newCall.enqueue(new DeskInitAPICallback(context) {
                    @Override
                    public void initFailure(ZDPortalException exception) {
                        //do nothing
                    }

                    @Override
                    public void initSuccess() {
                    //do nothing
                    }
                });
            }
        }
    }

    /**
     * Only reports error 105 to the callback; it neither throws nor returns a result, so the
     * caller's code goes on after it.
     */
    public void checkFileExistanceAndThrowError(ZDPortalCallback.UploadAttachmentCallback asapCallback, File fileTobUploaded) {
        if(fileTobUploaded == null || !fileTobUploaded.exists()){
            asapCallback.onException(new ZDPortalException(105,"File doesn't exist"));
        }

    }
    /**
     * Returns one of three types that callers tell apart with instanceof: the stored desk key as a
     * String, a pending config Call to enqueue, or a ZDPortalException when there is no key and no
     * network.
     */
    public Object getASAPConfigData(){
        ZohoDeskInitNetworkInterface networkInterface = ZohoDeskInitNetworkInterface.Factory.create();
        Object returnInfo ;
        String deskKey = deskPrefUtil.getDeskKey();
        // A stored non-empty key short-circuits the fetch, so the config request is made only
        // until a key has been saved.
        if(!TextUtils.isEmpty(deskKey)){
            returnInfo = deskKey;
        }else {
            String appId = deskPrefUtil.getAppId();
            long orgId = deskPrefUtil.getOrgId();
            Map<String,String> requestParams = new HashMap<>();
            requestParams.put("appId",appId);
            // The numeric org id is sent as text, for example orgId 42 becomes "42".
            requestParams.put("orgId",orgId+"");
            requestParams.put("ostype","android");
            requestParams.put("bundleName",context.getPackageName());
            if(ZohoDeskUtil.isConnectedToNetwork(context)) {
                returnInfo = networkInterface.getASAPConfig(requestParams);
            }else {
                Logger.checkAndLogMessage("No Network connection");
                returnInfo = new ZDPortalException(101,"No Network connection");
            }
        }
        return returnInfo;
    }

    /**
     * Uses sendAuthenticatedAPI, so a signed-out user or a failed token fetch ends as a 403 error
     * passed to the callback.
     */
    public void getAccounts(ZDPortalCallback.AccountsCallback accountsCallback, HashMap<String, String> paramsMap) {
        sendAuthenticatedAPI(new NetworkCallRunnable(paramsMap,accountsCallback) {
            @Override
            public void run() {
                super.run();
                if(errorModel !=null){
                    Logger.checkAndLogMessage(errorModel.getErrorMsg());
                    return;
                }
                networkInterface.getAccounts(requestParams,oauthToken).enqueue(new DeskResponseCallback<ASAPAccounts>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        accountsCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(ASAPAccounts data) {
                            accountsCallback.onAccountsDownloaded(data);
                    }
                });
            }
        });
    }

    /**
     * Uses sendAPI, where a token is attached if a user is signed in but is not required.
     */
    public void getDepartments(ZDPortalCallback.DepartmensCallback departmensCallback, HashMap<String, String> paramsMap) {
        sendAPI(new NetworkCallRunnable(paramsMap,departmensCallback) {
            @Override
            public void run() {
                super.run();
                // Unlike the other requests it does not log the error; super.run() has already
                // passed it to the callback.
                if(errorModel !=null){
                    return;
                }
                networkInterface.getDepartments(requestParams,oauthToken).enqueue(new DeskResponseCallback<DepartmentsList>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        departmensCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(DepartmentsList data) {
                            departmensCallback.onDepartmentsDownloaded(data);
                    }
                });
            }
        });
    }

    public void getHCPref(ZDPortalCallback.HCPrefCallback hcPrefCallback, HashMap<String, String> paramsMap) {
        sendAPI(new NetworkCallRunnable(paramsMap,hcPrefCallback) {
            @Override
            public void run() {
                super.run();
                if(errorModel !=null){
                    Logger.checkAndLogMessage(errorModel.getErrorMsg());
                    return;
                }
                // The help center id comes from the preferences at send time, not from paramsMap.
                networkInterface.getHCPref(getDeskPrefUtil(DeskBaseAPIRepository.this).getHCId(),requestParams,oauthToken).enqueue(new DeskResponseCallback<HCPreferences>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        hcPrefCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(HCPreferences data) {
                            hcPrefCallback.onHCPrefDownloaded(data);
                    }
                });
            }
        });
    }

    public void getInsId(ZDPortalCallback.InstallationIdCallback installationIdCallback) {
        // A null addParams means only portalId is sent as a query parameter.
        sendAuthenticatedAPI(new NetworkCallRunnable(null,installationIdCallback) {
            @Override
            public void run() {
                super.run();
                if(errorModel !=null){
                    Logger.checkAndLogMessage(errorModel.getErrorMsg());
                    return;
                }
                networkInterface.getInsId(requestParams,oauthToken).enqueue(new DeskResponseCallback<HashMap>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        installationIdCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(HashMap data) {
                            installationIdCallback.onInstallationIdDownloaded(data);
                    }
                });
            }
        });
    }

    public void getLayouts(ZDPortalCallback.LayoutsCallback layoutsCallback, HashMap<String, String> paramsMap) {
        sendAPI(new NetworkCallRunnable(paramsMap,layoutsCallback) {
            @Override
            public void run() {
                super.run();
                if(errorModel !=null){
                    Logger.checkAndLogMessage(errorModel.getErrorMsg());
                    return;
                }
                networkInterface.getLayouts(requestParams,oauthToken).enqueue(new DeskResponseCallback<Layouts>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        layoutsCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(Layouts data) {
                            layoutsCallback.onLayoutsDownloaded(data);
                    }
                });
            }
        });
    }

    public void getProfileDetails(ZDPortalCallback.UserDetailsCallback soloUserDetailsCallback) {
        sendAuthenticatedAPI(new NetworkCallRunnable(null, soloUserDetailsCallback) {
            @Override
            public void run() {
                super.run();
                if(errorModel !=null){
                    Logger.checkAndLogMessage(errorModel.getErrorMsg());
                    return;
                }
                networkInterface.getProfileDetails(requestParams,oauthToken).enqueue(new DeskResponseCallback<DeskUserProfile>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        soloUserDetailsCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(DeskUserProfile data) {
                            soloUserDetailsCallback.onUserDetailsSuccess(data);
                    }
                });
            }
        });
    }

    public void getProfileInfo(ZDPortalCallback.SetUserCallback userCallback) {
        sendAuthenticatedAPI(new NetworkCallRunnable(null, userCallback) {
            @Override
            public void run() {
                super.run();
                // Added after super.run() merged the caller's parameters, so this flag is always
                // "true" in the request.
                requestParams.put("isAutoProvision",String.valueOf(true));
                if(errorModel !=null){
                    Logger.checkAndLogMessage(errorModel.getErrorMsg());
                    return;
                }
                networkInterface.getProfileInfo(requestParams,oauthToken).enqueue(new DeskResponseCallback<DeskUserProfileWrapper>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        Logger.checkAndLogMessage(exception.getMessage());
                        userCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(DeskUserProfileWrapper data) {
                        // A profile reply without user details counts as a failed sign-in.
                        if(data.getUserDetails() != null) {
                            // User details are saved to preferences before onUserSetSuccess, so
                            // the callback already sees the stored user.
                            getDeskPrefUtil(DeskBaseAPIRepository.this).setUserPref(data.getUserDetails());
                            userCallback.onUserSetSuccess();
                        }else {
                            // The server message becomes the error, and the local user is removed
                            // after the callback has been told.
                            ZDPortalException exception = new ZDPortalException(data.getMessage());
                            Logger.checkAndLogMessage("Invalid user "+data.getMessage());
                            userCallback.onException(exception);
                            ZohoDeskAPIImpl.getInstance(getContext(DeskBaseAPIRepository.this)).removeUser();
                        }
                    }
                });
            }
        });
    }
    public void globalSearch(ZDPortalCallback.GlobalSearchCallback globalSearchCallback, HashMap<String, String> paramsMap) {
           sendAPI( new NetworkCallRunnable(paramsMap, globalSearchCallback) {
            @Override
            public void run() {
                super.run();
                if(errorModel !=null){
                    Logger.checkAndLogMessage(errorModel.getErrorMsg());
                    return;
                }
                networkInterface.globalSearch(requestParams,oauthToken).enqueue(new DeskResponseCallback<JsonObject>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        globalSearchCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(JsonObject data) {
                            globalSearchCallback.onSearchCompleted(data);
                    }
                });
            }
        });
    }

    /**
     * Turns the map into a JSON string with Gson and parses it back into a tree, for example
     * {"firstName":"A"} becomes an object with one string property.
     */
    public JsonObject mapToJson(HashMap<String, String> keyValueParams){
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(keyValueParams),JsonObject.class);
    }

    public void registerForPush(ZDPortalCallback.PushRegisterCallback pushRegisterCallback, boolean isRegister, HashMap<String, String> paramsMap) {
        sendAuthenticatedAPI(new NetworkCallRunnable(paramsMap, pushRegisterCallback) {
            @Override
            public void run() {
                super.run();
                if(errorModel !=null){
                    Logger.checkAndLogMessage(errorModel.getErrorMsg());
                    return;
                }
                // Reached only when no error is set, which on this authenticated path means
                // oauthToken was set; stripping the prefix gives the raw token, for example
                // "Zoho-oauthtoken abc" becomes "abc".
                String authToken = oauthToken.replace("Zoho-oauthtoken ","");
                requestParams.put("authtoken",authToken);
                Call<ResponseBody> responseBodyCall;
                // isRegister picks the register or unregister endpoint, and the same flag is
                // passed as true or false to match.
                if(isRegister){
                    responseBodyCall = networkInterface.register(requestParams,true,oauthToken);
                }else {
                    responseBodyCall = networkInterface.unregister(requestParams,false,oauthToken);
                }
                   responseBodyCall.enqueue(new DeskResponseCallback<ResponseBody>() {
                    @Override
                    public void onFailure(ZDPortalException exception) {
                        pushRegisterCallback.onException(exception);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                            pushRegisterCallback.onPushRegistered();
                    }
                });
            }
        });
    }

    /**
     * Token optional: attached when a user is signed in, with no error when absent.
     */
    public void sendAPI(NetworkCallRunnable annotations) {
            sendAPI(annotations, false, false);
    }
    /**
     * Token required: a missing sign-in or a failed token fetch becomes a 403 error.
     */
    public void sendAuthenticatedAPI(NetworkCallRunnable annotations) {
        sendAPI(annotations,true,false);
    }
     /**
      * Never fetches a token; the request runs with only the portal id.
      */
     public void sendGuestAPI(NetworkCallRunnable annotations) {
        sendAPI(annotations,false, true);

    }

     public void updateProfileDetails(final ZDPortalCallback.UserDetailsCallback userCallback, HashMap<String, String> profileNameAndValues) {
         sendAuthenticatedAPI(new NetworkCallRunnable(null,userCallback) {
                    @Override
                    public void run() {
                        super.run();
                        if(errorModel !=null){
                            Logger.checkAndLogMessage(errorModel.getErrorMsg());
                            return;
                        }
                        // The profile changes go in the JSON body built by mapToJson, while
                        // requestParams carries only the portal id.
                        networkInterface.updateProfileInfo(mapToJson(profileNameAndValues),requestParams,oauthToken).enqueue(new DeskResponseCallback<DeskUserProfile>() {
                            @Override
                            public void onFailure(ZDPortalException exception) {
                                userCallback.onException(exception);
                            }

                            @Override
                            public void onSuccess(DeskUserProfile data) {
                                userCallback.onUserDetailsSuccess(data);
                            }
                        });

                    }
                });
    }

    /**
     * Starts the pipeline; run on the runnable is called once in each of the three branches below,
     * at once or from an async callback.
     */
    public void sendAPI(NetworkCallRunnable networkCallRunnable,boolean shouldOAuthExist,boolean isGuestAPI) {
        Object response = getASAPConfigData();
        // A cached desk key is used directly as the portal id.
        if(response instanceof String) {
            checkForSkipAuthentication(networkCallRunnable, (String) response,shouldOAuthExist,isGuestAPI);
        }else if(response instanceof Call) {
            // With no key yet, the config is fetched first; on success the key is read again from
            // the preferences and used as the portal id.
            Call newCall = (Call) response;
            newCall.enqueue(new DeskInitAPICallback(context) {
                @Override
                public void initFailure(ZDPortalException exception) {
                    // A config failure is set as the error so the runnable's run reports it to the
                    // caller's callback.
                    networkCallRunnable.setErrorModel(exception);
                    networkCallRunnable.run();
                }

                @Override
                public void initSuccess() {
                    forwardSkipAuthentication(DeskBaseAPIRepository.this, networkCallRunnable, getDeskPrefUtil(DeskBaseAPIRepository.this).getDeskKey(),shouldOAuthExist,isGuestAPI);
                }
            });
        }else if(response instanceof ZDPortalException){
            // No network and no key: the error is set and run reports it without any request.
            networkCallRunnable.setErrorModel((ZDPortalException)response);
            networkCallRunnable.run();
        }

    }
   /**
    * Hands the raw response stream to the download callback, and reports error 103 if the stream
    * cannot be obtained.
    */
   public class DeskAttachmentsCallback extends DeskResponseCallback<ResponseBody> {
          public ZDPortalCallback.DownloadAttachmentCallback attachmentCallback;

          public DeskAttachmentsCallback(ZDPortalCallback.DownloadAttachmentCallback attachmentCallback){
           this.attachmentCallback = attachmentCallback;
          }

          @Override
          public void onFailure(ZDPortalException exception) {
                attachmentCallback.onException(exception);
          }

          @Override
          public void onSuccess(ResponseBody data) {
              try {
                  InputStream inputStream = data.byteStream();
                  attachmentCallback.onAttachmentDownloaded(inputStream);
              } catch (Exception e) {
                    attachmentCallback.onException(new ZDPortalException(103,"Parse Exception"));
              }
          }
      }

    /**
     * Builds the multipart part for an upload; run creates filePart but sends nothing, and after
     * an error it returns early and filePart stays null.
     */
    public class UploadAttachmentNetworkCallRunnable extends  NetworkCallRunnable{
        private File fileTobeUploaded;
        private ZDPortalCallback.UploadAttachmentCallback uploadCallback;
        public MultipartBody.Part filePart;
        public UploadAttachmentNetworkCallRunnable(HashMap<String, String> addParams, ZDPortalCallback.UploadAttachmentCallback asapCallback, File fileTobeUploaded) {
            super(addParams, asapCallback);
            this.fileTobeUploaded = fileTobeUploaded;
            this.uploadCallback = asapCallback;
        }

        @Override
        public void run() {
            super.run();
            if(errorModel != null){
                return;
            }

            MimeTypeMap myMime = MimeTypeMap.getSingleton();
            int dotpos = fileTobeUploaded.getName().lastIndexOf('.');
            // Takes the text after the last dot in lower case, for example "Report.PDF" gives
            // "pdf"; with no dot lastIndexOf gives -1, so the whole name is used.
            String fileExt = fileTobeUploaded.getName().substring(dotpos + 1).toLowerCase();
            // Unknown extensions get an empty MIME string, which MediaType.parse does not read as
            // a valid type.
            String mimeType = (fileExt == null || myMime.getMimeTypeFromExtension(fileExt) == null) ? "" : myMime.getMimeTypeFromExtension(fileExt);

            MultipartBody  body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file",  fileTobeUploaded.getName(),
                            RequestBody.create(MediaType.parse(mimeType), fileTobeUploaded))
                    .build();

            // The plain multipart body and the upload callback are handed to ZDPFileUploadReqBody
            // along with the file.
            ZDPFileUploadReqBody requestBody = new ZDPFileUploadReqBody(fileTobeUploaded, body, uploadCallback);

            // wrap the progress-reporting body as the "file" form part
            filePart = MultipartBody.Part.createFormData("file", fileTobeUploaded.getName(), requestBody);

        }
    }
}
