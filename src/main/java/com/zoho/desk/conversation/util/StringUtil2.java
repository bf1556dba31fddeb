/*
 * Returns true for any non-empty string, including strings of whitespace.
 */
package com.zoho.desk.conversation.util;

public class StringUtil2 {

    public static boolean isNotEmpty(String value) {
        if(value.isEmpty()){
            return false;
        }
        return true;
    }
}
