package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableProductId;

/**
 * A builder for ParcelableProductId objects.
 */
public class ProductIdBuilder {
    public final ParcelableProductId productId = new ParcelableProductId();

    /**
     * @param id The id array.
     */
    public ProductIdBuilder withId(byte[] id) {
        // This changes the single held instance, so objects returned earlier by getProductId
        // change too.
        productId.id = id;
        return this;
    }

    /**
     * @return The current product id.
     */
    public ParcelableProductId getProductId() {
        return productId;
    }
}
