/*
 * Gson-mapped holder for one "action" string, read back through getAction.
 */
package com.zoho.desk.conversation.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionInfo {

    @SerializedName("action")
    @Expose
    public String action;

    public String getAction() {
        return this.action;
    }

}
