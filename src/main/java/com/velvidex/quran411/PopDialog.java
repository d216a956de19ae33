package com.velvidex.quran411;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velvidex.quran411.utils.Settings;

/**
 * Small dialog screen whose save button opens Bookmarker and closes this screen; the button uses
 * the bundled tahoma font when Settings.customFont is set.
 */
public class PopDialog extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pop_dialog);
		Button saveButton=(Button)findViewById(R.id.btn_save);
		if(Settings.customFont){
			
			 Typeface tf = Typeface.createFromAsset(getAssets(), "tahoma.ttf");
			 saveButton.setTypeface(tf);
		}
		saveButton.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				  startActivity(new Intent(PopDialog.this, Bookmarker.class));
				 // Finishing here leaves only Bookmarker on top once it opens.
				 finish();
				
			}
		});

	}

}
