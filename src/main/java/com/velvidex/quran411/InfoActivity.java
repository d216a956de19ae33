/*
 * About screen. onCreate reads the info.fo asset into aboutText, loads a banner through AdLoader
 * and stores itself in the static instance. Volume and menu keys open the app menu through
 * MenuKeyHandler. Back reopens OptionActivity unless ads are disabled, then counts the click and
 * finishes. The banner is paused, resumed and destroyed with the activity, and each resume reports
 * a screen view.
 */
package com.velvidex.quran411;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.velvidex.quran411.utils.AdLoader;
import com.velvidex.quran411.utils.MenuKeyHandler;
import com.velvidex.quran411.utils.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InfoActivity extends Activity
{
	/**
	 * Set in onCreate to the newest info screen and not cleared in this class.
	 */
	public static Activity instance;
	private Context context = this;
	private TextView aboutText;
	private TextView titleText;
	private TextView remarksText;
	private TextView feedbackText;
	private AdView adView;
	private Activity activity = this;
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		int action = event.getAction();
		
		switch(event.getKeyCode())
		{
			case KeyEvent.KEYCODE_VOLUME_UP:
				if(action == KeyEvent.ACTION_DOWN)
					MenuKeyHandler.handleMenuKey(context, this);
				return true;
				
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				if(action == KeyEvent.ACTION_DOWN)
					MenuKeyHandler.handleMenuKey(context, this);
				return true;
				
			case KeyEvent.KEYCODE_MENU:
				if(action == KeyEvent.ACTION_DOWN)
					MenuKeyHandler.handleMenuKey(context, this);
				return true;
				
			default:
				return super.dispatchKeyEvent(event);
		}		
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
		instance = this;
		FlyMenu.bookmarkMode = false;
		AdLoader advLoader = new AdLoader();
		adView = new AdView(this);
		advLoader.loadBanner(this, adView);
		aboutText = (TextView) findViewById(R.id.txtabout);
		remarksText = (TextView) findViewById(R.id.txtrem);
		feedbackText = (TextView) findViewById(R.id.txtfeedback);
		titleText = (TextView) findViewById(R.id.about_t_a);
		// The title always gets the asset font; the remarks and feedback texts get it only when
		// Settings.customFont is set.
		Typeface tf = Typeface.createFromAsset(getAssets(), "tahoma.ttf");
		titleText.setTypeface(tf);
		InputStream istream;
		try
		{
			istream = getAssets().open("info.fo");
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			// Copies the asset in 1024-byte chunks until read returns -1.
			while ((len = istream.read(buffer)) > 0) {
				baos.write(buffer, 0, len);
			}
			
			baos.flush();
			baos.close();
			istream.close();
			aboutText.setText(baos.toString());
		}
		catch(IOException err)
		{
			// On a read failure the trace is printed and aboutText keeps the text from the layout.
			err.printStackTrace();
		}
		if(Settings.customFont)
		{
			remarksText.setTypeface(tf);
			feedbackText.setTypeface(tf);
		}
	}
	
	@Override
    public void onDestroy()
	{
		if(adView != null)
			adView.destroy();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// The click is counted and the screen finished whether or not OptionActivity was
				// started.
				if(!Settings.adsDisabled)
					startActivity(new Intent(this,OptionActivity.class));
				Settings.clickCount++;
				activity.finish();
				return false;
			
			default:
		    	return super.onKeyDown(keyCode, event);
		}
	}
	@Override
	public void onPause()
	{
		if (adView != null)
			adView.pause();
		super.onPause();
	}
	@Override
	public void onResume()
	{
		super.onResume();		
		if (adView != null)
			adView.resume();
		 HolyQuran.sendScreenView(this,"HolyQuran-Info");
	}

}
