/*
 * Lists the three message kinds: SKIP, MESSAGE and FILE.
 */
package com.zoho.desk.conversation.util;

public enum ZDMessageType {
	SKIP,MESSAGE,FILE
}
