/*
 * Both fields are public, final and set only in the constructor; nothing in this class disposes
 * the subscription or changes the chip.
 */
package com.zoho.desk.image;

import com.google.android.material.chip.Chip;

import io.reactivex.disposables.Disposable;

/**
 * What ChipIconRequestListener holds while a chip's icon loads: the chip and the subscription it
 * releases when the load settles.
 */
public final class ZDImageUtilsKt$i {
    public final Chip view;
    public final Disposable disposable;

    public ZDImageUtilsKt$i(Chip view, Disposable disposable) {
        this.view = view;
        this.disposable = disposable;
    }
}
