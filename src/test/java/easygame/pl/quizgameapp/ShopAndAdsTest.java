/*
 * Tests the shop's two purchases, a hint pack and ad removal, and the interstitial shown during
 * play. Purchases go through BillingProcessor: products marked paid with markPaid succeed, and
 * unpaid ones show the failure toast. The tests watch the effect on the game that opened the shop,
 * on stored preferences and on the ad views that later screens create.
 */
package easygame.pl.quizgameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.InterstitialAd;

import easygame.pl.quizgameapp.Activity.GameActivity;
import easygame.pl.quizgameapp.Activity.LevelActivity;
import easygame.pl.quizgameapp.Activity.ShopActivity;
import easygame.pl.quizgameapp.Activity.TypeOfGameEasyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShopAndAdsTest extends QuizAppTest {

    /**
     * Taps the game's shop button and builds the shop from the intent that the tap started.
     */
    private static ShopActivity openShop(GameActivity game) {
        game.findViewById(R.id.buttonOpenShop).performClick();
        return Robolectric.buildActivity(ShopActivity.class, started(game)).setup().get();
    }

    /**
     * Counts the views placed in an ad container: 1 once an ad view has been added, 0 when none
     * was created.
     */
    private static int adsShown(Activity activity, int adViewId) {
        return ((ViewGroup) activity.findViewById(adViewId)).getChildCount();
    }

    @Test
    public void anUnpaidPurchaseChangesNothing() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, tapEasyQuiz(1, 0)).setup();
        ShopActivity shop = openShop(controller.get());
        // The game is paused while the shop is in front and resumed after. The resumed game is
        // expected to show the stored hint count.
        controller.pause();

        shop.findViewById(R.id.buttonBuyHints).performClick();
        shop.findViewById(R.id.buttonRemoveAds).performClick();

        assertEquals(context.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        controller.resume();
        assertEquals("10", controller.get().textViewUserHint.getText().toString());
        // The default passed in is true after setUpHost, so the check holds whether the flag was
        // never written or was written as true.
        assertTrue(context.getSharedPreferences("show_ads", 0).getBoolean("show_ads_or_no", ShopActivity.showAds));
    }

    @Test
    public void aPaidHintPackAddsFiftyHintsThatTheGameShows() {
        BillingProcessor.markPaid(ShopActivity.PRODUCT_HINTS);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, tapEasyQuiz(1, 0)).setup();
        ShopActivity shop = openShop(controller.get());
        controller.pause();

        shop.findViewById(R.id.buttonBuyHints).performClick();
        controller.resume();

        // 10 starting hints plus the pack's 50.
        assertEquals("60", controller.get().textViewUserHint.getText().toString());
        // A second tap on the pack that was already paid is expected to fail.
        shop.findViewById(R.id.buttonBuyHints).performClick();
        assertEquals(context.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidAdRemovalStopsTheGameAndPickersFromCreatingAds() {
        GameActivity withAds = openEasyQuiz(1, 0);
        assertEquals(1, adsShown(withAds, R.id.adView));
        BillingProcessor.markPaid(ShopActivity.PRODUCT_REMOVE_ADS);

        openShop(withAds).findViewById(R.id.buttonRemoveAds).performClick();

        GameActivity game = openEasyQuiz(1, 1);
        // Games opened after the removal create neither an interstitial nor a banner, and the pack
        // and level pickers add no banner either.
        assertNull(game.interstitialAd);
        assertEquals(0, adsShown(game, R.id.adView));
        assertEquals(0, adsShown(Robolectric.buildActivity(LevelActivity.class).setup().get(), R.id.adViewLevelActv));
        assertEquals(0, adsShown(Robolectric.buildActivity(TypeOfGameEasyActivity.class).setup().get(), R.id.adViewTypeEasy));
    }

    @Test
    public void withAdsOnTheSeventhSolvesNextShowsTheInterstitial() throws Exception {
        final int[] shown = {0};
        GameActivity game = openEasyQuiz(1, 0);
        // Replaces the game's interstitial with one that counts calls to show, and loads it so it
        // is ready from the start.
        game.interstitialAd = new InterstitialAd(game) {
            @Override
            public void show() {
                shown[0]++;
                super.show();
            }
        };
        game.interstitialAd.loadAd(null);

        String[] answers = {"GMAIL", "GOOGLE", "APPLE", "MICROSOFT", "AMAZON", "FACEBOOK", "TWITTER"};
        // The count is checked before each solve, so Next after the first six solves shows nothing
        // and only the seventh shows the ad.
        for (int id = 1; id <= answers.length; id++) {
            assertEquals(0, shown[0]);
            solve(game, answers[id - 1], id);
        }

        assertEquals(1, shown[0]);
        assertTrue(game.interstitialAd.isLoaded());
        // The solved dialog is closed after the seventh Next as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
