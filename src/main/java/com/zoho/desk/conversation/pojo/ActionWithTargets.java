/*
 * Gson-mapped pairing of an "action" string with a list of TargetInfo entries. The list starts
 * empty, so an instance built through the no-arg constructor with no "targets" key still returns a
 * non-null list from getTargets.
 */
package com.zoho.desk.conversation.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActionWithTargets {
    @SerializedName("action")
    @Expose
    public String action;
    @SerializedName("targets")
    @Expose
    public ArrayList<TargetInfo> targets = new ArrayList<>();

    public String getAction() {
        return this.action;
    }

    public ArrayList<TargetInfo> getTargets() {
        return this.targets;
    }

}
