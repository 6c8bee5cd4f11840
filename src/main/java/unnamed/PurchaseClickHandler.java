/*
 * Routes the paywall's button clicks to the purchase fragment by the kind fixed at construction,
 * so one class serves all four buttons.
 */
package unnamed;

import android.view.View;

import com.fentalin.lg.R;

/**
 * Clicks on the onboarding paywall: 0 close (home), 1 continue (buys the shown product), 2 terms
 * of use, 3 privacy policy.
 */
public final class PurchaseClickHandler implements View.OnClickListener {
    public final PurchaseFragment fragment;
    public final int kind;

    public PurchaseClickHandler(PurchaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PurchaseFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.navigateToHome();
                return;
            case 1:
                AppLogger.log("PurchaseFragment", "continue pressed for " + fragment.productId);
                // Buying needs the view model and an attached activity; checking getActivity first
                // keeps requireActivity from throwing after the fragment is detached.
                if (fragment.viewModel != null && fragment.getActivity() != null) {
                    fragment.viewModel.buy(fragment.requireActivity(), fragment.productId);
                }
                return;
            case 2:
                fragment.openWebPage(fragment.getString(R.string.terms_of_use_url));
                return;
            // Any kind other than 0, 1 or 2 opens the privacy policy.
            default:
                fragment.openWebPage(fragment.getString(R.string.privacy_policy_url));
        }
    }
}
