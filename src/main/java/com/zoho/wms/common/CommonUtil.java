/*
 * Static helpers that treat a comma-separated string either as a set or as a list. getHash and
 * getString turn the string into Hashtable keys and back, so enumerate, removeList, trim and
 * addList drop duplicates and return entries in hash order, not input order. getList and split
 * keep the input order and trim each token. Other helpers escape text for quoted strings or HTML,
 * format byte counts, test for blank strings or existing files, and reinterpret a timestamp's
 * wall-clock fields in another time zone.
 */
package com.zoho.wms.common;

import java.io.File;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Utility for commonly performing operations
 *
 */
public class CommonUtil
{
	private static Logger logger = Logger.getLogger(CommonUtil.class.getName());

	/**
	 * Passes null as the source zone, so formzoneid here acts as the target zone and the default
	 * zone is the source.
	 */
	public static Date convertTimeZone(long tstamp, String formzoneid)
	{
		return convertTimeZone(tstamp, null, formzoneid);
	}

	/**
	 * Null gives null; otherwise the keys of getHash are returned, so each entry appears once and
	 * the order is the Hashtable's, not the input's.
	 */
	public static Enumeration enumerate(String list)
    {
		if(list==null)
			return null;

		return getHash(list).keys();
    }

	/**
	 * Backslash-escapes newline, carriage return, backslash and both quote characters; for example
	 * a'b becomes a\'b. An empty string gives an empty result because the iterator starts at DONE.
	 */
	public static String escape(String s)
	{
	    StringBuffer sb = new StringBuffer();
	    CharacterIterator ci = new StringCharacterIterator(s);
	    for(char c = ci.current(); c != CharacterIterator.DONE; c = ci.next())
	    {
	        switch (c)
	        {
	           case '\n':
	             sb.append("\\n");
	             break;
	           case '\r':
	             sb.append("\\r");
	             break;
	           case '\\':
	             sb.append("\\\\");
	             break;
	           case '\"':
	             sb.append("\\\"");
	             break;
	           case '\'':
	             sb.append("\\\'");
	             break;
	           default:
	             sb.append(c);
	       }
	    }
	    return sb.toString();
	}

  /**
   * Null, empty or whitespace-only input is returned unchanged. Otherwise <, >, ", & and ' become
   * entities, e.g. "a<b" gives "a&lt;b".
   */
  public static String escapeHTML(String input) {
    if (input == null || input.trim().equals("")) {
      return input;
    }
    // Capacity is the input length plus 50 to leave room for entity expansion; the loop bound
    // subtracts the 50 again so it walks exactly the original characters.
    int start = input.length();
    start = start + 50;
    StringBuilder filtered = new StringBuilder(start);
    char c;
    for (int i = 0; i < start - 50; i++) {
      c = input.toCharArray()[i];
      switch (c) {
        case '<':
          filtered.append("&lt;");
          break;
        case '>':
          filtered.append("&gt;");
          break;
        case '"':
          filtered.append("&quot;");
          break;
        case '&':
          filtered.append("&amp;");
          break;
        case '\'':
          filtered.append("&#39;");
          break;
        default:
          filtered.append(c);
      }
    }
    return (filtered.toString());
  }

	public static long getCurrentTimeMillis()
	{
		return System.currentTimeMillis();
	}

	/**
	 * Method to get Hash table
	 */
	public static Hashtable getHash(String list)
    {
		if(list==null)
			return null;

        Hashtable  hash= new Hashtable();
        // StringTokenizer skips empty tokens and does not trim, so a,,b gives the keys a and b,
        // while a, b gives a and a space-prefixed b.
        StringTokenizer st=new StringTokenizer(list, ",");  //NO I18N
        while(st.hasMoreTokens())
        {
            String str=st.nextToken();
            // Only the keys matter; an empty string is stored as the value because Hashtable does
            // not accept null values.
            hash.put(""+str,"");  //NO I18N
        }
        return hash;
    }

	/**
	 * Method to get String list
	 */
	public static ArrayList getList(String list)
    {
        return getList(list,",");
    }

	/**
	 * Method to get string by memsize
	 */
	public static String getMemSize(long memsize)
    {
        // Each unit threshold is exclusive, so exactly 1024 prints as 1024 Bytes. Multiplying by
        // 100 before the integer divisions and dividing by 100f afterwards keeps two decimals,
        // truncated: 1536 gives 153600/1024 = 150, so 1.5 KB; 2000000 gives 200000000/1024/1024 =
        // 190, so 1.9 MB.
        if(memsize>1l*1024l*1024l*1024l*1024l)
           return ((memsize*100l/1024l/1024l/1024l/1024l)/100f)+" TB";
        else if(memsize>1l*1024l*1024l*1024l)
           return ((memsize*100l/1024l/1024l/1024l)/100f)+" GB"; // No I18N
        else if(memsize>1l*1024l*1024l)
           return ((memsize*100l/1024l/1024l)/100f)+" MB";// No I18N
        else if(memsize>1l*1024)
           return ((memsize*100l/1024l)/100f)+" KB";// No I18N
        else
           return memsize+" Bytes";// No I18N
    }

	/**
	 * Joins the keys with commas in the Hashtable's enumeration order, and an empty table gives an
	 * empty string. Every key must be a String or the cast fails.
	 */
	public static String getString(Hashtable hash)
    {
		if(hash.size()==0)
			return "";

        StringBuffer list=new StringBuffer();
        boolean first=true;
        for(Enumeration e = hash.keys() ; e.hasMoreElements() ;)
        {
            String val=(String)e.nextElement();
            if(first)
            {
                list.append(val);
                first=false;
            }
            else
                list.append(",").append(val);
        }
        return list.toString();

    }

	/**
	 * Copies the year-to-second fields of tstamp, as seen in the default zone, into a calendar for
	 * zoneid (or the default zone when zoneid is null), so the same wall-clock time is
	 * reinterpreted there. With a UTC default zone, 10:00:00 and Asia/Kolkata return the instant
	 * of 10:00 IST, which is 04:30 UTC. An unknown id makes TimeZone.getTimeZone fall back to GMT.
	 */
	public static long getTimeZoneMillis(long tstamp,String zoneid)
	{
		Calendar  calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(tstamp);
		TimeZone tz = zoneid==null?TimeZone.getDefault():TimeZone.getTimeZone(zoneid);
        Calendar  from = new GregorianCalendar(tz, Locale.getDefault());
		from.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),calendar.get(Calendar.SECOND));

		return from.getTimeInMillis();
	}


	/**
	 * Null raises a NullPointerException that is caught and counted as empty; a string of only
	 * whitespace is also empty.
	 */
	public static boolean isEmpty(String value)
    {
        try
        {
            return value.trim().length()==0;
        }
        catch(NullPointerException ne)
        {
            return true;
        }
    }

	/**
	 * Returns true only for an existing regular file, so a directory gives false. Any exception,
	 * such as one from a null path, is swallowed and also gives false.
	 */
	public static boolean isFileExist(String pathWithName)
	{
	   boolean isExist=false;
	   try{
		   File f=new File(pathWithName);//NO I18N
		   isExist = f.isFile();
	    }
	    catch (Exception ex) {
		}

		return isExist;
	}

	/**
	 * Appends the delimiter after every element but the last. An empty list gives an empty string
	 * and null elements print as null; for example, - and [a, b, c] give a-b-c.
	 */
	public static String join(String delim,ArrayList list) {

		StringBuffer str_tofile = new StringBuffer();

		if (list.isEmpty()) {

			return str_tofile.toString();
		}
		for (int i = 0; i < (list.size() - 1); i++) {

			str_tofile.append(""+list.get(i)); //No I18N
			str_tofile.append(delim); //No I18N
		}
		str_tofile.append(list.get(list.size()-1)); //No I18N

		return str_tofile.toString();
	}

	/**
	 * Removes str by rebuilding the set, so the result also loses duplicate entries and may be
	 * reordered. Entries are matched untrimmed, so b does not remove a space-prefixed b.
	 */
	public static String removeList(String list, String str)
    {
        if(list==null)
            return list;
        Hashtable hash=getHash(list);
        hash.remove(""+str);
		return getString(hash);
    }

	/**
	 * Method to get String list
	 */
	public static ArrayList split(String list)
    {
        return split(list,",");
    }

	/**
	 * Round-trips through getHash and getString, which drops duplicate and empty entries but keeps
	 * surrounding spaces and yields hash order.
	 */
	public static String trim(String list)
    {
		return getString(getHash(list));
    }

	/**
	 * Reads tstamp's wall-clock fields in the default zone and pins them in the source zone, as
	 * getTimeZoneMillis does. That instant is then returned as a Date through a calendar in the
	 * target zone.
	 */
	public static Date convertTimeZone(long tstamp, String formzoneid, String tozoneid)
	{
		Calendar  calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(tstamp);
		TimeZone tz = formzoneid==null?TimeZone.getDefault():TimeZone.getTimeZone(formzoneid);
        Calendar  from = new GregorianCalendar(tz, Locale.getDefault());
		from.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),calendar.get(Calendar.SECOND));

		TimeZone totz = tozoneid==null?TimeZone.getDefault():TimeZone.getTimeZone(tozoneid);
        Calendar  to = new GregorianCalendar(totz, Locale.getDefault());
		to.setTimeInMillis(from.getTimeInMillis());

		return to.getTime();
	}

	/**
	 * Method to get string list
	 */
	public static ArrayList getList(String list, String delim)
    {
         ArrayList arrayList=new ArrayList();
         if(list==null)
           return arrayList;
         // Line breaks become spaces first, so they are trimmed off the ends of tokens instead of
         // staying inside them; for example a, b, a line break and ,c give [a, b, c].
         list=list.replace('\r',' ').replace('\n',' ');//removing \n and \r characters in list
         StringTokenizer st=new StringTokenizer(list,delim);

         while(st.hasMoreTokens())
         {
            String str=st.nextToken();
            arrayList.add(str.trim());
         }
         return arrayList;
    }

	/**
	 * Method to split String list
	 */
	public static ArrayList split(String list,String delim)
    {
         ArrayList arrayList=new ArrayList();
         if(list==null)
           return arrayList;
         list=list.replace('\r',' ').replace('\n',' ');//removing \n and \r characters in list
         StringTokenizer st=new StringTokenizer(list,delim);

         while(st.hasMoreTokens())
         {
            String str=st.nextToken();
            arrayList.add(str.trim());
         }
         return arrayList;
    }

	/**
	 * Method to get string
	 */
	public static String getString(HashMap hash)
    {
		if(hash.size()==0)
			return "";

        StringBuffer list=new StringBuffer();
        boolean first=true;
         Iterator i=hash.keySet().iterator();
         while(i.hasNext())
         {
            String val=(String)i.next();
            if(first)
            {
                list.append(val);
                first=false;
            }
            else
                list.append(",").append(val);
         }

        return list.toString();
    }

	/**
	 * Method to get String
	 */
	public static String getString(ArrayList list)
    {
		if(list.size()==0)
			return "";

        StringBuffer retList=new StringBuffer();
        boolean first=true;
         Iterator i=list.iterator();
         while(i.hasNext())
         {
            String val=""+i.next();
            if(first)
            {
                retList.append(val);
                first=false;
            }
            else
                retList.append(",").append(val);
         }

        return retList.toString();
    }

	/**
	 * A blank str returns list unchanged, and a blank list returns str as given. Otherwise both
	 * are merged as sets, so a,b plus b,c gives a, b and c once each, in hash order.
	 */
	public static String addList(String list, String str)
    {
        if(isEmpty(str))
            return list;
        if(isEmpty(list))
            return str;
        Hashtable hash=getHash(list);
        hash.putAll(getHash(str));
		return getString(hash);
    }
}
