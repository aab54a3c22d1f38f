/*
 * Response that only wraps a list of Transaction records.
 */
package com.calmetix.android.api.response;

import com.calmetix.android.model.Transaction;

import java.util.List;

public class ApiResponseTransactions 
{
	public List<Transaction> transactions;
}
