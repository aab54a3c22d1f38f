/*
 * Response carrying message, state and the user's credit as a long.
 */
package com.calmetix.android.api.response;

public class ApiResponseUserInitData 
{
	public String message;
	public boolean state;
	public long userCredit;
}
