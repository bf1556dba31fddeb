/*
 * Unboxes a nullable Boolean, treating null as false.
 */
package com.zoho.desk.platform.binder.core.data;

public final class BooleanUtils {
    public static final boolean unboxOrFalse(Boolean value) {
        return value == null ? false : value.booleanValue();
    }
}
