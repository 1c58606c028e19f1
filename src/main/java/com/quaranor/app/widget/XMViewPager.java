/*
 * ViewPager that can be locked with setCanScroll and that leaves vertical gestures to its
 * children. When it is locked, interception, touch handling and horizontal-scroll queries all
 * report false. Each gesture is judged from its down point: once a move is more vertical than
 * horizontal, the pager declines interception until the next ACTION_DOWN.
 */
package com.quaranor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class XMViewPager extends ViewPager {

    private boolean mCanScroll = true;
    private float mLastY, mLastX;
    private boolean mScrollingVertical;

    public XMViewPager(Context context) {
        super(context);
    }

    public XMViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mCanScroll) {
            return false;
        }

        float curY = event.getY();
        float curX = event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // fix bug that swipe to another view when scroll down/up
                mLastX = curX;
                mLastY = curY;
                mScrollingVertical = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the down point, since mLastX and mLastY are updated
                // only on ACTION_DOWN; for example, dx 5 and dy 20 mark the gesture as vertical,
                // while equal offsets fall through to the pager's own handling.
                float offsetX = curX - mLastX;
                float offsetY = curY - mLastY;
                if (mScrollingVertical) {
                    return false;
                }
                if (Math.abs(offsetX) < Math.abs(offsetY)) {
                    // Scroll down/up
                    mScrollingVertical = true;
                    return false;
                }
                break;
            default:
                break;
        }

        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            // ignored, treated as not intercepted
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reporting no horizontal scroll while locked lets parent and child views treat the pager
        // as unscrollable.
        if (!mCanScroll) {
            return false;
        }
        return super.canScrollHorizontally(direction);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }
}
