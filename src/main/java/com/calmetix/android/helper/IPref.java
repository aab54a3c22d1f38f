/*
 * Thin wrapper over one named SharedPreferences file opened in private mode. The constructor opens
 * the file and one editor, and every write overload reuses that editor. Each write overload puts
 * one typed value and commits it. Each read overload returns the stored value for the key, or the
 * given default when the key is absent.
 */
package com.calmetix.android.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class IPref 
{
	private Context context;
	private String prefName;
	
	private SharedPreferences pref; 
	private SharedPreferences.Editor editor; 
	private int mode = Context.MODE_PRIVATE; 
	
	public IPref(Context context, String prefName) 
	{
		this.context = context;
		this.prefName = prefName;
		pref = this.context.getSharedPreferences(this.prefName, mode); 
		editor = pref.edit(); 
	}
	 
	// write pref data
	public void write(String key, String value) 
	{ 
		editor.putString(key, value); 
		// commit() writes to disk synchronously before returning, so each write call does file I/O
		// on the calling thread.
		editor.commit(); 
	} 
	 
	public void write(String key, int value) 
	{ 
		editor.putInt(key, value); 
		editor.commit(); 
	} 
	
	public void write(String key, boolean value) 
	{ 
		editor.putBoolean(key, value); 
		editor.commit(); 
	} 
	
	public void write(String key, float value) 
	{ 
		editor.putFloat(key, value); 
		editor.commit(); 
	} 
	
	// read pref data
	public String read(String key, String defaultValue)
	{
		// Reading a key that was stored with a different type makes SharedPreferences throw
		// ClassCastException instead of returning the default.
		return pref.getString(key, defaultValue);
		
	}
	
	public int read(String key, int defaultValue)
	{
		return pref.getInt(key, defaultValue);
		
	}
	
	public boolean read(String key, boolean defaultValue)
	{
		return pref.getBoolean(key, defaultValue);
		
	}
	
	public float read(String key, float defaultValue)
	{
		return pref.getFloat(key, defaultValue);
		
	}
}
