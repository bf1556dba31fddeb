/*
 * Holds one media row's path, MIME type and display name.
 */
package com.zoho.desk.filechooser;

public class FileItem {
    public String path;
    public String mimeType;
    public String displayName;
}
