// Stand-in for the anjlab in-app billing library (a billing service is not rebuilt): a purchase.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
