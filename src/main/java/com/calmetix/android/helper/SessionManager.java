package com.calmetix.android.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the login session in its own preferences file; all writes commit at once.
 */
public class SessionManager {
	// Shared Preferences
	SharedPreferences pref;

	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;

	// Sharedpref file name
	private static final String PREF_NAME = "UserSession";

	// All Shared Preferences Keys
	private static final String IS_LOGIN = "IsLoggedIn";

	// User name (make variable public to access from outside)
	public static final String KEY_NAME = "Name";

	// Email address (make variable public to access from outside)
	public static final String KEY_EMAIL = "Email";

	public static final String KEY_TOKEN = "Token";

	// Account number (make variable public to access from outside)
	public static final String KEY_ACCOUNT_NUMBER = "Account_Number";

	// Constructor
	public SessionManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}

	/**
	 * Create login session
	 * */
	public void createLoginSession(String token, String name, String email,
			String account_number) {
		// Storing login value as TRUE
		editor.putBoolean(IS_LOGIN, true);

		// Stored with the Bearer prefix, so getUserToken already gives a full Authorization value.
		editor.putString(KEY_TOKEN, "Bearer " + token);

		// Storing name in pref
		editor.putString(KEY_NAME, name);

		// Storing email in pref
		editor.putString(KEY_EMAIL, email);

		// Storing account number in pref
		editor.putString(KEY_ACCOUNT_NUMBER, account_number);

		// commit changes
		editor.commit();
	}

	public void editName(String name) {
		// An empty name is ignored and a null name throws.
		if (name.equals(""))
			return;

		// Storing name in pref
		editor.putString(KEY_NAME, name);

		// commit changes
		editor.commit();

	}


	/**
	 * Get stored session data
	 * */
	public boolean isLoggedIn() {
		// False when nothing has been stored or after logout.
		return pref.getBoolean(IS_LOGIN, false);
	}

	/**
	 * Check whether the user is logged in
	 * */
	public boolean checkLogin() {
		// Check login status
		if (!this.isLoggedIn()) {
			return false;

		}

		return true;

	}

	public String getUserToken() {
		// Null when no session is stored.
		return pref.getString(KEY_TOKEN, null);
	}

	public String getName() {
		return pref.getString(KEY_NAME, null);
	}

	public String getEmail() {
		return pref.getString(KEY_EMAIL, null);
	}

	public String getKeyAccountNumber() {
		return pref.getString(KEY_ACCOUNT_NUMBER, null);
	}

	/**
	 * Clear session details
	 * */
	public void logoutUser() {
		// Clearing all data from Shared Preferences
		editor.clear();
		// clear wipes every key in this file, not only the login flag.
		editor.commit();
	}

}
