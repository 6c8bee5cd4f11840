package unnamed;

import android.widget.TextView;

import com.fentalin.lg.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observers of the onboarding paywall. Kinds 0 and 1 take the trial length of the shown product
 * and put it in the subtitle; 2 takes the status of a purchase that could not start; 4 to 8 take
 * the owned state of each product, and an owned product leads home.
 */
public final class PurchaseStateHandler implements Function1 {
    public final PurchaseFragment fragment;
    public final int kind;

    public PurchaseStateHandler(PurchaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        PurchaseFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
            case 1: {
                FragmentOnboardingBinding binding = fragment.binding;
                if (value != null && binding != null && fragment.isAdded()) {
                    fragment.trialDays = value.toString();
                    String description = fragment.getString(R.string.onboarding_4_description);
                    ((TextView) binding.subtitleTextView).setText(String.format(description, Arrays.copyOf(new Object[]{fragment.trialDays}, 1)));
                }
                break;
            }
            case 2:
                AppLogger.log("PurchaseFragment", "purchase status " + value);
                break;
            default:
                if (Boolean.TRUE.equals(value) && fragment.isAdded()) {
                    AppLogger.log("PurchaseFragment", "product owned, going home");
                    fragment.navigateToHome();
                }
        }
        return Unit.INSTANCE;
    }
}
