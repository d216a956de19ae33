package com.velvidex.quran411.viewer;

/**
 * Keeps QuranViewer.screenWidth and screenHeight at the size of the page view.
 */
final class CurlSizeObserver implements CurlView.SizeChangedObserver {

    CurlSizeObserver(QuranViewer viewer) {
    }

    @Override
    public void onSizeChanged(int width, int height) {
        QuranViewer.screenWidth = width;
        QuranViewer.screenHeight = height;
    }
}
