// Stand-in for the store's billing service (not rebuilt here): every purchase answers unpaid. Only a
// test's own call to setPaid makes it answer paid.
package app.billing;

public final class BillingService {
    public interface PurchaseListener {
        void onPurchaseResult(boolean paid);
    }

    private static boolean paid;

    public static void purchase(String productId, PurchaseListener listener) {
        listener.onPurchaseResult(paid);
    }

    public static boolean isPaid() {
        return paid;
    }

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }
}
