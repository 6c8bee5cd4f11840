package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * What the purchase screens show of one product: its free-trial length in days (liveData), its
 * title and its formatted price. Each stays empty until Play returns the product's details.
 */
public final class ProductState {
    public final String productId;
    public final MutableLiveData liveData = new MutableLiveData();
    public final MutableLiveData titleData = new MutableLiveData();
    public final MutableLiveData priceData = new MutableLiveData();

    public ProductState(String productId) {
        this.productId = productId;
    }
}
