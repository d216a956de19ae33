/*
 * Help screen. onCreate reads the help asset for the current Settings.languageIndex, renders it as
 * HTML in messageText and loads a banner through AdLoader; it applies the asset font when
 * Settings.customFont is set. Volume and menu keys open the app menu through MenuKeyHandler. Back
 * counts a click and, unless ads are disabled, reopens OptionActivity before finishing. The banner
 * is paused, resumed and destroyed with the activity, and each resume reports a screen view.
 */
package com.velvidex.quran411;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.velvidex.quran411.utils.AdLoader;
import com.velvidex.quran411.utils.MenuKeyHandler;
import com.velvidex.quran411.utils.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HelpActivity extends Activity
{
	private Context context;
	private TextView messageText;
	private TextView helpText;
	private AdView adView;
	private Activity activity = this;
	/**
	 * Reads asset "help/h_" plus the lang_code entry at Settings.languageIndex, so the index must
	 * be within that array. The whole file is read in 1024-byte chunks; one that can't be read
	 * gives empty text.
	 */
	private String loadHelpText()
	{
		InputStream istream;
		ByteArrayOutputStream baos = null;
		try
		{
			istream = getResources().getAssets().open("help/h_"+getResources().getStringArray(R.array.lang_code)[Settings.languageIndex]);
			baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			// read returns -1 at end of stream, which ends the loop. Each pass copies only the len
			// bytes actually read.
			while ((len = istream.read(buffer)) > 0)
			{
				baos.write(buffer, 0, len);
			}
			baos.flush();
			baos.close();
			istream.close();
		}
		catch(IOException err)
		{
			baos = null;
		}
		// toString decodes the collected bytes with the platform default charset.
		return baos == null ? "" : baos.toString();
	}	
	
	/**
	 * Volume keys and menu open the menu on key-down and are consumed.
	 */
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
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity);
		// context must be set before any key event arrives, since dispatchKeyEvent passes it to
		// MenuKeyHandler.
		context = this;
		messageText = (TextView) findViewById(R.id.txt_msg);
		helpText = (TextView) findViewById(R.id.txt_help);
		AdLoader advLoader = new AdLoader();
		adView = new AdView(this);
		advLoader.loadBanner(this, adView);
		messageText.setText(Html.fromHtml(loadHelpText()));
		// With bookmark mode off, a menu opened from here sends the bookmarks item straight to the
		// bookmark list.
		FlyMenu.bookmarkMode = false;
		if(Settings.customFont)
		{
			Typeface tf = Typeface.createFromAsset(getAssets(), "tahoma.ttf");
			messageText.setTypeface(tf);
			helpText.setTypeface(tf);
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
			// Both branches count the click and finish; only with ads enabled is OptionActivity
			// started first. The method returns false after handling back itself, without calling
			// super.
			case KeyEvent.KEYCODE_BACK:
				if(Settings.adsDisabled)
				{
					Settings.clickCount++;
					activity.finish();
				}
				else
				{
					Settings.clickCount++;
					startActivity(new Intent(this,OptionActivity.class));
					activity.finish();
				}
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
		 HolyQuran.sendScreenView(this,"HolyQuran-Help");
	}
}
