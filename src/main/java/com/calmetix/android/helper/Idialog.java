/*
 * Builds and shows three title-less dialogs from app layouts: a one-button alert, a yes/no
 * confirm, and a progress message that cannot be cancelled. Each factory returns the shown Dialog
 * so the caller can dismiss it later. Button handlers run the caller's optional callback first and
 * then dismiss the dialog. The layouts must contain every looked-up view id, because the
 * findViewById results are used without null checks.
 */
package com.calmetix.android.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.calmetix.android.R;

public class Idialog 
{
	/**
	 * Callback with no arguments, used by confirm. alert uses View.OnClickListener instead and
	 * passes the clicked button.
	 */
	public interface IdialogListner
	{
		public void onClick();
	}
	
	public static Dialog alert(Context mContext, String title, String text)
	{
		// With a null listener, OK only dismisses the dialog.
		return alert(mContext, title, text, null);
	}
	
	public static Dialog alert(Context mContext, String title, String text, final View.OnClickListener clickListner)
	{
		final Dialog dialog = new Dialog(mContext);
		// requestWindowFeature must come before setContentView; calling it after the content is
		// set throws at runtime.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.idialog_alert);
		
		TextView txtTitle = dialog.findViewById(R.id.txt_idialog_title);
		TextView txtText = dialog.findViewById(R.id.txt_idialog_text);
		Button btnOk = dialog.findViewById(R.id.btn_idialog_ok);
		
		txtTitle.setText(title);
		txtText.setText(text);
		
		btnOk.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				// The callback runs while the dialog is still showing, and dismissal follows even
				// if the callback opens another dialog.
				if(clickListner != null)
					clickListner.onClick(view);
				
				dialog.dismiss();
			}
		});
		
		dialog.show();
		return dialog;
	}

	public static Dialog confirm(Context mContext, String title, String text, final IdialogListner yesClickListner, final IdialogListner noClickListner)
	{
		final Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.idialog_confirm);

		TextView txtTitle = dialog.findViewById(R.id.txt_idialog_title);
		TextView txtText = dialog.findViewById(R.id.txt_idialog_text);
		Button btnYes = dialog.findViewById(R.id.btn_idialog_yes);
		Button btnNo = dialog.findViewById(R.id.btn_idialog_no);
		
		txtTitle.setText(title);
		txtText.setText(text);

		btnYes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(yesClickListner != null)
					yesClickListner.onClick();

				dialog.dismiss();
			}
		});
		
		btnNo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(noClickListner != null)
					noClickListner.onClick();
				
				dialog.dismiss();
			}
		});
		
		dialog.show();
		return dialog;
	}
	
	public static Dialog progressbar(Context mContext, String text)
	{
		Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.idialog_progreesbar);
		// The back key and outside touches cannot close this dialog, so the caller must keep the
		// returned Dialog and dismiss it.
		dialog.setCancelable(false);
		
		TextView txtText = dialog.findViewById(R.id.txt_idialog_text);
		txtText.setText(text);
		
		dialog.show();
		return dialog;
	}
}
