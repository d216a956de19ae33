package com.velvidex.quran411;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvidex.quran411.utils.Settings;
import com.velvidex.quran411.viewer.QuranViewer;

/**
 * Jumps the reader to a page number the user types. Enter or the Go image reads the field,
 * subtracts one and passes the zero-based index to gotoPage. gotoPage checks the range, stores the
 * index in Settings.currentPage, finishes any open QuranViewer, starts a new one and closes this
 * screen. Giving the field focus again clears the error text.
 */
public class PageSelector extends Activity {
    EditText pageInput;
    ImageView goButton;
    TextView errorText;
    Activity host=this;

    /**
     * Takes the entered number minus one. Only 0 to 549 opens the viewer; a negative value shows
     * error_c, and anything else shows error_a. For example, typing 600 gives 599 and error_a, and
     * typing 0 gives -1 and error_c.
     */
    void gotoPage(int pageNo) {
    	// Clearing focus lets the next tap on the field fire the focus listener, which wipes the
    	// error.
    	pageInput.clearFocus();
        if (pageNo < 0) {
            errorText.setText(R.string.error_c);
        } else if (pageNo >= 0 && pageNo < 550) {
            try {
                Settings.currentPage = pageNo;
                // Any open viewer is finished, so only the newly started one remains.
                if (QuranViewer.activity != null) {
                    QuranViewer.activity.finish();
                }
                startActivity(new Intent(PageSelector.this, QuranViewer.class));
                host.finish();
            } catch (NumberFormatException e) {
                errorText.setText(R.string.error_b);
            }
        } else {
            errorText.setText(R.string.error_a);
        }

    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        final int action = event.getAction();
        switch (event.getKeyCode()) {
        case KeyEvent.KEYCODE_ENTER:
            // Empty input is ignored, but Enter is always consumed, so it never reaches the field.
            if (action == KeyEvent.ACTION_DOWN && pageInput.getText().length() > 0) {
                // The number typed is one-based: 1 gives index 0, and 550 gives 549, the last page
                // accepted.
                int pageNo = Integer.parseInt(pageInput.getText().toString()) - 1;
                gotoPage(pageNo);

            }
            return true;
        default:
            return super.dispatchKeyEvent(event);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_selector);
        pageInput = (EditText) findViewById(R.id.page_no);
        goButton = (ImageView) findViewById(R.id.img_go);
        errorText = (TextView) findViewById(R.id.err_msg);
        // Set Fonts for specific languages
        if (Settings.customFont) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "tahoma.ttf");
            pageInput.setTypeface(tf);
            errorText.setTypeface(tf);
            ((TextView) findViewById(R.id.txt_g_title)).setTypeface(tf);
            ((TextView) findViewById(R.id.txt_gotoPage)).setTypeface(tf);
        }

        goButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (pageInput.getText().length() > 0) {
                	//Hide Keyboard
                	pageInput.clearFocus();
                    // The soft keyboard is hidden before the jump, using the field's window token.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pageInput.getWindowToken(), 0);
                    
                    int pageNo = Integer.parseInt(pageInput.getText().toString()) - 1;
                    gotoPage(pageNo);
                }

            }
        });

        pageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Only gaining focus clears the message; losing focus leaves it.
                    errorText.setText("");
                }

            }
        });

    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
    	 HolyQuran.sendScreenView(this, "HolyQuran-PageSelector");
        super.onResume();
    }

}
