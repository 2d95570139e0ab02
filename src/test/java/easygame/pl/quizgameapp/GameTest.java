/*
 * Robolectric tests that play the easy pack through GameActivity: spelling with tiles, hints, the
 * solved, level and pack dialogs, sliding between quizzes, and what survives a restart.
 * openEasyQuiz takes a level and a zero-based position within it, so (1, 29) is quiz 30.
 * awaitSolved and solved read the stored flag of a quiz id from a pack's Realm. The hint count
 * starts at 10 in these tests, and the expected values below build on that: a solve adds 1 and a
 * spent hint takes 1.
 */
package easygame.pl.quizgameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import easygame.pl.quizgameapp.Activity.GameActivity;
import easygame.pl.quizgameapp.Activity.LevelActivity;
import easygame.pl.quizgameapp.Activity.ShopActivity;
import easygame.pl.quizgameapp.Activity.StartScreenActivity;
import easygame.pl.quizgameapp.Activity.TypeOfGameEasyActivity;
import easygame.pl.quizgameapp.ApplicationPack.MyApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

public class GameTest extends QuizAppTest {

    private static void next(int buttonId) {
        // Clicks a button in the most recent dialog, the one a solve just opened.
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    @Test
    public void spellingTheAnswerMarksItSolvedAndNextMovesOnWithPointsAndAHint() throws Exception {
        GameActivity game = openEasyQuiz(1, 0);

        assertEquals(Arrays.asList(" ", " ", " ", " ", " "), game.result);
        // Quiz 1 answers GMAIL, giving five empty slots and 14 tiles that include its five
        // letters.
        assertEquals(14, game.suggestList.size());
        assertTrue(game.suggestList.containsAll(Arrays.asList("G", "M", "A", "I", "L")));

        spell(game, "GMAIL");
        assertTrue(awaitSolved(MyApplication.configEasy, 1));
        Dialog solvedDialog = ShadowDialog.getLatestDialog();
        // Back leaves the solved dialog open, so the next step has to go through its button.
        solvedDialog.onBackPressed();
        assertTrue(solvedDialog.isShowing());

        next(R.id.buttonNext);

        assertEquals(2, GameActivity.idPositionNext);
        assertEquals("GOOGLE", game.imageView.getContentDescription().toString());
        assertEquals(6, game.result.size());
        // After one solve there are 3 points and 10 + 1 = 11 hints, and the next quiz, id 2, is
        // shown.
        assertEquals("3", game.buttonUserPoint.getText().toString());
        assertEquals("11", game.textViewUserHint.getText().toString());
        assertEquals(1, GameActivity.howManyQuizesEasySolved);
    }

    @Test
    public void aFullWrongAnswerShakesTheLogoAndWritesNothing() throws Exception {
        // With frames paused, the shake animation advances only as the looper is idled in 20 ms
        // steps below.
        ShadowChoreographer.setPaused(true);
        GameActivity game = openEasyQuiz(1, 0);

        spell(game, "LIAMG");
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        // After ten steps the logo has moved from its resting place, so the shake is under way,
        // and no solved dialog has opened.
        assertNotEquals(0f, game.imageView.getTranslationX());
        assertNull(ShadowDialog.getLatestDialog());
        // Gives a write made off the main thread time to land before checking that quiz 1 stayed
        // unsolved.
        Thread.sleep(100);
        assertEquals(0, solved(MyApplication.configEasy, 1));
    }

    @Test
    public void aTileTappedBackLeavesItsSlotForTheNextTile() {
        GameActivity game = openEasyQuiz(1, 0);

        spell(game, "GM");
        // Tapping the first answer slot returns G to the tiles and leaves a blank in its place,
        // without shifting M.
        game.gridViewAnswer.getAdapter().getView(0, null, game.gridViewAnswer).performClick();
        assertEquals(Arrays.asList(" ", "M", " ", " ", " "), game.result);
        assertTrue(game.suggestList.contains("G"));

        tapTile(game, "A");
        // The next tile fills the first blank slot, not the end of the answer.
        assertEquals(Arrays.asList("A", "M", " ", " ", " "), game.result);
    }

    @Test
    public void aHintPlacesOneRightLetterForOneHint() {
        GameActivity game = openEasyQuiz(1, 0);

        game.findViewById(R.id.buttonNewLetter).performClick();

        // One hint fills exactly one slot with the right answer's letter at that position and
        // blanks the matching tile, leaving 10 − 1 = 9 hints.
        assertEquals(4, Collections.frequency(game.userAnswer, " "));
        for (int i = 0; i < game.userAnswer.size(); i++) {
            if (!game.userAnswer.get(i).equals(" ")) {
                assertEquals(game.wskazowkaLista.get(i), game.userAnswer.get(i));
            }
        }
        assertEquals(1, Collections.frequency(game.suggestList, " "));
        assertEquals("9", game.textViewUserHint.getText().toString());
    }

    @Test
    public void withNoHintsLeftTheHintButtonOffersTheShop() {
        // Uses commit rather than apply so the zero is stored before the game screen reads it.
        context.getSharedPreferences(GameActivity.PREFS_NAME, 0).edit().putInt(GameActivity.USER_HINT, 0).commit();
        GameActivity game = openEasyQuiz(1, 0);

        game.findViewById(R.id.buttonNewLetter).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.no_hints), shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(ShopActivity.class.getName(), started(game).getComponent().getClassName());
        // Taking the offer opens ShopActivity and places no letter.
        assertEquals(Collections.nCopies(5, " "), game.userAnswer);
    }

    @Test
    public void solvingTheLastQuizOfALevelWrapsToItsFirst() throws Exception {
        GameActivity game = openEasyQuiz(1, 29);

        // Quiz 30 is the last of level 1, so the next quiz is id 1 again, not id 31.
        solve(game, "PLAYSTATION", 30);

        assertEquals(1, GameActivity.idPositionNext);
        assertEquals("GMAIL", game.imageView.getContentDescription().toString());
    }

    @Test
    public void theFortyEighthEasySolveShowsTheLevelDialogWhoseOkAddsTenHints() throws Exception {
        context.getSharedPreferences(GameActivity.PREFS_NAME, 0).edit()
                .putInt(GameActivity.HOW_MANY_QUIZES_EASY_SOLVED, 47).putInt(GameActivity.HOW_MANY_QUIZES_SOLVED, 47).commit();
        GameActivity game = openEasyQuiz(1, 0);

        solve(game, "GMAIL", 1);
        next(R.id.buttonOkUnlockNewLevel);

        assertEquals(48, GameActivity.howManyQuizesEasySolved);
        // 10 + 1 for the solve + 10 from the level dialog gives 21 hints, and OK also moves on to
        // quiz 2.
        assertEquals("21", game.textViewUserHint.getText().toString());
        assertEquals("GOOGLE", game.imageView.getContentDescription().toString());
    }

    @Test
    public void slidingShowsTheNeighboursASolvedCardAndHidesTheButtonsThatLeaveTheLevel() {
        // Quiz 3 is stored as solved before the screen opens.
        markSolved(MyApplication.configEasy, 3);
        GameActivity game = openEasyQuiz(1, 0);
        // At position 0 there is nothing to the left within the level.
        assertEquals(View.INVISIBLE, game.buttonSlideLeft.getVisibility());

        game.buttonSlideRight.performClick();
        assertEquals("GOOGLE", game.imageView.getContentDescription().toString());
        assertEquals(View.VISIBLE, game.buttonSlideLeft.getVisibility());

        game.buttonSlideRight.performClick();
        // A solved quiz shows its answer card and hides the letter tiles.
        assertEquals(View.VISIBLE, game.findViewById(R.id.cardViewCorrect).getVisibility());
        assertEquals(View.INVISIBLE, game.gridViewSuggest.getVisibility());
        assertEquals("APPLE", game.<TextView>findViewById(R.id.textViewShowCorrectAnswer).getText().toString());

        game.buttonSlideLeft.performClick();
        assertEquals("GOOGLE", game.imageView.getContentDescription().toString());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.cardViewCorrect).getVisibility());

        GameActivity last = openEasyQuiz(1, 29);
        // At position 29 there is nothing to the right within the level.
        assertEquals(View.INVISIBLE, last.buttonSlideRight.getVisibility());
    }

    @Test
    public void pointsHintsAndCountsSurvivePauseAndANewGame() throws Exception {
        ActivityController<GameActivity> first = Robolectric.buildActivity(GameActivity.class, tapEasyQuiz(1, 0));
        GameActivity game = first.setup().get();
        solve(game, "GMAIL", 1);
        first.pause().stop().destroy();

        // With the first screen destroyed and the static score zeroed, the next screen's values
        // must come from storage.
        GameActivity.userPoint = 0;
        GameActivity again = openEasyQuiz(1, 1);

        assertEquals("3", again.buttonUserPoint.getText().toString());
        assertEquals("11", again.textViewUserHint.getText().toString());
        assertEquals(1, GameActivity.howManyQuizesSolved);
        assertEquals(1, context.getSharedPreferences(GameActivity.PREFS_NAME, 0).getInt(GameActivity.HOW_MANY_QUIZES_EASY_SOLVED, 0));
        LevelActivity packs = Robolectric.buildActivity(LevelActivity.class).setup().get();
        // The pack screen counts the one solve against 360 easy quizzes, and the level screen
        // counts it against the 30 of level 1.
        assertEquals("1/360", packs.<TextView>findViewById(R.id.textViewResultEasy).getText().toString());
        TypeOfGameEasyActivity levels = Robolectric.buildActivity(TypeOfGameEasyActivity.class).setup().get();
        assertEquals("1/30", levels.<TextView>findViewById(R.id.textViewResultLvl1).getText().toString());
    }

    @Test
    public void hintsThatCompleteTheAnswerSolveItAndNextMovesOn() throws Exception {
        GameActivity game = openEasyQuiz(1, 0);

        for (int hint = 0; hint < 5; hint++) {
            game.findViewById(R.id.buttonNewLetter).performClick();
        }
        // Five hints fill all five slots with GMAIL, which solves the quiz.
        assertEquals(game.wskazowkaLista, game.userAnswer);
        assertTrue(awaitSolved(MyApplication.configEasy, 1));
        Dialog solvedDialog = ShadowDialog.getLatestDialog();
        solvedDialog.onBackPressed();
        assertTrue(solvedDialog.isShowing());
        next(R.id.buttonNextHint);

        assertEquals("GOOGLE", game.imageView.getContentDescription().toString());
        assertEquals("3", game.buttonUserPoint.getText().toString());
        // 10 − 5 hints + 1 for the solve gives 6.
        assertEquals("6", game.textViewUserHint.getText().toString());
        assertEquals(1, GameActivity.howManyQuizesSolved);
    }

    @Test
    public void theThreeHundredthSolveUnlocksTheMediumPackWithTwentyHints() throws Exception {
        // With 299 total solves, this one is the 300th, which opens the pack dialog.
        context.getSharedPreferences(GameActivity.PREFS_NAME, 0).edit().putInt(GameActivity.HOW_MANY_QUIZES_SOLVED, 299).commit();
        GameActivity game = openEasyQuiz(1, 0);

        solve(game, "GMAIL", 1);
        Dialog packDialog = ShadowDialog.getLatestDialog();
        packDialog.onBackPressed();
        // Like the solved dialog, the pack dialog stays open on back.
        assertTrue(packDialog.isShowing());
        next(R.id.buttonOkUnlockNewPack);

        assertEquals(300, GameActivity.howManyQuizesSolved);
        // 10 + 1 for the solve + 20 from the pack dialog gives 31.
        assertEquals("31", game.textViewUserHint.getText().toString());
    }

    /**
     * Runs on a 360 dp wide xhdpi screen with native graphics, so layout sizes and text widths are
     * measured for real.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneEveryControlAboveTheLogoShowsWholeWithItsWord() {
        GameActivity game = openEasyQuiz(1, 0);
        idle();
        int screen = context.getResources().getDisplayMetrics().widthPixels;
        int[] place = new int[2];
        for (int id : new int[]{R.id.buttonUserPoint, R.id.textViewUserHint, R.id.buttonOpenShop,
                R.id.buttonOpenFB, R.id.buttonShowAchievemwnts, R.id.buttonShowLadeboards}) {
            View control = game.findViewById(id);
            control.getLocationOnScreen(place);
            String name = context.getResources().getResourceEntryName(id);
            // Each control must have width and lie wholly inside the screen's width.
            assertTrue(name, control.getWidth() > 0 && place[0] >= 0 && place[0] + control.getWidth() <= screen);
            if (control instanceof TextView) {
                TextView text = (TextView) control;
                float word = text.getPaint().measureText(text.getText().toString());
                // A text control's inner width must hold its whole text on one line.
                assertTrue(name, text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight() >= word);
            }
        }
    }

    @Test
    public void soundTurnedOnWhileTheGameWaitsPlaysItsSongOnReturn() throws Exception {
        StartScreenActivity first = Robolectric.buildActivity(StartScreenActivity.class).setup().get();
        // Turns sound off before the game opens, given the flag starts on.
        first.findViewById(R.id.buttonSound).performClick();
        ActivityController<GameActivity> waiting = Robolectric.buildActivity(GameActivity.class, tapEasyQuiz(1, 0)).setup();
        GameActivity game = waiting.get();
        game.findViewById(R.id.buttonShowAchievemwnts).performClick();
        // Accepting the achievements dialog opens another screen, and its intent is reused below
        // to build the start screen the player returns to.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        waiting.pause().stop();

        ActivityController<StartScreenActivity> start = Robolectric.buildActivity(StartScreenActivity.class, started(game)).setup();
        // Sound is turned back on while the game is stopped.
        start.get().findViewById(R.id.buttonSound).performClick();
        start.get().onBackPressed();
        start.pause().stop().destroy();
        // Bringing the game back must start its song, since the flag changed while it was away.
        waiting.restart().start().resume();

        // The player field is private, so it is read by reflection.
        Field song = GameActivity.class.getDeclaredField("mediaPlayerSong");
        song.setAccessible(true);
        assertTrue(((MediaPlayer) song.get(game)).isPlaying());
    }
}
