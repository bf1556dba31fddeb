/*
 * Keeps the last value passed to bind, even null, and forwards only non-null values to the
 * subclass's bindData.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    protected var data: T? = null

    abstract fun bindData(data: T)

    open fun bind(value: T?) {
        this.data = value
        value?.let {
            bindData(it)
        }
    }
}
