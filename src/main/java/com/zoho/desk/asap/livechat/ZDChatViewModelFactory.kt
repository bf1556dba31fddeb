/*
 * Lets ViewModelProvider build a ZDChatViewModel from the app id, integration org id and type, and
 * the two local data sources held by the factory.
 */
package com.zoho.desk.asap.livechat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zoho.desk.asap.livechat.database.ZDGCLocalDataSource
import com.zoho.desk.conversation.database.ZDChatLocalDataSource

class ZDChatViewModelFactory(
    private val appId: String,
    private val integOrgId: String,
    private val integOrgType: String,
    private val localDataSource: ZDGCLocalDataSource,
    private val chatZDChatLocalDataSource: ZDChatLocalDataSource
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes when modelClass is a supertype of ZDChatViewModel. For example,
        // requesting ViewModel::class.java still yields a ZDChatViewModel.
        if (modelClass.isAssignableFrom(ZDChatViewModel::class.java)) {
            // The cast holds because the check above makes T either ZDChatViewModel or one of its
            // supertypes.
            @Suppress("UNCHECKED_CAST")
            return ZDChatViewModel(appId, integOrgId, integOrgType, localDataSource, chatZDChatLocalDataSource) as T
        }
        // Any class outside that hierarchy is rejected, so this factory cannot build other view
        // models.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
