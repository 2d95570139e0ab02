/*
 * Tests the start screen. The manifest's single launcher entry starts it, and its Play button
 * opens the pack picker. Its sound button toggles the global sound flag that games opened later
 * read.
 */
package easygame.pl.quizgameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import easygame.pl.quizgameapp.Activity.GameActivity;
import easygame.pl.quizgameapp.Activity.LevelActivity;
import easygame.pl.quizgameapp.Activity.StartScreenActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

public class StartScreenTest extends QuizAppTest {

    @Test
    public void launcherFromTheManifestStartsAndPlayOpensThePackPicker() throws Exception {
        // Resolves the launcher intent through the package manager, so the test follows the merged
        // manifest instead of naming the start class.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        Class<? extends Activity> start = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(start).setup().get();
        activity.findViewById(R.id.buttonPlay).performClick();

        Intent next = started(activity);
        assertNotNull(next);
        assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSoundButtonTurnsTheGameSoundsOffAndOn() {
        StartScreenActivity start = Robolectric.buildActivity(StartScreenActivity.class).setup().get();
        TextView sound = start.findViewById(R.id.buttonSound);
        assertEquals(context.getString(R.string.sound_on), sound.getText().toString());

        sound.performClick();
        // The toggle changes the static PLAY_SOUND read by games opened afterwards, and the button
        // label follows it.
        assertFalse(StartScreenActivity.PLAY_SOUND);
        assertEquals(context.getString(R.string.sound_off), sound.getText().toString());
        GameActivity silent = openEasyQuiz(1, 0);
        // Tapping a letter tile starts the tile sound's player only while sound is on.
        tapTile(silent, "G");
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(silent.mediaPlayerBtnSgst).getState());

        sound.performClick();
        assertTrue(StartScreenActivity.PLAY_SOUND);
        // A second game is opened after sound is turned back on, and its tile tap starts the
        // player.
        GameActivity loud = openEasyQuiz(1, 0);
        tapTile(loud, "G");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(loud.mediaPlayerBtnSgst).getState());
    }
}
