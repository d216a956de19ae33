/*
 * Full-screen pop-up menu. Each tap in onClick does one of four things: it closes the menu,
 * toggles the sound or bookmark sub-box, opens a screen directly, or stores a numeric code in
 * OptionActivity.pendingAction and calls navigateAfterAd. navigateAfterAd uses the tap count in
 * Settings.clickCount to choose between the loaded interstitial and the chosen screen;
 * startSelectedScreen maps the code to a list screen or a MenuKeyHandler action. The static
 * currentActivity points at the newest menu, so every path and other screens can finish it. A
 * sound choice goes to Settings.soundEnabled and to preferences.
 */
package com.velvidex.quran411;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.velvidex.quran411.utils.MenuKeyHandler;
import com.velvidex.quran411.utils.Settings;

public class FlyMenu extends Activity implements View.OnClickListener
{
	/**
	 * Set in onCreate to the newest menu instance and never cleared in this class. JuzList reads
	 * it on resume to close the menu.
	 */
	public static Activity currentActivity;
	RelativeLayout outerLayout;
	TextView pageSelectItem;
	TextView moreAppsItem;
	TextView juzItem;
	TextView surahItem;
	TextView bookmarkerItem;
	TextView bookmarkListItem;
	TextView shareItem;
	TextView rateItem;
	TextView infoItem;
	TextView helpItem;
	TextView langItem;
	TextView bookmarksItem;
	TextView likeItem;
	TextView soundToggleItem;
	TextView soundOnLabel;
	TextView soundOffLabel;

	TableRow soundOnRow;
	TableRow soundOffRow;
	
	ImageView soundOnImage;
	ImageView soundOffImage;
	
	ProgressBar progressBar;
	RelativeLayout noticeLayout;
	TableLayout soundBox;
	LinearLayout bookmarkBox;
	/**
	 * When true, onClick returns at once, before the click is even counted.
	 */
	boolean clicksLocked = false;
	/**
	 * When true, the bookmarks item toggles the bookmark sub-box instead of opening the bookmark
	 * list. HelpActivity, InfoActivity and JuzList reset it to false in onCreate.
	 */
	public static boolean bookmarkMode = false;
	
	/**
	 * Closes this menu. ActivityLauncher posts it with a one-second delay.
	 */
	Runnable finishRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			finish();
		}
	};
	
	/**
	 * Maps OptionActivity.pendingAction to a destination: 2 is the juz list, 3 the surah list and
	 * 5 the bookmarks. Codes 7, 8, 9 and 10 go to runUtilAction ids 1, 4, 2 and 3 (share, more
	 * apps, rate, like). Any other code does nothing.
	 */
	private void startSelectedScreen()
	{
		switch(OptionActivity.pendingAction)
		{
			case 2:
				launchActivity(JuzList.class);
				break;
			case 3:
				launchActivity(SurahList.class);
				break;
			case 5:
				launchActivity(Bookmarks.class);
				break;
			case 7:
				runUtilAction(1);
				break;
			case 8:
				runUtilAction(4);
				break;
			case 9:
				runUtilAction(2);
				break;
			case 10:
				runUtilAction(3);
				break;
		}
	}
	
	/**
	 * Ids 1 to 4 share, rate, like and open more apps. Any other id only shows the progress bar and
	 * closes the menu.
	 */
	private void runUtilAction(int actionId)
	{
		progressBar.setVisibility(View.VISIBLE);
		if(actionId == 1)
		{
			MenuKeyHandler.shareApp(this);
		}
		else if(actionId == 2)
		{
			MenuKeyHandler.rateApp(this);
		}
		else if(actionId == 3)
		{
			MenuKeyHandler.likeApp(this);
		}
		else if(actionId == 4)
		{
			MenuKeyHandler.moreApps(this);
		}
		// Finishes through the static reference, which onCreate set to the newest menu, not
		// necessarily this instance.
		currentActivity.finish();
	}
	
	/**
	 * Runs ActivityLauncher directly, which starts cls and may schedule a delayed finish, then
	 * closes the menu at once through currentActivity.
	 */
	private void launchActivity( Class cls )
	{
		progressBar.setVisibility(View.VISIBLE);
		new ActivityLauncher(this,cls).run();
		currentActivity.finish();
	}	
	/**
	 * Updates the in-memory flag first, then stores it under "sound" in the private "quran"
	 * preferences. commit writes synchronously, so the value is saved before the callers close the
	 * menu.
	 */
	private void setSoundEnabled( boolean enabled )
	{
		
		Settings.soundEnabled = enabled;
		
		SharedPreferences pref = getSharedPreferences("quran",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		
		editor.putBoolean("sound",Settings.soundEnabled);
		editor.commit();
	}
	/**
	 * Exactly one of the two state images is visible. INVISIBLE rather than GONE keeps the hidden
	 * image's space in the layout.
	 */
	private void updateSoundIcons()
	{
		if(Settings.soundEnabled)
			
		{
			soundOnImage.setVisibility(View.VISIBLE);
			soundOffImage.setVisibility(View.INVISIBLE);
		}
			
		else
		{
			soundOnImage.setVisibility(View.INVISIBLE);
			soundOffImage.setVisibility(View.VISIBLE);
		}
			
	}
	

	/**
	 * Worked example: with clickCount 4 and muted false, the test is !(false || false), which is
	 * true. If the ad is loaded, the count resets to 0 and the ad shows; startSelectedScreen is
	 * not called here, so pendingAction stays set. With clickCount 3, with muted set, or with no
	 * loaded ad, the chosen screen starts straight away.
	 */
	private void navigateAfterAd()
	{
		// Show the interstitial once at least four clicks have been counted
		if(!(Settings.clickCount < 4 || Settings.muted))
		{
			if(OptionActivity.interstitialAd.isLoaded())
			{
				Settings.clickCount = 0;
				OptionActivity.interstitialAd.show();
			}
			else
			{
				startSelectedScreen();
			}
		}
		else
		{
			startSelectedScreen();
		}
		// Closes the menu in every branch; any exception from finish is swallowed.
		try
		{
			if(currentActivity !=null)
			currentActivity.finish();
		}
		catch(Exception err)
		{}
	}
	

	
	/**
	 * Volume and menu keys close the menu on key-down. Both down and up events are consumed, so
	 * these keys never reach the default volume handling. Other keys get normal dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		int action = event.getAction();
		
		switch(event.getKeyCode())
		{
			case KeyEvent.KEYCODE_VOLUME_UP:
				if(action == KeyEvent.ACTION_DOWN)
					currentActivity.finish();
				return true;
				
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				if(action == KeyEvent.ACTION_DOWN)
					currentActivity.finish();
				// falls through
			case KeyEvent.KEYCODE_MENU:
				if(action == KeyEvent.ACTION_DOWN)
					currentActivity.finish();
				return true;
				
			default:
				return super.dispatchKeyEvent(event);
		}		
	}

	/**
	 * Every click that passes the lock raises Settings.clickCount before dispatch. That includes
	 * taps on the outer area that only close the menu, so they also count toward the interstitial
	 * threshold.
	 */
	@Override
	public void onClick(View v)
	{		
		if(clicksLocked)
			return;
		int id = v.getId();
		Settings.clickCount++;
		switch(id)
		{
			case R.id.fly_outer:
				currentActivity.finish();
				break;
				
			case R.id.poptxt1:
				startActivity(new Intent(this,PageSelector.class));
				currentActivity.finish();
				break;
				
			case R.id.poptxt7:
				OptionActivity.pendingAction = 10;
				navigateAfterAd();				
				break;
				
			case R.id.poptxt2:				
				OptionActivity.pendingAction = 2;
				navigateAfterAd();
				break;
				
			case R.id.poptxt3:
				OptionActivity.pendingAction = 3;
				navigateAfterAd();
				break;
			case R.id.poptxt4:
				// In bookmark mode the item only toggles its sub-box and hides the sound box, so
				// the two sub-boxes are not left open together.
				if(bookmarkMode)
				{
					if(bookmarkBox.isShown())
						bookmarkBox.setVisibility(View.GONE);
					else
						bookmarkBox.setVisibility(View.VISIBLE);
					if(soundBox.isShown())
						soundBox.setVisibility(View.GONE);
				}
				else
				{
					OptionActivity.pendingAction = 5;
					navigateAfterAd();
				}
				break;
				
			case R.id.poptxt5:
				OptionActivity.pendingAction = 7;
				navigateAfterAd();
				break;
				
			case R.id.poptxt6:
				OptionActivity.pendingAction = 9;
				navigateAfterAd();
				break;
				
			case R.id.poptxt8:
				OptionActivity.pendingAction = 8;
				navigateAfterAd();
				break;				
			case R.id.poptxt9:
				// Toggles the sound box and refreshes its icons just before showing it. The
				// bookmark box is hidden either way.
				if(soundBox.isShown())
					soundBox.setVisibility(View.GONE);
				else
				{
					updateSoundIcons();
					soundBox.setVisibility(View.VISIBLE);
				}
				if(bookmarkBox.isShown())
					bookmarkBox.setVisibility(View.GONE);
				break;
			case R.id.poptxt10:
				launchActivity(InfoActivity.class);
				break;
				
			case R.id.poptxt11:
				launchActivity(HelpActivity.class);	
				break;
				
			case R.id.poptxt12:
				launchActivity(LangSelector.class);
				currentActivity.finish();
				break;
				
			case R.id.poptxt4_a:
				launchActivity(Bookmarker.class);
				currentActivity.finish();
				break;
				
			case R.id.poptxt4_b:
				OptionActivity.pendingAction = 5;
				navigateAfterAd();
				currentActivity.finish();
				break;
				
			// The sound rows save the choice and close the menu. The icons are redrawn the next
			// time the box opens or a menu resumes.
			case R.id.soundon:
				setSoundEnabled(true);
				currentActivity.finish();
				break;
				
			case R.id.soundoff:
				setSoundEnabled(false);
				currentActivity.finish();
				break;
				
			default:
				break;
		}
	}

	/**
	 * Binds every view and hides the progress bar, the notice and both sub-boxes. Every item and
	 * the outer area are routed to onClick.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.fly_menu);
		FlyMenu.currentActivity = this;
		outerLayout = (RelativeLayout)findViewById(R.id.fly_outer);
		pageSelectItem = (TextView)findViewById(R.id.poptxt1);
		juzItem = (TextView)findViewById(R.id.poptxt2);
		surahItem = (TextView)findViewById(R.id.poptxt3);
		bookmarksItem = (TextView)findViewById(R.id.poptxt4);
		shareItem = (TextView)findViewById(R.id.poptxt5);
		rateItem = (TextView)findViewById(R.id.poptxt6);
		likeItem = (TextView)findViewById(R.id.poptxt7);
		moreAppsItem = (TextView)findViewById(R.id.poptxt8);
		soundToggleItem = (TextView)findViewById(R.id.poptxt9);
		infoItem = (TextView)findViewById(R.id.poptxt10);
		helpItem = (TextView)findViewById(R.id.poptxt11);
		langItem = (TextView)findViewById(R.id.poptxt12);
		bookmarkerItem = (TextView)findViewById(R.id.poptxt4_a);
		bookmarkListItem = (TextView)findViewById(R.id.poptxt4_b);
		soundOnLabel = (TextView)findViewById(R.id.poptxt9_a);
		soundOffLabel = (TextView)findViewById(R.id.poptxt9_b);
		soundOnRow = (TableRow)findViewById(R.id.soundon);
		soundOffRow = (TableRow)findViewById(R.id.soundoff);
		progressBar = (ProgressBar)findViewById(R.id.progBar);
		progressBar.setVisibility(View.INVISIBLE);
		noticeLayout = (RelativeLayout)findViewById(R.id.notice_layout);
		soundBox = (TableLayout)findViewById(R.id.sound_box);
		bookmarkBox = (LinearLayout)findViewById(R.id.bm_box);
		noticeLayout.setVisibility(View.GONE);
		soundBox.setVisibility(View.GONE);
		
		soundOnImage = (ImageView)findViewById(R.id.img_on);
		soundOffImage = (ImageView)findViewById(R.id.img_off);
		
		
		bookmarkBox.setVisibility(View.GONE);
		outerLayout.setOnClickListener(this);
		pageSelectItem.setOnClickListener(this);
		juzItem.setOnClickListener(this);
		surahItem.setOnClickListener(this);
		bookmarksItem.setOnClickListener(this);
		shareItem.setOnClickListener(this);
		rateItem.setOnClickListener(this);
		likeItem.setOnClickListener(this);
		moreAppsItem.setOnClickListener(this);
		soundToggleItem.setOnClickListener(this);
		infoItem.setOnClickListener(this);
		helpItem.setOnClickListener(this);
		langItem.setOnClickListener(this);
		soundOnRow.setOnClickListener(this);
		soundOffRow.setOnClickListener(this);
		bookmarkListItem.setOnClickListener(this);
		bookmarkerItem.setOnClickListener(this);
		
		// hideNavItems is a one-shot request. The four navigation items are hidden for this menu
		// only, and the flag is cleared so the next menu shows them again.
		if(MenuKeyHandler.hideNavItems)
		{
			pageSelectItem.setVisibility(View.GONE);
			juzItem.setVisibility(View.GONE);
			surahItem.setVisibility(View.GONE);
			bookmarksItem.setVisibility(View.GONE);
			MenuKeyHandler.hideNavItems = false;
		}
		
		// The asset font goes to every text item, including the sub-box labels.
		if(Settings.customFont)
		{
			Typeface tf = Typeface.createFromAsset(getAssets(), "tahoma.ttf");
			pageSelectItem.setTypeface(tf);
			juzItem.setTypeface(tf);
			surahItem.setTypeface(tf);
			bookmarksItem.setTypeface(tf);
			shareItem.setTypeface(tf);
			rateItem.setTypeface(tf);
			likeItem.setTypeface(tf);
			moreAppsItem.setTypeface(tf);
			soundToggleItem.setTypeface(tf);
			infoItem.setTypeface(tf);
			helpItem.setTypeface(tf);
			langItem.setTypeface(tf);
			soundOnLabel.setTypeface(tf);
			soundOffLabel.setTypeface(tf);
			bookmarkListItem.setTypeface(tf);
			bookmarkerItem.setTypeface(tf);
		}
	}
	

	
	@Override
	public void onResume()
	{
		// Refreshes the sound images before super.onResume, so they match Settings.soundEnabled
		// even if it changed while the menu was in the background.
		updateSoundIcons();
		super.onResume();
	}
	

	/**
	 * Starts a target screen and may close the menu after a delay. launchActivity calls run
	 * directly rather than posting it, so it runs on the caller's thread.
	 */
	final class ActivityLauncher implements Runnable
	{
		FlyMenu menu;

		ActivityLauncher( FlyMenu menu, Class target )
		{
			this.menu = menu;
			this.target = target;
		}

		private Class target;
		
		@Override
		public final void run()
		{
			menu.startActivity( new Intent( menu,target )  );
			
			// Names are compared case-insensitively. Example: activeScreenName "SurahList",
			// previousScreenName "JuzList" and target HelpActivity match none of the three tests,
			// so finishRunnable is posted on a Handler bound to the calling thread's looper. A
			// Bookmarker target, or one whose simple name equals the active screen, skips the
			// delayed finish.
			String self = target.getSimpleName();
			
			// Close the menu a second later unless the target keeps it open
			if( !(MenuKeyHandler.activeScreenName.equalsIgnoreCase(MenuKeyHandler.previousScreenName) || self.equalsIgnoreCase(MenuKeyHandler.activeScreenName) ||
					self.equalsIgnoreCase("Bookmarker") ) )
				(new Handler()).postDelayed(finishRunnable, 1000);
		}
	}
}
