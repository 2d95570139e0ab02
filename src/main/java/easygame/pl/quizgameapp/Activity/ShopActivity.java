/*
 * Sells two in-app products through BillingProcessor, with this activity as its handler. Each
 * button starts a purchase by product id, and the library reports the outcome to
 * onProductPurchased or onBillingError. A hint pack adds 50 to the count stored in GameActivity's
 * preferences. Ad removal clears both the static showAds and the stored flag. The processor is
 * released when the screen is destroyed.
 */
package easygame.pl.quizgameapp.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import easygame.pl.quizgameapp.R;

import es.dmoral.toasty.Toasty;

/**
 * Sells a pack of 50 hints and the removal of ads. A paid hint pack is added to the stored hint
 * count, which the game reads back on resume; removing ads clears the stored "show_ads_or_no"
 * flag that every screen reads.
 */
public class ShopActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * The default of the stored ads flag: true until ads are removed.
     */
    public static boolean showAds = true;

    public static final String PRODUCT_HINTS = "hints_50";
    public static final String PRODUCT_REMOVE_ADS = "remove_ads";
    private static final int HINTS_IN_PACK = 50;

    private BillingProcessor billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);

        // Passing this as the handler routes every purchase result into the two callbacks below.
        billingProcessor = new BillingProcessor(this, "LICENSE_KEY_PLACEHOLDER", this);

        Button buttonBuyHints = findViewById(R.id.buttonBuyHints);
        buttonBuyHints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingProcessor.purchase(ShopActivity.this, PRODUCT_HINTS);
            }
        });

        Button buttonRemoveAds = findViewById(R.id.buttonRemoveAds);
        buttonRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingProcessor.purchase(ShopActivity.this, PRODUCT_REMOVE_ADS);
            }
        });
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        if (productId.equals(PRODUCT_HINTS)) {
            SharedPreferences preferences = getSharedPreferences(GameActivity.PREFS_NAME, MODE_PRIVATE);
            // Adds to the stored count, falling back to GameActivity.userHint when nothing is
            // stored; for example, 7 stored hints become 57.
            int hints = preferences.getInt(GameActivity.USER_HINT, GameActivity.userHint) + HINTS_IN_PACK;
            preferences.edit().putInt(GameActivity.USER_HINT, hints).apply();
        } else if (productId.equals(PRODUCT_REMOVE_ADS)) {
            // Clears the static default as well as the stored flag, so a read that falls back to
            // the default also sees ads removed.
            showAds = false;
            getSharedPreferences("show_ads", MODE_PRIVATE).edit().putBoolean("show_ads_or_no", false).apply();
        }
        // Reached for any product id, including one that matches neither constant.
        Toasty.success(this, R.string.thank_you_for_purchase, Toasty.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // errorCode and error are not inspected, so every failure shows the same message.
        Toasty.error(this, getString(R.string.purchase_failed), Toasty.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        billingProcessor.release();
        super.onDestroy();
    }
}
