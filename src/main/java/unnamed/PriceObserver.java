/*
 * A Kotlin callback that writes a plan's price into its row's price view, appending the suffix
 * given at construction, e.g. "$4.99" with " / week" shows "$4.99 / week".
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a plan's price in its row, followed by the period suffix (" / week", " once", ...).
 */
public final class PriceObserver implements Function1 {
    public final PurchaseItem item;
    public final PurchaseListAdapter adapter;
    public final PurchaseViewHolder holder;
    public final String suffix;

    public PriceObserver(PurchaseItem item, PurchaseListAdapter adapter, PurchaseViewHolder holder, String suffix) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
        this.suffix = suffix;
    }

    @Override
    public final Object invoke(Object value) {
        // A null value means the price is not known yet; that value and a row without a price view
        // both leave the text unchanged.
        if (value != null && this.holder.priceView != null) {
            this.holder.priceView.setText(value + this.suffix);
        }
        return Unit.INSTANCE;
    }
}
