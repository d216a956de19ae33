/*
 * Juz index screen. onCreate starts JuzListTask with the argument 1, loads a banner through
 * AdLoader and clears both Settings.firstRun and FlyMenu.bookmarkMode. It also styles the index
 * title with a vertical gradient. On every resume it reports a screen view and finishes the last
 * FlyMenu, so a menu still open behind it is closed. Volume and menu keys open the app menu, and
 * back returns to OptionActivity unless ads are disabled.
 */
package com.velvidex.quran411;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.velvidex.quran411.utils.AdLoader;
import com.velvidex.quran411.utils.MenuKeyHandler;
import com.velvidex.quran411.utils.Settings;
import com.velvidex.quran411.utils.SurahAdapter;

public class JuzList extends Activity
{
	Context context;	
	ListView juzListView;
	SurahAdapter juzAdapter;
	AdView adView;
	Activity activity = this;
	int juzIndex = 0;
	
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
		setContentView(R.layout.juz_index);
		context = this;
		Settings.firstRun = false;
		AdLoader advLoader = new AdLoader();
		adView = new AdView(this);
		advLoader.loadBanner(this, adView);
		new JuzListTask(this).execute(Integer.valueOf(1));	
		FlyMenu.bookmarkMode = false;
		// Called from onCreate, which runs on the UI thread, so runOnUiThread runs the block
		// immediately rather than posting it.
		runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				TextView txt = (TextView) findViewById(R.id.txtIndex);
				// The gradient spans y=0 to y=10, and REPEAT tiles it, so text taller than 10
				// pixels shows the colour band repeating.
				Shader textShader=new LinearGradient(0, 0, 0, 10, new int[]{Color.rgb(246,202,50),
		                Color.rgb(254,237,87)}, new float[]{0, 1}, Shader.TileMode.REPEAT);
				txt.getPaint().setShader(textShader);
				if(Settings.customFont)
				{
					Typeface tf = Typeface.createFromAsset(getAssets(), "tahoma.ttf");
					txt.setTypeface(tf);
				}
			
			}
		});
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
				// Counting back presses feeds the same clickCount that FlyMenu checks before
				// showing an interstitial.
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
		HolyQuran.sendScreenView(this,"HolyQuran-JuzList");
		// Closes the menu that was open when this screen came to the front. The null check covers
		// the case where no menu was ever created.
		if(FlyMenu.currentActivity != null)
			FlyMenu.currentActivity.finish();
		if (adView != null)
			adView.resume();
	}

	@Override
	public void onStart()
	{
		
		super.onStart();
	}
	@Override
	public void onStop()
	{
		super.onStop();
	}

}
