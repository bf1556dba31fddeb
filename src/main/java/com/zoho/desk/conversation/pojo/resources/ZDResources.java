/*
 * Holds a version number and three Labels groups, each wrapping a string-to-string map, as plain
 * private fields read through getters.
 */
package com.zoho.desk.conversation.pojo.resources;

import java.util.HashMap;

/**
 * The chat's label resources as the server sends them: one label group per actor service.
 */
public class ZDResources {
    private int version;
    /**
     * Each group and its map are created empty at construction, and the getters hand out these
     * live objects rather than copies.
     */
    private Labels deskGcBot = new Labels();
    private Labels deskZiaBot = new Labels();
    private Labels imtalk = new Labels();

    public static class Labels {
        private HashMap<String, String> labels = new HashMap<>();

        /**
         * Returns the map itself, so a caller's changes alter this group.
         */
        public HashMap<String, String> getLabels() {
            return labels;
        }
    }

    public int getVersion() {
        return version;
    }

    public Labels getDeskGcBot() {
        return deskGcBot;
    }

    public Labels getDeskZiaBot() {
        return deskZiaBot;
    }

    public Labels getImtalk() {
        return imtalk;
    }
}
