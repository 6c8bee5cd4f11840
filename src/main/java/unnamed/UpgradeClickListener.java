/*
 * Routes the upgrade screen's clicks by kind and does nothing once the fragment has no activity.
 * Close pops the back stack, and continue starts a purchase for the fragment's tag through its
 * purchase callback. The two link kinds open the terms page or the privacy page, each with its
 * resource URL and title.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fentalin.lg.R;

/**
 * Clicks on the upgrade screen: 0 close, 1 continue (buys the selected plan), 2 terms of use,
 * 3 privacy policy.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final PurchaseFragment2 fragment;
    public final int kind;

    public UpgradeClickListener(PurchaseFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PurchaseFragment2 fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                activity.getSupportFragmentManager().popBackStack();
                return;
            case 1:
                // With no callback set, continue does nothing.
                if (fragment.purchaseCallback != null) {
                    fragment.purchaseCallback.buy(activity, fragment.tag);
                }
                return;
            case 2:
                TermsFragment.open(activity, fragment.getString(R.string.terms_of_use_url), fragment.getString(R.string.terms_of_use));
                return;
            // Any kind other than 0 to 2 opens the privacy policy.
            default:
                TermsFragment.open(activity, fragment.getString(R.string.privacy_policy_url), fragment.getString(R.string.privacy_policy));
        }
    }
}
