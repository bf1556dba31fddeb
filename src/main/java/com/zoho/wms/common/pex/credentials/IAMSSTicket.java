/*
 * Credentials built from a ticket with code 3; setDomain passes the domain to a under the key
 * domain.
 */
package com.zoho.wms.common.pex.credentials;

public class IAMSSTicket extends PEXCredentials
{

	public IAMSSTicket(String ssticket)
	{
		super(ssticket,3);
	}

	public void setDomain(String domain)
	{
		a("domain",domain);
	}

}
