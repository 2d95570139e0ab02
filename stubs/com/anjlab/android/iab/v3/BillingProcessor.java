// Stand-in for the anjlab in-app billing library (a billing service is not rebuilt): nothing is
// paid, so every purchase reports a billing error, unless a test's own call marks a product paid.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    private static final Set<String> PAID = new HashSet<>();
    private final IBillingHandler handler;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onBillingError(int errorCode, Throwable error);
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /** For tests only: the next purchase of productId is paid. */
    public static void markPaid(String productId) {
        PAID.add(productId);
    }

    public boolean purchase(Activity activity, String productId) {
        if (PAID.remove(productId)) {
            handler.onProductPurchased(productId, new TransactionDetails());
        } else {
            handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
        }
        return true;
    }

    public void release() {
    }
}
