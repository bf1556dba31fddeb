/*
 * Credentials built from an auth token with code 1; setISCScope passes the scope to a under the
 * key iscscope.
 */
package com.zoho.wms.common.pex.credentials;

public class IAMAuthToken extends PEXCredentials
{
	public IAMAuthToken(String authtoken)
	{
		super(authtoken,1);
	}

	public void setISCScope(String scope)
	{
		a("iscscope",scope);
	}
}
