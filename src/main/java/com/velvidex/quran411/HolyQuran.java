/*
 * Application class that keeps one analytics tracker per TrackerType in a static map, created
 * lazily by getTracker. Both sendScreenView overloads cast to HolyQuran to reach the application,
 * fetch the APP_TRACKER tracker and pass it the screen name. One overload gets the application
 * from an Activity, the other from a Context's application context.
 */
package com.velvidex.quran411;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

public class HolyQuran extends Application
{	
	public static int launchCount = 0;
	static HashMap trackers = new HashMap();
	public static void sendScreenView(Activity activity, String name )
	{
		HolyQuran application = (HolyQuran) activity.getApplication();
		com.google.android.gms.analytics.g tracker = application.getTracker(TrackerType.APP_TRACKER);
		tracker.a( name );	
		tracker.a((new com.google.android.gms.analytics.d.a()).a());
		com.google.android.gms.analytics.c.a(activity.getBaseContext()).h();
	}
	
	public static void sendScreenView(Context context, String name )
	{
		HolyQuran application = (HolyQuran) context.getApplicationContext();
		com.google.android.gms.analytics.g tracker = application.getTracker(TrackerType.APP_TRACKER);
		tracker.a( name );
		tracker.a((new com.google.android.gms.analytics.d.a()).a());
		com.google.android.gms.analytics.c.a(context).h();
	}
	
	/**
	 * Synchronized on the application, so the containsKey check and the put cannot interleave and
	 * create two trackers for one type. APP_TRACKER is built from an id string; any other type is
	 * built from the R.xml.global resource.
	 */
	private synchronized com.google.android.gms.analytics.g getTracker( TrackerType trackerId )
	{
		if (!trackers.containsKey(trackerId))
		{
			com.google.android.gms.analytics.c analytics = com.google.android.gms.analytics.c.a(this);
			
			com.google.android.gms.analytics.g t;
			if( trackerId == TrackerType.APP_TRACKER )
				t = analytics.a("UA-XXXXXXXX-X");
			else 
				t = analytics.a( R.xml.global );
			
			t.c(true);
			
			trackers.put(trackerId, t);

		}
		
		return (com.google.android.gms.analytics.g)trackers.get(trackerId);
	}
	
	
}
