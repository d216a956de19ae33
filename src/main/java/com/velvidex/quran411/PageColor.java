package com.velvidex.quran411;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Lets the user choose the reader's page background color. The saved "page_color" value from the
 * "quran" preferences, or white if there is none, fills the preview and the picker. Each picker
 * choice updates only the field and the preview. OK stores the color and returns to a new home
 * screen, while Cancel returns without storing anything.
 */
public class PageColor extends Activity {
    ImageView preview;
    /**
     * Holds the color shown in the preview; it is written to the preferences only on OK.
     */
    int pageColor = Color.WHITE;
    private View controls;
    ColorPickerView colorPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = this.getSharedPreferences("quran", MODE_PRIVATE);
        // When the key is missing, the field keeps its white default.
        if (prefs.contains("page_color")) {
            pageColor = prefs.getInt("page_color", Color.WHITE);
        }
        setContentView(R.layout.page_bg_changer);

        preview = (ImageView) findViewById(R.id.page_preview);
        controls = findViewById(R.id.fullscreen_content_controls);
        colorPicker = (ColorPickerView) findViewById(R.id.color_picker_view);
        preview.setBackgroundColor(pageColor);
        colorPicker.setColor(pageColor, true);
        // The picker gets a transparent background, so the preview color shows around it.
        colorPicker.setBackgroundColor(Color.TRANSPARENT);
        colorPicker.addOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                pageColor = color;
                preview.setBackgroundColor(pageColor);
            }
        });
        Button ok = (Button) findViewById(R.id.ok);
        Button cancel = (Button) findViewById(R.id.cancel);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                SharedPreferences prefs = getSharedPreferences("quran", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // commit writes synchronously, so the color is stored before the home screen
                // starts.
                editor.putInt("page_color", pageColor);
                editor.commit();
                startActivity(new Intent(PageColor.this, OptionActivity.class));
                finish();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Nothing is stored, so the previously saved color stays in effect.
                startActivity(new Intent(PageColor.this, OptionActivity.class));
                finish();

            }
        });

    }

}
