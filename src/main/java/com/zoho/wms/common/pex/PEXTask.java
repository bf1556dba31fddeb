/*
 * Task event whose e() returns teg@RS: followed by the task type, or pteg@RS: when the second
 * constructor gets persist true. The constructors pass 1 and 2 to the superclass.
 */
package com.zoho.wms.common.pex;

import java.util.Hashtable;

public class PEXTask extends PEXEvent
{
	private String tasktype;
	private String operation;

	public PEXTask(PEXTaskTypes type,Hashtable data) {
		super(1,data);
		tasktype= type.toString();
		operation="teg@RS:"+type;
	}
	@Override
	public String e() {
			return operation;
	}
	public PEXTask(PEXTaskTypes type,Hashtable data,boolean persist) {
		super(2,data);
		tasktype= type.toString();
		if(persist)
		{
			operation="pteg@RS:"+type;
		}
		else {
			operation="teg@RS:"+type;
		}
	}
}
