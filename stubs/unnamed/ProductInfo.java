// Stand-in for Play Billing's QueryProductDetailsParams.Product: a product id and type.
package unnamed;

public final class ProductInfo {
    public final String productId;
    public final String productType;

    public ProductInfo(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
