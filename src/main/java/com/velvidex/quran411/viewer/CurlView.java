package com.velvidex.quran411.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.velvidex.quran411.utils.Settings;

/**
 * The view of the pages. It draws the current page over its background colour, and a horizontal
 * drag turns the page. The book opens right to left: a drag toward the right turns to the next
 * page, one toward the left to the previous page.
 */
public class CurlView extends View {

    public interface PageProvider {
        int getPageCount();

        Bitmap getPage(int index);
    }

    public interface SizeChangedObserver {
        void onSizeChanged(int width, int height);
    }

    private PageProvider pageProvider;
    private SizeChangedObserver sizeChangedObserver;
    private final SparseArray<Bitmap> pages = new SparseArray<Bitmap>();
    private int currentIndex = 0;
    private float dragStartX;
    private float dragX = 0;

    public CurlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageProvider(PageProvider pageProvider) {
        this.pageProvider = pageProvider;
        pages.clear();
        invalidate();
    }

    public void setSizeChangedObserver(SizeChangedObserver observer) {
        this.sizeChangedObserver = observer;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Keeps the index within the pages, and stores a change of page. */
    public void setCurrentIndex(int index) {
        currentIndex = Math.max(0, Math.min(index, pageProvider.getPageCount() - 1));
        if (currentIndex != Settings.currentPage)
            QuranViewer.savePage(currentIndex);
        // Only the current page and its neighbours stay cached.
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (Math.abs(pages.keyAt(i) - currentIndex) > 1)
                pages.removeAt(i);
        }
        invalidate();
    }

    public void onPause() {
        pages.clear();
    }

    public void onResume() {
        invalidate();
    }

    private void drawPage(Canvas canvas, int index, float left) {
        if (pageProvider == null || index < 0 || index >= pageProvider.getPageCount())
            return;
        Bitmap page = pages.get(index);
        if (page == null) {
            page = pageProvider.getPage(index);
            pages.put(index, page);
        }
        // The page stays in the view whatever it is scrolled to.
        float top = getScrollY();
        left += getScrollX();
        if (page != null)
            canvas.drawBitmap(page, null, new RectF(left, top, left + getWidth(), top + getHeight()), null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPage(canvas, currentIndex, dragX);
        if (dragX > 0)
            drawPage(canvas, currentIndex + 1, dragX - getWidth());
        else if (dragX < 0)
            drawPage(canvas, currentIndex - 1, dragX + getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedObserver != null)
            sizeChangedObserver.onSizeChanged(w, h);
        pages.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                dragX = event.getX() - dragStartX;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragX = event.getX() - dragStartX;
                // A drag shorter than a third of the width springs back.
                if (Math.abs(dragX) >= getWidth() / 3f)
                    setCurrentIndex(currentIndex + (dragX > 0 ? 1 : -1));
                dragX = 0;
                break;
        }
        invalidate();
        return true;
    }
}
