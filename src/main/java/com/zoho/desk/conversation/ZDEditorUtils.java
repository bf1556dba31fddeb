/*
 * Holds only a nested callback whose four methods each return one style value as a string, for the
 * editor page to read.
 */
package com.zoho.desk.conversation;

/**
 * Styles that ZDRichTextEditor's page asks for through its JavaScript bridge.
 */
public class ZDEditorUtils {
    public interface EditorListener {
        String bubbleBackground();

        String bubbleDirection();

        String getEditorTextColor();

        String showMoreTextColor();
    }
}
