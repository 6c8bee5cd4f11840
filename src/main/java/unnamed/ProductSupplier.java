package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One text of a product's details as a flow: kind 3 the title, 0 the description, 1 the one-time
 * price and 2 the subscription price. Nothing is emitted while the details are unknown.
 */
public final class ProductSupplier implements Flow {
    public final MutableStateFlow source;
    public final int kind;

    public ProductSupplier(MutableStateFlow source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return source.collect((value, next) -> {
            String text = value == null ? null : textOf((ProductDetails) value);
            return text == null ? Unit.INSTANCE : collector.emit(text, next);
        }, continuation);
    }

    public String textOf(ProductDetails details) {
        switch (kind) {
            case 3:
                return details.getTitle();
            case 0:
                return details.getDescription();
            case 1: {
                ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
                return offer == null ? null : offer.getFormattedPrice();
            }
            default: {
                // The recurring price: the last pricing phase of the first offer.
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                if (offers == null || offers.isEmpty()) {
                    return null;
                }
                List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                return phases.isEmpty() ? null : phases.get(phases.size() - 1).getFormattedPrice();
            }
        }
    }
}
