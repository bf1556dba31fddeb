/*
 * Holds a version number and a list of time zone names; the getter hands out the stored list
 * itself, which starts empty.
 */
package com.zoho.desk.conversation.pojo.resources;

import java.util.ArrayList;

/**
 * The time zone names the server offers, with their version.
 */
public class ZDTimeZone {
    private int version;
    private ArrayList<String> timeZones = new ArrayList<>();

    public int getVersion() {
        return version;
    }

    public ArrayList<String> getTimeZones() {
        return timeZones;
    }
}
