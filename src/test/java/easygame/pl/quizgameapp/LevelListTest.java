/*
 * Tests the level screens of the three difficulty packs. Each screen lists a level's quizzes from
 * Realm, and tapping a row starts GameActivity with that quiz's details. Each test builds a detail
 * activity with its level extra, lays out the list through levelList and reads the intent that the
 * tap started. A level holds 30 quizzes in order, so level n opens with quiz (n-1)*30+1: easy
 * level 2 opens with 31 and hard level 10 with 271.
 */
package easygame.pl.quizgameapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import easygame.pl.quizgameapp.Activity.GameActivity;
import easygame.pl.quizgameapp.Activity.GeneralGameDetailEasyActivity;
import easygame.pl.quizgameapp.Activity.GeneralGameDetailHardActivity;
import easygame.pl.quizgameapp.Activity.GeneralGameDetailMediumActivity;
import easygame.pl.quizgameapp.ApplicationPack.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LevelListTest extends QuizAppTest {

    @Test
    public void anEasyLevelListsItsThirtyQuizzesAndOpensTheTappedOne() throws Exception {
        // Quiz 32 is level 2's second quiz. Row 1 should therefore show the solved image, while
        // row 0, quiz 31, stays unsolved.
        markSolved(MyApplication.configEasy, 32);

        Intent game = tapEasyQuiz(2, 0);

        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // Position 0 of level 2 is (2-1)*30+1 = 31. It was not marked solved, so the solved extra
        // below is 0.
        assertEquals(31, game.getExtras().get(GameActivity.DETAIL_ID));
        assertEquals("REXONA", game.getExtras().get(GameActivity.DETAIL_ANSWER));
        assertEquals(0, game.getExtras().get(GameActivity.DETAIL_SOLVED));
        assertEquals(R.drawable.v1_quiz_logo, game.getExtras().get(GameActivity.DETAIL_IMAGE));
        assertEquals(R.drawable.v1_quiz_logo_solved, game.getExtras().get(GameActivity.DETAIL_IMAGE_GOOD));
        assertEquals("EASY", game.getExtras().get(GameActivity.CONFIG_REALM));

        GeneralGameDetailEasyActivity detail = Robolectric.buildActivity(GeneralGameDetailEasyActivity.class,
                new Intent(context, GeneralGameDetailEasyActivity.class).putExtra("level", 2)).setup().get();
        RecyclerView list = levelList(detail);
        assertEquals(30, list.getChildCount());
        // Each row of the list is itself an ImageView. The drawable check waits for Picasso to
        // load the image instead of reading it at once.
        assertEquals("v1_quiz_logo", shownDrawable((ImageView) list.getChildAt(0), "v1_quiz_logo"));
        assertEquals("v1_quiz_logo_solved", shownDrawable((ImageView) list.getChildAt(1), "v1_quiz_logo_solved"));
    }

    @Test
    public void mediumAndHardLevelsListTheirOwnPacks() {
        GeneralGameDetailMediumActivity medium = Robolectric.buildActivity(GeneralGameDetailMediumActivity.class,
                new Intent(context, GeneralGameDetailMediumActivity.class).putExtra("level_medium", 2)).setup().get();
        RecyclerView mediumList = levelList(medium);
        assertEquals(30, mediumList.getChildCount());
        // Position 29 is the last of the level's 30 rows: (2-1)*30+30 = 60.
        mediumList.getChildAt(29).performClick();
        Intent mediumGame = started(medium);
        assertEquals(60, mediumGame.getExtras().get(GameActivity.DETAIL_ID));
        assertEquals("TOTAL", mediumGame.getExtras().get(GameActivity.DETAIL_ANSWER));
        assertEquals("MEDIUM", mediumGame.getExtras().get(GameActivity.CONFIG_REALM));

        GeneralGameDetailHardActivity hard = Robolectric.buildActivity(GeneralGameDetailHardActivity.class,
                new Intent(context, GeneralGameDetailHardActivity.class).putExtra("level_hard", 10)).setup().get();
        RecyclerView hardList = levelList(hard);
        assertEquals(30, hardList.getChildCount());
        // Hard level 10's first row is quiz 9*30+1 = 271, and the realm extra names the hard pack.
        hardList.getChildAt(0).performClick();
        Intent hardGame = started(hard);
        assertEquals(271, hardGame.getExtras().get(GameActivity.DETAIL_ID));
        assertEquals("SSANGYONG", hardGame.getExtras().get(GameActivity.DETAIL_ANSWER));
        assertEquals("HARD", hardGame.getExtras().get(GameActivity.CONFIG_REALM));
    }

    @Test
    public void aQuizSolvedMeanwhileShowsSolvedWhenTheListShowsAgain() throws Exception {
        org.robolectric.android.controller.ActivityController<GeneralGameDetailMediumActivity> controller = Robolectric.buildActivity(
                GeneralGameDetailMediumActivity.class, new Intent(context, GeneralGameDetailMediumActivity.class).putExtra("level_medium", 1)).setup();
        // The solve happens between pause and resume, so the resumed list is expected to read
        // Realm again. idle runs whatever the resume posted to the main looper before the tap.
        controller.pause();
        markSolved(MyApplication.configMedium, 1);
        controller.resume();
        idle();

        levelList(controller.get()).getChildAt(0).performClick();
        assertEquals(1, started(controller.get()).getExtras().get(GameActivity.DETAIL_SOLVED));
    }
}
