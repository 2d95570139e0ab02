/*
 * Robolectric tests of the Facebook screen and its link to the game's share button. Login is
 * driven by setting a current Profile before the click, and profile pictures are served locally
 * through a Picasso request handler. The logged-in flag written on pause is what later lets a game
 * screen share.
 */
package easygame.pl.quizgameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Profile;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import easygame.pl.quizgameapp.Activity.FacebookActivity;
import easygame.pl.quizgameapp.Activity.GameActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FacebookTest extends QuizAppTest {

    /** Serves Graph profile pictures from this machine, so no request leaves it. */
    private void serveAvatarsLocally() throws Exception {
        // Picasso.setSingletonInstance throws once a singleton exists, so the private field is
        // cleared by reflection first.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Picasso.setSingletonInstance(new Picasso.Builder(context).addRequestHandler(new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                // Claims only requests whose host is the Graph API host, leaving other images to
                // Picasso's usual handlers.
                return data.uri != null && "graph.facebook.com".equals(data.uri.getHost());
            }

            @Override
            public Result load(Request request, int networkPolicy) {
                Bitmap avatar = BitmapFactory.decodeResource(context.getResources(), R.drawable.v1_quiz_logo_solved);
                // Any avatar request returns the solved logo bitmap, which the test then expects
                // to find in the avatar view.
                return new Result(avatar, Picasso.LoadedFrom.DISK);
            }
        }).build());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loginShowsTheProfileAndScoreAndTheGameThenSharesItsImage() throws Exception {
        serveAvatarsLocally();
        // The static score set here is what the Facebook screen is expected to print as Score: 15.
        GameActivity.userPoint = 15;
        GameActivity before = openEasyQuiz(1, 0);
        before.findViewById(R.id.buttonShareImage).performClick();
        // Before any login, the game's share button shows the login prompt.
        assertEquals(context.getString(R.string.please_first_login_in_facebook), ShadowToast.getTextOfLatestToast());

        // A current profile makes the login click succeed, and its two names fill the two name
        // buttons.
        Profile.setCurrentProfile(new Profile("123", "Ada", "Lovelace"));
        ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class).setup();
        FacebookActivity facebook = controller.get();
        facebook.findViewById(R.id.login_button).performClick();
        // Lets queued main-looper work, such as the login callback, run before the checks.
        idle();

        assertEquals("Ada", text(facebook, R.id.buttonName));
        assertEquals("Lovelace", text(facebook, R.id.buttonLastName));
        assertEquals("Score: 15", text(facebook, R.id.buttonResult));
        assertEquals(View.VISIBLE, facebook.findViewById(R.id.buttonShare).getVisibility());
        assertEquals("v1_quiz_logo_solved", shownDrawable((ImageView) facebook.findViewById(R.id.avatar), "v1_quiz_logo_solved"));

        facebook.findViewById(R.id.buttonShare).performClick();
        assertEquals(context.getString(R.string.shares), ShadowToast.getTextOfLatestToast());
        controller.pause();
        // Pausing the screen is what writes the logged-in flag.
        assertTrue(context.getSharedPreferences(FacebookActivity.PREFS_LOGGED, 0).getBoolean(FacebookActivity.IS_LOGGED, false));

        GameActivity after = openEasyQuiz(1, 0);
        after.findViewById(R.id.buttonShareImage).performClick();
        // A new game screen reads the stored flag, so its share button now shares.
        assertEquals(context.getString(R.string.shares), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAnAccountLoginIsCancelledAndNothingIsStored() {
        ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class).setup();
        controller.get().findViewById(R.id.login_button).performClick();
        idle();
        controller.pause();

        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.buttonShare).getVisibility());
        // Using true as the default makes a missing key fail, so the flag must be stored as false.
        assertFalse(context.getSharedPreferences(FacebookActivity.PREFS_LOGGED, 0).getBoolean(FacebookActivity.IS_LOGGED, true));
    }

    @Test
    public void offlineTheFacebookScreenWarnsAndClosesWithItsDialog() {
        setOnline(false);
        FacebookActivity facebook = Robolectric.buildActivity(FacebookActivity.class).setup().get();

        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.this_section_interntet_access), shadowOf(warning).getTitle().toString());
        // The screen stays open until its warning is dismissed, and dismissal is what finishes it.
        assertFalse(facebook.isFinishing());
        warning.dismiss();
        idle();
        assertTrue(facebook.isFinishing());
    }
}
