// Stand-in for Play Billing's immutable product list.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductList {
    public final List products;

    private ProductList(List products) {
        this.products = products;
    }

    public static ProductList copyOf(List products) {
        return new ProductList(Collections.unmodifiableList(new ArrayList(products)));
    }
}
