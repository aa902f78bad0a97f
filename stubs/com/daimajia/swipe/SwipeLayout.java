/*
 * Small replacement for the swipe library's SwipeLayout, which is not served here. The last child
 * is the row's surface and the first the panel beneath it: dragging the surface sideways shows
 * the panel, and close moves the surface back.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private float downX, startTranslation;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startTranslation = surface().getTranslationX();
            return false;
        }
        boolean dragging = event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
        if (dragging)
            getParent().requestDisallowInterceptTouchEvent(true);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float panelWidth = getChildAt(0).getWidth();
        // Only a leftward drag, up to the first child's width, is possible here, and nothing is
        // reported; the library's SwipeLayout can be set to other drag edges and reports swipes to
        // listeners.
        float translation = Math.max(-panelWidth, Math.min(0, startTranslation + event.getX() - downX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                surface().setTranslationX(translation);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                surface().animate().translationX(translation < -panelWidth / 2 ? -panelWidth : 0);
                break;
        }
        return true;
    }

    public void close(boolean smooth) {
        if (smooth)
            surface().animate().translationX(0);
        else
            surface().setTranslationX(0);
    }
}
