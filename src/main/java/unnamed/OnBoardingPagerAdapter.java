/*
 * Feeds the onboarding pager from a fixed fragment list. A position maps straight to a list index,
 * and the count is the list size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One onboarding page per fragment, in list order. Only the current page is resumed.
 */
public final class OnBoardingPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments;

    public OnBoardingPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        // With this behaviour, pages off screen stay at most started. Only the visible page
        // reaches onResume.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }
}
