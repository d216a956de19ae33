/*
 * Supplies page bitmaps to CurlView. getPage opens the asset pages/N.png, with N taken from
 * pageNumbers at the index, decodes and closes it, and scales it to QuranViewer.screenWidth and
 * screenHeight, which CurlSizeObserver sets from the view's size. An IOException is printed and
 * gives null, which CurlView draws as nothing.
 */
package com.velvidex.quran411.viewer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * The pages of the reader: index i is page pageNumbers[i], read from assets/pages and scaled to the
 * screen.
 */
final class CurlPageProvider implements CurlView.PageProvider {
    private final QuranViewer viewer;
    private final int[] pageNumbers = QuranViewer.createPageNumbers();

    CurlPageProvider(QuranViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public int getPageCount() {
        return pageNumbers.length;
    }

    @Override
    public Bitmap getPage(int index) {
        try {
            InputStream in = viewer.getAssets().open("pages/" + pageNumbers[index] + ".png");
            Bitmap page = BitmapFactory.decodeStream(in);
            in.close();
            return Bitmap.createScaledBitmap(page, QuranViewer.screenWidth, QuranViewer.screenHeight, true);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
