/*
 * Applies one LiveData value to HomeFragment, with the kind chosen at construction selecting what
 * is updated. Product kinds store a flag on the fragment and then call refreshSubscriptionStatus,
 * so the screen reflects the combined state. Kind 4 shows or clears the starting-mirroring dialog,
 * and kind 5 opens the player controller.
 */
package unnamed;

import android.app.Dialog;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * HomeFragment's LiveData observers. Kinds 0, 1, 2, 3 and 6 take the owned state of the monthly,
 * yearly, weekly, lifetime and discount products; 4 takes the mirroring state; 5 the shared
 * connection flag.
 */
public final class HomeObserver implements Function1 {
    public final HomeFragment fragment;
    public final int kind;

    public HomeObserver(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        HomeFragment fragment = this.fragment;
        // Only Boolean.TRUE counts as owned; null or any non-Boolean value gives false. Kind 4
        // reads value itself, so this does not affect it.
        boolean owned = Boolean.TRUE.equals(value);
        switch (this.kind) {
            case 0:
                fragment.monthlySubscription = owned;
                fragment.refreshSubscriptionStatus();
                break;
            case 1:
                fragment.yearlySubscription = owned;
                fragment.refreshSubscriptionStatus();
                break;
            case 2:
                fragment.weeklySubscription = owned;
                fragment.refreshSubscriptionStatus();
                break;
            case 3:
                fragment.lifetimeSubscription = owned;
                fragment.refreshSubscriptionStatus();
                break;
            case 4: {
                FragmentActivity activity = fragment.getActivity();
                if (value == PlayerState.MIRRORING_TO_TV_TRANSITIONING) {
                    if (activity != null) {
                        // While the transition is in progress the dialog is shown, provided the
                        // fragment still has an activity.
                        fragment.showStartingMirroringDialog(activity);
                    }
                } else {
                    // Any other state ends the transition, so a dialog still on screen is
                    // dismissed first.
                    Dialog dialog = fragment.startingMirroringDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The TV refused the stream: the prompt offers the receiver app install.
                    InstallPromptBinding binding = fragment.binding;
                    // binding is checked for null before the prompt is made visible.
                    if (value == PlayerState.MIRRORING_TO_TV_DENIED && binding != null) {
                        ((LinearLayout) binding.allowConnection).setVisibility(0);
                    }
                }
                break;
            }
            case 5:
                // A false value leaves the controller as it is; only true opens it.
                if (owned) {
                    fragment.showPlayerController();
                }
                break;
            // Kind 6 and any other unlisted number update the discount flag.
            default:
                fragment.discountSubscription = owned;
                fragment.refreshSubscriptionStatus();
                break;
        }
        // Function1 must return a value, and Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
