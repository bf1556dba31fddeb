/*
 * Wraps a list of permission strings; the constructor and setter store the given list reference
 * without copying it.
 */
package com.zoho.desk.asap.asap_community.localdata;

import java.util.List;

public class CommunityPermission {

    private List<String> permissions;
    public CommunityPermission(List<String> permission){
        this.permissions = permission;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }
}
