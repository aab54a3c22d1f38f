/*
 * Transfer response with message and state plus a User whose Profile reads the account_number key
 * into accountNumber through Gson's @SerializedName.
 */
package com.calmetix.android.api.response;

import com.google.gson.annotations.SerializedName;

public class ApiResponseTransferStep1 
{
	public String message;
	public boolean state;
	public User user;

	public class User
	{
		public String name;
		public String email;
		public Profile profile;
	}

	public class Profile
	{
		@SerializedName("account_number")
		public String accountNumber;
	}
}
