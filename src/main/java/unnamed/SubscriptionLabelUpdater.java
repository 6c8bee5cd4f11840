/*
 * Callback given a Boolean that, when true, writes a subscription plan name into the fragment's
 * bound label; when false it leaves the label unchanged. The type given at construction selects
 * the name, and the result is always Unit. If the fragment's binding is not set when the flag is
 * true, the call throws Kotlin's uninitialized-property exception instead of writing.
 */
package unnamed;

import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.lg.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SubscriptionLabelUpdater implements Function1 {
    public final int type;
    public final PurchaseFragment2 fragment;

    public SubscriptionLabelUpdater(PurchaseFragment2 subscriptionFragment, int i) {
        this.type = i;
        this.fragment = subscriptionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PurchaseFragment2 subscriptionFragment = this.fragment;
        // The argument must be a Boolean: a null fails with a NullPointerException when it is
        // unboxed below, and any other type fails with a ClassCastException here.
        Boolean bool = (Boolean) obj;
        switch(this.type) {
            case 0:
                if (bool) {
                    PurchaseBinding b = subscriptionFragment.binding;
                    if (b != null) {
                        ((FentaLinTextView) b.label).setText(subscriptionFragment.getString(R.string.monthly_subscription));
                        break;
                    }
                    // This call always throws, so the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 1:
                if (bool) {
                    PurchaseBinding b2 = subscriptionFragment.binding;
                    if (b2 != null) {
                        ((FentaLinTextView) b2.label).setText(subscriptionFragment.getString(R.string.yearly_subscription));
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Type 2 shows the same yearly text as type 1.
            case 2:
                if (bool) {
                    PurchaseBinding b3 = subscriptionFragment.binding;
                    if (b3 != null) {
                        ((FentaLinTextView) b3.label).setText(subscriptionFragment.getString(R.string.yearly_subscription));
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Any other type, including negative values, shows the lifetime text.
            default:
                if (bool) {
                    PurchaseBinding b4 = subscriptionFragment.binding;
                    if (b4 != null) {
                        ((FentaLinTextView) b4.label).setText(subscriptionFragment.getString(R.string.lifetime_subscription));
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
        return unit;
    }
}
