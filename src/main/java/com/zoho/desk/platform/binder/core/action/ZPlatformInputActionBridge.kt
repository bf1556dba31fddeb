/*
 * Declares input-event callbacks keyed by record id and field name; every default body is empty,
 * so implementers override only the events they handle.
 */
package com.zoho.desk.platform.binder.core.action

import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge

interface ZPlatformInputActionBridge : ZPlatformBaseDataBridge {
    fun onTextChange(recordId:String, fieldName:String, changedText: String?){

    }

    fun onFocusChange(recordId:String, fieldName:String, hasFocus: Boolean){

    }

    fun onCheckedChange(recordId:String, fieldName:String, isChecked: Boolean){

    }

    /**
     * changedText may be null, as in onTextChange, so check it before use.
     */
    fun onTextSubmit(recordId:String, fieldName:String,changedText: String?){

    }

    fun onPageSelected(recordId:String, fieldName:String, position: Int){

    }

    fun onWebContentLoaded(recordId:String, fieldName:String){

    }
}
