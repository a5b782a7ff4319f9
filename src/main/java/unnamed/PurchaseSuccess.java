/*
 * Purchase result holding a product id, with value equality: instances with equal productId
 * strings are equal and hash alike, and toString gives Success(productId=...).
 */
package unnamed;

public final class PurchaseSuccess extends Result {
    public final String productId;

    public PurchaseSuccess(String productId) {
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PurchaseSuccess) {
                PurchaseSuccess other = (PurchaseSuccess) obj;
                if (productId.equals(other.productId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null productId makes hashCode, and equals against another instance, throw
        // NullPointerException.
        return productId.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelper.concat("Success(productId=", productId, ")");
    }
}
