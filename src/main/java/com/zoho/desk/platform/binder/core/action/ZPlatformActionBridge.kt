package com.zoho.desk.platform.binder.core.action

import android.os.Bundle
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

/**
 * The ZPlatformActionBridge interface serves as the bridge for executing actions and passing data associated with these actions.
 * Actions are identified by an 'actionKey' and handled in doPerform.
 */
interface ZPlatformActionBridge: ZPlatformBaseDataBridge {

    /**
     * Deprecated approach to get data for an action, use passData() instead.
     *
     * @return A bundle containing data to be passed, or null by default
     */
    @Deprecated(message = "Going to replace with passData()", replaceWith = ReplaceWith("passData()"))
    fun passData(arguments: List<String>?):Bundle?{
        return null
    }
    /**
     * The default returns null, so an implementer that overrides neither overload passes no data.
     */
    fun passData(): Bundle?{
        return null
    }
    /**
     * Empty by default, so an unrecognised actionKey is silently ignored; data may be null.
     */
    fun doPerform(actionKey:String, data:ZPlatformPatternData?){

    }

    /**
     * Will be replaced with onResultData(requestKey, data).
     */
    @Deprecated(message = "Going to replace with onResultData(requestKey, data)", replaceWith = ReplaceWith("onResultData(requestKey: String, data: Bundle?)"))
    fun onResultData(data: Bundle?){

    }

    /**
     * The requestKey tells apart several pending results delivered to the same bridge; the default
     * ignores them.
     */
    fun onResultData(requestKey: String, data: Bundle?){

    }
}
