/*
 * Checks the info, help and language screens. Two subclasses give the help and language screens a
 * language code with no text among the assets. That must leave their text views empty rather than
 * fail. The help text and title must follow the language chosen on the language screen.
 */
package com.velvidex.quran411;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.widget.TextView;

import com.velvidex.quran411.utils.FanSpin;

import org.junit.Test;

public class ScreensTest extends AppTestBase {

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Resources whose language code has no help or intro text among the assets. */
    static Resources withoutTexts(Resources res) {
        // Reuses the same assets, display metrics and configuration, and changes only the
        // lang_code array, to the single entry "none"; every other array is passed through.
        return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String[] getStringArray(int id) {
                return id == R.array.lang_code ? new String[] { "none" } : super.getStringArray(id);
            }
        };
    }

    /**
     * Overrides getResources so the screen reads its language codes from the resources above.
     */
    public static class HelpWithoutText extends HelpActivity {
        @Override
        public Resources getResources() {
            return withoutTexts(super.getResources());
        }
    }

    public static class LangSelectorWithoutText extends LangSelector {
        @Override
        public Resources getResources() {
            return withoutTexts(super.getResources());
        }
    }

    @Test
    public void helpAndLanguageScreensOpenWithoutTheirText() {
        // Both screens must open and show an empty string when no text exists for the code.
        assertEquals("", text(start(HelpWithoutText.class), R.id.txt_msg));
        assertEquals("", text(start(LangSelectorWithoutText.class), R.id.txt_langin));
    }

    @Test
    public void infoShowsTheAboutText() {
        // Checks only the start of the about text, which is shown as given.
        assertTrue(text(start(InfoActivity.class), R.id.txtabout).startsWith("Holy Quran 1.0\n\nThe whole Quran in 550 pages"));
    }

    @Test
    public void helpFollowsTheChosenLanguage() {
        // Before any choice, help is in English.
        assertTrue(text(start(HelpActivity.class), R.id.txt_msg).startsWith("Drag a page to the right"));
        start(OptionActivity.class);
        ((FanSpin) start(LangSelector.class).findViewById(R.id.lang_spin)).setSelection(6);
        open(OptionActivity.class);
        HelpActivity help = start(HelpActivity.class);
        assertTrue(text(help, R.id.txt_msg).startsWith("Потяните страницу вправо"));
        assertEquals("Справка", text(help, R.id.txt_help));
    }
}
