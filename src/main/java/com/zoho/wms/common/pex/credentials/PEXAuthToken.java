/*
 * Credentials built from an auth token with code 5; setBundleId passes the id to a under the key
 * bundleid.
 */
package com.zoho.wms.common.pex.credentials;

public class PEXAuthToken extends PEXCredentials
{
	public PEXAuthToken(String authtoken)
	{
		super(authtoken,5);
	}

	public void setBundleId(String bundleid)
	{
		a("bundleid",bundleid);
	}
}
