/*
 * ViewPager that ignores swipes. It never intercepts touches, so child views still receive them,
 * and it consumes its own touch events without passing them to ViewPager, so a swipe never turns a
 * page.
 */
package com.fentalin.app.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class OnBoardingViewPager extends ViewPager {
    public OnBoardingViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }
}
