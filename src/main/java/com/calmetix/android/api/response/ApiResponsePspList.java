/*
 * Response that only wraps a list of Item entries in pspList.
 */
package com.calmetix.android.api.response;

import com.calmetix.android.model.Item;

import java.util.List;

public class ApiResponsePspList 
{
	public List<Item> pspList;
}
