/*
 * Both checks take positions in the old and new lists, so an implementer must keep both lists to
 * answer.
 */
package com.zoho.desk.platform.binder.core

/**
 * A list bridge's own comparison of its old and new rows, asked by position when the list is
 * redrawn.
 */
abstract class ZPlatformDiffUtil {

    abstract fun isItemSame(oldItemPosition: Int, newItemPosition: Int): Boolean

    abstract fun isContentSame(oldItemPosition: Int, newItemPosition: Int): Boolean
}
