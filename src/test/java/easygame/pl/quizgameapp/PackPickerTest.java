/*
 * Tests the pack picker and the three level pickers: the solved counts and percentages they show,
 * the thresholds that unlock packs and levels, and the screens their buttons start. The tests set
 * up solved state in two places. Quizzes marked solved in each pack's Realm feed the x/y counts,
 * and totals in the game's shared preferences drive the unlocks. Medium unlocks at 300 total
 * solves and hard at 580. Within a pack, level n unlocks at (n-1)*24 of that pack's solves. An
 * unlocked level first needs a download before it plays.
 */
package easygame.pl.quizgameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import easygame.pl.quizgameapp.Activity.GameActivity;
import easygame.pl.quizgameapp.Activity.GeneralGameDetailEasyActivity;
import easygame.pl.quizgameapp.Activity.GeneralGameDetailHardActivity;
import easygame.pl.quizgameapp.Activity.GeneralGameDetailMediumActivity;
import easygame.pl.quizgameapp.Activity.LevelActivity;
import easygame.pl.quizgameapp.Activity.TypeOfGameEasyActivity;
import easygame.pl.quizgameapp.Activity.TypeOfGameHardActivity;
import easygame.pl.quizgameapp.Activity.TypeOfGameMediumActivity;
import easygame.pl.quizgameapp.ApplicationPack.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class PackPickerTest extends QuizAppTest {

    /**
     * Reads the shown text of the view with the given id, which has to be a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Mode 0 is MODE_PRIVATE. commit finishes the write before it returns, so an activity built
     * next reads the new value.
     */
    private void storeSolved(String key, int count) {
        context.getSharedPreferences(GameActivity.PREFS_NAME, 0).edit().putInt(key, count).commit();
    }

    @Test
    public void packPickerCountsEachPacksSolvedLogos() {
        // Easy quizzes 1 and 360 are solved. 2/360 is about 0.6% and shows as 0%, so the
        // percentage is truncated, not rounded.
        markSolved(MyApplication.configEasy, 1, 360);
        // Three of 300 hard quizzes gives 1%, and the progress bar holds the same whole
        // percentage.
        markSolved(MyApplication.configHard, 300, 299, 298);

        LevelActivity picker = Robolectric.buildActivity(LevelActivity.class).setup().get();

        assertEquals("2/360", text(picker, R.id.textViewResultEasy));
        assertEquals("0%", text(picker, R.id.textViewPercentEasy));
        assertEquals("0/360", text(picker, R.id.textViewResultMedium));
        assertEquals("3/300", text(picker, R.id.textViewResultHard));
        assertEquals("1%", text(picker, R.id.textViewPercentHard));
        assertEquals(1, picker.<ProgressBar>findViewById(R.id.progressBarHard).getProgress());

        picker.findViewById(R.id.buttonQuizEasy).performClick();
        assertEquals(TypeOfGameEasyActivity.class.getName(), started(picker).getComponent().getClassName());
    }

    @Test
    public void packsUnlockAtThreeHundredAndFiveHundredEightySolved() {
        // At 250 total solves the messages show what is left: 300 - 250 = 50 for medium and 580 -
        // 250 = 330 for hard.
        storeSolved(GameActivity.HOW_MANY_QUIZES_SOLVED, 250);
        ActivityController<LevelActivity> controller = Robolectric.buildActivity(LevelActivity.class).setup();
        LevelActivity picker = controller.get();
        assertEquals("Solve 50 logos to unlock", text(picker, R.id.textViewUnlockMedium));
        assertEquals("Solve 330 logos to unlock", text(picker, R.id.textViewUnlockHard));
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.buttonQuizMedium).getVisibility());

        storeSolved(GameActivity.HOW_MANY_QUIZES_SOLVED, 300);
        // Pausing and resuming is enough for the picker to read the total again. 300 unlocks
        // medium exactly, and hard now needs 580 - 300 = 280.
        controller.pause().resume();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.buttonQuizMedium).getVisibility());
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.levelMediumLock).getVisibility());
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.buttonQuizHard).getVisibility());
        assertEquals("Solve 280 logos to unlock", text(picker, R.id.textViewUnlockHard));
        picker.findViewById(R.id.buttonQuizMedium).performClick();
        assertEquals(TypeOfGameMediumActivity.class.getName(), started(picker).getComponent().getClassName());

        storeSolved(GameActivity.HOW_MANY_QUIZES_SOLVED, 580);
        controller.pause().resume();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.buttonQuizHard).getVisibility());
        picker.findViewById(R.id.buttonQuizHard).performClick();
        assertEquals(TypeOfGameHardActivity.class.getName(), started(picker).getComponent().getClassName());
    }

    @Test
    public void levelPickersCountEachLevelAndUnlockEveryTwentyFourSolves() {
        // Quizzes 1 and 30 both belong to easy level 1, and 31 opens level 2. That gives 2/30 and
        // 1/30, and 2/30 is 6.67%, shown truncated as 6%.
        markSolved(MyApplication.configEasy, 1, 30, 31);
        // 48 easy solves is 2 * 24, which unlocks levels 2 and 3. Level 4 needs 72, which is 24
        // more.
        storeSolved(GameActivity.HOW_MANY_QUIZES_EASY_SOLVED, 48);

        TypeOfGameEasyActivity easy = Robolectric.buildActivity(TypeOfGameEasyActivity.class).setup().get();

        assertEquals("2/30", text(easy, R.id.textViewResultLvl1));
        assertEquals("6%", text(easy, R.id.textViewPercent1));
        assertEquals("1/30", text(easy, R.id.textViewResultLvl2));
        assertEquals(View.VISIBLE, easy.findViewById(R.id.buttonQuiz3).getVisibility());
        assertEquals(View.INVISIBLE, easy.findViewById(R.id.level3Lock).getVisibility());
        assertEquals(View.INVISIBLE, easy.findViewById(R.id.buttonQuiz4).getVisibility());
        assertEquals("Solve 24 logos to unlock", text(easy, R.id.textViewUnlock4));

        easy.findViewById(R.id.buttonQuiz2).performClick();
        Intent level2 = started(easy);
        assertEquals(GeneralGameDetailEasyActivity.class.getName(), level2.getComponent().getClassName());
        assertEquals(2, level2.getIntExtra("level", 0));
    }

    @Test
    public void mediumAndHardPickersReadTheirOwnPacks() {
        // Quiz 360 is the last of medium level 12, and quizzes 271 to 273 open hard level 10, so
        // each picker shows that level's own count.
        markSolved(MyApplication.configMedium, 360);
        markSolved(MyApplication.configHard, 271, 272, 273);
        // 264 = 11 * 24 reaches medium level 12 and 216 = 9 * 24 reaches hard level 10; these are
        // the levels whose buttons are checked.
        storeSolved(GameActivity.HOW_MANY_QUIZES_MEDIUM_SOLVED, 264);
        storeSolved(GameActivity.HOW_MANY_QUIZES_HARD_SOLVED, 216);

        TypeOfGameMediumActivity medium = Robolectric.buildActivity(TypeOfGameMediumActivity.class).setup().get();
        assertEquals("1/30", text(medium, R.id.textViewResultLvl12M));
        assertEquals(View.VISIBLE, medium.findViewById(R.id.buttonQuizTypeMedium12).getVisibility());
        medium.findViewById(R.id.buttonQuizTypeMedium1).performClick();
        Intent mediumLevel = started(medium);
        assertEquals(GeneralGameDetailMediumActivity.class.getName(), mediumLevel.getComponent().getClassName());
        assertEquals(1, mediumLevel.getIntExtra("level_medium", 0));

        TypeOfGameHardActivity hard = Robolectric.buildActivity(TypeOfGameHardActivity.class).setup().get();
        assertEquals("3/30", text(hard, R.id.textViewResultLvl10H));
        assertEquals("10%", text(hard, R.id.textViewPercent10H));
        assertEquals(View.VISIBLE, hard.findViewById(R.id.buttonQuizTypeHard10).getVisibility());
        hard.findViewById(R.id.buttonQuizTypeHard2).performClick();
        Intent hardLevel = started(hard);
        assertEquals(GeneralGameDetailHardActivity.class.getName(), hardLevel.getComponent().getClassName());
        assertEquals(2, hardLevel.getIntExtra("level_hard", 0));
    }

    @Test
    public void anUnlockedLevelNeedsItsDownloadFirst() throws Exception {
        // 48 easy solves unlock level 3. Its first tap is expected to fetch the level, not play
        // it.
        storeSolved(GameActivity.HOW_MANY_QUIZES_EASY_SOLVED, 48);
        ActivityController<TypeOfGameEasyActivity> controller = Robolectric.buildActivity(TypeOfGameEasyActivity.class).setup();
        TypeOfGameEasyActivity easy = controller.get();

        // Offline, the tap shows only the no-connection alert and starts nothing.
        setOnline(false);
        easy.findViewById(R.id.buttonQuiz3).performClick();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.no_interntet_connection), shadowOf(offline).getTitle().toString());
        assertNull(started(easy));
        offline.dismiss();

        setOnline(true);
        easy.findViewById(R.id.buttonQuiz3).performClick();
        // Online, the tap shows a progress dialog. The loop polls up to 100 times, 100 ms apart
        // (about 10 s), and runs main-looper work each time, until the download closes the dialog.
        ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && download.isShowing(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertFalse(download.isShowing());
        // Finishing the download does not start a game by itself.
        assertNull(started(easy));

        // After recreate, the picker shows level 3's Play label and its tap opens level 3. The
        // unlock flag stands in the preference_type_easy file.
        controller.recreate();
        easy = controller.get();
        assertEquals(context.getString(R.string.play_act_type), text(easy, R.id.buttonQuiz3));
        easy.findViewById(R.id.buttonQuiz3).performClick();
        assertEquals(3, started(easy).getIntExtra("level", 0));
        assertTrue(context.getSharedPreferences("preference_type_easy", 0).getBoolean("level_3_easy", false));
    }

    @Test
    public void leavingDuringADownloadClosesItsDialog() throws Exception {
        // 48 hard solves unlock hard level 3. With the default online network, its tap starts a
        // download straight away.
        storeSolved(GameActivity.HOW_MANY_QUIZES_HARD_SOLVED, 48);
        ActivityController<TypeOfGameHardActivity> controller = Robolectric.buildActivity(TypeOfGameHardActivity.class).setup();
        controller.get().findViewById(R.id.buttonQuizTypeHard3).performClick();
        ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(download.isShowing());

        // Recreating destroys the activity that owns the dialog, and the dialog is expected to
        // close with it.
        controller.recreate();
        assertFalse(download.isShowing());
        // No assertion follows. The loop only lets the download still running reach its maximum
        // progress, for up to about 10 s, before the test ends.
        for (int i = 0; i < 100 && download.getProgress() < download.getMax(); i++) {
            Thread.sleep(100);
            idle();
        }
    }
}
