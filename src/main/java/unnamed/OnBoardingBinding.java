package unnamed;

import android.widget.FrameLayout;

import com.fentalin.app.ui.utils.OnBoardingViewPager;

/**
 * Views of activity_onboarding: the root frame and the pager inside it.
 */
public final class OnBoardingBinding {
    public final FrameLayout root;
    public final OnBoardingViewPager pager;

    public OnBoardingBinding(FrameLayout root, OnBoardingViewPager pager) {
        this.root = root;
        this.pager = pager;
    }
}
