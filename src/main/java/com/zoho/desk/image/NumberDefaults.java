/*
 * Returns its argument unchanged, or a boxed Integer zero when the argument is null, so the zero
 * is an Integer instance whatever Number type T names.
 */
package com.zoho.desk.image;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/***
 * Returns the given number, or zero when it is null.
 */
public final class NumberDefaults {

    @NotNull
    public static final <T extends Number> T nonNullOrZero(@Nullable T any) {
        T value;
        if (any == null) {
            try {
                value = (T)Integer.valueOf(0);
            } catch (ClassCastException classCastException) {
                throw new ClassCastException("This object type is not a Number");
            }
        } else {
            value = any;
        }
        return value;      
    }
}
