/*
 * Request event whose e() string is type.method@product:url, with product taken from the service's
 * getPrd. Cookies are kept in a table, and the joined string is passed to setCookie after each
 * addition.
 */
package com.zoho.wms.common.pex;

import com.zoho.wms.common.WmsService;

import java.util.Enumeration;
import java.util.Hashtable;

public class PEXRequest extends PEXEvent {

	private String method= "GET", type="req";
	private String product;
	private String url;

	private Hashtable cookies= new Hashtable();
	public PEXRequest(WmsService service,String uri,Object datapayload)
	{
		super(3,datapayload);
		product= service.getPrd();
		url= uri;
	}

	/**
	 * Rebuilds the string from all cookies on every call, so reusing a key replaces its value; the
	 * output looks like a=1;b=2; in table order.
	 */
	public void addCookie(String key,String value)
	{
		cookies.put(key,value);
		Enumeration e= cookies.keys();
		StringBuilder s= new StringBuilder();
		while(e.hasMoreElements())
		{
			String o= (String)e.nextElement();
			s.append(o);
			s.append("=");
			s.append(cookies.get(o));
			s.append(";");
		}
		setCookie(s.toString());
	}

	@Override
	public String e() {
		return type+"."+method+"@"+product+":"+url;
	}

	public void setMethod(String method) {
		this.method=method;
	}

	public PEXRequest(WmsService service, String uri, Object datapayload, boolean preq) {
		super(4,datapayload);
		product= service.getPrd();
		url= uri;
		if (preq)
		{
			type= "preq";
		}
	}
}
