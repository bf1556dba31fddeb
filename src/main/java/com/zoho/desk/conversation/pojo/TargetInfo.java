/*
 * Gson-mapped id and type pair describing one target; both start as empty strings rather than
 * null.
 */
package com.zoho.desk.conversation.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TargetInfo {

    @SerializedName("id")
    @Expose
    public String id = "";
    @SerializedName("type")
    @Expose
    public String type = "";

    public String getType() {
        return this.type;
    }
}
