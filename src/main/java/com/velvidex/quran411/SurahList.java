/*
 * Shows the surah index in the juz_index layout with its title replaced, a bottom banner, and a
 * SurahAdapter over surah names and start pages that also handles taps. The volume and menu keys
 * open FlyMenu through MenuKeyHandler instead of doing their usual job. Back opens the home screen
 * unless ads are off, counts the press and finishes. The banner is paused, resumed and destroyed
 * along with the screen.
 */
package com.velvidex.quran411;

import android.app.Activity;
import android.content.Intent;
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

/**
 * Surah index screen with a banner ad, built as JuzList is.
 */
public class SurahList extends Activity
{
	ListView surahListView;
	SurahAdapter surahAdapter;
	AdView adView;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		switch(event.getKeyCode())
		{
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_MENU:
				// Acting only on the down event opens the menu once per press, and returning true
				// for both down and up keeps the volume from changing.
				if(event.getAction() == KeyEvent.ACTION_DOWN)
					MenuKeyHandler.handleMenuKey(this, this);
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
		TextView title = (TextView) findViewById(R.id.txtIndex);
		title.setText(R.string.surah_index);
		// The ad view must exist before loadBanner, which adds it to this screen's content.
		adView = new AdView(this);
		new AdLoader().loadBanner(this, adView);
		surahAdapter = new SurahAdapter(this, getResources().getStringArray(R.array.surah_names),
				getResources().getIntArray(R.array.surah_pages));
		surahListView = (ListView) findViewById(R.id.index_list);
		surahListView.setAdapter(surahAdapter);
		surahListView.setOnItemClickListener(surahAdapter);
		if(Settings.customFont)
			title.setTypeface(Typeface.createFromAsset(getAssets(), "tahoma.ttf"));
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
		if(keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		if(!Settings.adsDisabled)
			startActivity(new Intent(this,OptionActivity.class));
		Settings.clickCount++;
		finish();
		return false;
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
		HolyQuran.sendScreenView(this,"HolyQuran-SurahList");
		// A FlyMenu that was left open is finished when this screen comes back.
		if(FlyMenu.currentActivity != null)
			FlyMenu.currentActivity.finish();
		if (adView != null)
			adView.resume();
	}
}
