/*
 * Response bundling the user's credit with Item lists of settlement types and bank accounts.
 */
package com.calmetix.android.api.response;

import com.calmetix.android.model.Item;

import java.util.List;

public class ApiResponseSettlementInitData 
{
	public int userCredit;
	public List<Item> settlementTypes;
	public List<Item> bankAccounts;
}
