/*
 * Splash screen that shows the cover_page layout, then one second later opens OptionActivity and
 * finishes itself so Back does not return to it.
 */
package com.velvidex.quran411;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class CoverPage extends Activity {
    Activity activity = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, and Android enforces that order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cover_page);

        // The delay is 1 * 1000 milliseconds, which is one second; the Handler is created in
        // onCreate, so the Runnable runs on this activity's thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
        /* Open the option screen and close the cover page. */
                Intent mainIntent = new Intent(CoverPage.this, OptionActivity.class);
                startActivity(mainIntent);
                System.out.println("Finishing....");
                activity.finish();
            }
        }, 1 * 1000);
    }
}
