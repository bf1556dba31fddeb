/*
 * Holds the outcome of one network call: the parsed JSON body, the response headers, a success
 * flag and, on failure, an error code and the exception. Fields are filled only through the
 * setters and start as null or false.
 */
package com.zoho.accounts.clientframework;

import okhttp3.Headers;

import org.json.JSONObject;

public class IAMNetworkResponse {
    private JSONObject response;
    private IAMErrorCodes iamErrorCodes;
    private Exception exception;
    private Headers headers;
    /**
     * This stays false until setSuccess(true) is called, so a response that was never marked reads
     * as a failure.
     */
    private boolean success;

    public Exception getException() {
        return exception;
    }

    public Headers getHeaders() {
        return headers;
    }

    public IAMErrorCodes getIamErrorCodes() {
        return iamErrorCodes;
    }

    public JSONObject getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setIamErrorCodes(IAMErrorCodes iamErrorCodes) {
        this.iamErrorCodes = iamErrorCodes;
    }

    public void setResponse(JSONObject response) {
        this.response = response;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
