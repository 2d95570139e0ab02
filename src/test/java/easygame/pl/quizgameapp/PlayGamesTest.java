/*
 * Tests Play Games sign-in on the start screen and how the game uses it: the achievements and
 * leaderboard buttons, and the achievement steps and unlocks sent for solves, hints and unlock
 * thresholds. Before signIn, each test either sets a device account or leaves it out, so
 * GoogleSignIn succeeds or fails. The static StartScreenActivity.isLogged records the outcome for
 * activities built later. The tests read progress back through the achievements and leaderboards
 * clients.
 */
package easygame.pl.quizgameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;

import easygame.pl.quizgameapp.Activity.GameActivity;
import easygame.pl.quizgameapp.Activity.LevelActivity;
import easygame.pl.quizgameapp.Activity.StartScreenActivity;
import easygame.pl.quizgameapp.Activity.TypeOfGameEasyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PlayGamesTest extends QuizAppTest {

    /**
     * Builds the start screen, taps sign-in and runs the main looper, so the sign-in result
     * arrives before the test checks it.
     */
    private StartScreenActivity signIn() {
        StartScreenActivity start = Robolectric.buildActivity(StartScreenActivity.class).setup().get();
        start.findViewById(R.id.buttonSignIn).performClick();
        idle();
        return start;
    }

    @Test
    public void signInWithoutAnAccountFailsAndTheGameSendsToTheStartScreen() {
        // setUpHost leaves no device account, so the sign-in fails with a toast.
        signIn();
        assertFalse(StartScreenActivity.isLogged);
        assertNull(GoogleSignIn.getLastSignedInAccount(context));
        assertEquals(context.getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast());

        GameActivity game = openEasyQuiz(1, 0);
        game.findViewById(R.id.buttonShowAchievemwnts).performClick();
        // When signed out, the achievements button asks through a dialog. Its positive button
        // leads back to the start screen to sign in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(StartScreenActivity.class.getName(), started(game).getComponent().getClassName());
    }

    @Test
    public void signedInTheAchievementsButtonOpensAchievementsAndASolveAddsAStep() throws Exception {
        GoogleSignIn.setDeviceAccount(new GoogleSignInAccount());
        signIn();
        assertTrue(StartScreenActivity.isLogged);

        GameActivity game = openEasyQuiz(1, 0);
        game.findViewById(R.id.buttonShowAchievemwnts).performClick();
        idle();
        assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, started(game).getAction());

        // Quiz 1 of easy level 1 is answered. One solve adds one step to both the five-logo and
        // the easy-level achievements, and one hint adds one step to the hint achievement.
        solve(game, "GMAIL", 1);
        assertEquals(1, game.achievementsClient.getCurrentSteps(context.getString(R.string.achievement_solve_5_logo)));
        assertEquals(1, game.achievementsClient.getCurrentSteps(context.getString(R.string.achievement_complete_easy_level)));
        game.findViewById(R.id.buttonNewLetter).performClick();
        assertEquals(1, game.achievementsClient.getCurrentSteps(context.getString(R.string.achievement_use_25_hints)));
    }

    @Test
    public void theLeaderboardButtonSubmitsThePointsOnlineAndOnlyWarnsOffline() {
        GoogleSignIn.setDeviceAccount(new GoogleSignInAccount());
        signIn();
        // The points are set both in the static field and in the stored preference, so the game
        // reads 42 from either one.
        GameActivity.userPoint = 42;
        context.getSharedPreferences(GameActivity.PREFS_NAME, 0).edit().putInt(GameActivity.PREF_POINT, 42).commit();
        GameActivity game = openEasyQuiz(1, 0);

        setOnline(false);
        game.findViewById(R.id.buttonShowLadeboards).performClick();
        idle();
        assertEquals(context.getString(R.string.no_interntet_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(started(game));
        // Offline nothing is submitted, so the best score stays 0.
        assertEquals(0, game.leaderboardsClient.getBestScore(context.getString(R.string.leaderboard_the_best_players)));

        setOnline(true);
        game.findViewById(R.id.buttonShowLadeboards).performClick();
        idle();
        Intent leaderboards = started(game);
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, leaderboards.getAction());
        // Online, the 42 points are submitted as the score and the leaderboards screen starts.
        assertEquals(42, game.leaderboardsClient.getBestScore(context.getString(R.string.leaderboard_the_best_players)));
    }

    @Test
    public void packAndLevelUnlocksEachSendTheirAchievementOnce() {
        GoogleSignInAccount account = new GoogleSignInAccount();
        GoogleSignIn.setDeviceAccount(account);
        signIn();
        // 300 total solves reach the medium threshold but not hard's 580. 72 easy solves is 3 *
        // 24, which unlocks easy levels 2 to 4.
        context.getSharedPreferences(GameActivity.PREFS_NAME, 0).edit()
                .putInt(GameActivity.HOW_MANY_QUIZES_SOLVED, 300).putInt(GameActivity.HOW_MANY_QUIZES_EASY_SOLVED, 72).commit();
        // A client for the same account reads back what the activities sent.
        AchievementsClient achievements = Games.getAchievementsClient(context, account);

        Robolectric.buildActivity(LevelActivity.class).setup();
        assertTrue(achievements.isUnlocked(context.getString(R.string.achievement_unlock_medium_level)));
        assertFalse(achievements.isUnlocked(context.getString(R.string.achievement_unlock_hard_level)));

        // recreate builds the picker twice with the same totals. An unlock that was already sent
        // should not count again, which leaves 2 steps.
        Robolectric.buildActivity(TypeOfGameEasyActivity.class).setup().recreate();
        assertEquals(2, achievements.getCurrentSteps(context.getString(R.string.achievement_unlock_5_levels_from_easy)));
    }
}
