/*
 * Declares an empty final class with no fields or methods.
 */
package com.zoho.desk.platform.sdk.ui.classic;

public final class q {
}
