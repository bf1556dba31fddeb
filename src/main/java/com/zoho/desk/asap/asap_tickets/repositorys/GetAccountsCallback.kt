/*
 * Delivers one downloaded page of accounts and keeps the repository's shared accountsList up to
 * date.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.api.response.ASAPAccounts

class GetAccountsCallback(
    private val page: Int,
    private val searchText: String?,
    private val repo: TicketsAPIRepo,
    private val onSuccess: (ArrayList<ASAPAccount>) -> Unit
) : ZDPortalCallback.AccountsCallback {

    override fun onAccountsDownloaded(accounts: ASAPAccounts?) {
        // If the response or its data is null, neither lambda runs and the caller gets no reply.
        accounts?.data?.let {
            // Only page 1 with a null or blank search is added to the shared list; later pages and
            // searches pass through without being stored.
            if (page == 1 && searchText.isNullOrBlank())
                repo.accountsList.addAll(it)
            onSuccess(it)
        }
    }

    /**
     * This callback has no error lambda, so a failure clears the shared list and reports it as an
     * empty success.
     */
    override fun onException(exception: ZDPortalException?) {
        repo.accountsList.clear()
        onSuccess(repo.accountsList)
    }
}
