/*
 * Shows a toast built from a custom layout, with the message drawn in the app font loaded from
 * assets. show is the shortcut with a short duration.
 */
package com.calmetix.android.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calmetix.android.Constants;
import com.calmetix.android.R;

public class Itoast 
{
	/**
	 * style is not used; duration is passed to Toast as is.
	 */
	public static void create(Context mContext, String message, String style, int duration)
	{
		LayoutInflater inflater = LayoutInflater.from(mContext.getApplicationContext());
        // Inflating with a null parent is allowed here, since Toast.setView takes the whole
        // inflated layout as its content.
        View layout = inflater.inflate(R.layout.itoast_view, null);
		
		Toast toast = new Toast(mContext);
		toast.setView(layout);
		
		TextView txtMessage = layout.findViewById(R.id.txt_itoast_message);
		txtMessage.setText(message);
		// The font is loaded from assets again on each toast; a path with no matching asset makes
		// createFromAsset throw.
		txtMessage.setTypeface(Typeface.createFromAsset(mContext.getAssets(), Constants.FONT_PATH));
		
		toast.setDuration(duration);
		toast.show();
	}
	
	public static void show(Context mContext, String message)
	{
		create(mContext, message, "normal", Toast.LENGTH_SHORT);
	}
}
