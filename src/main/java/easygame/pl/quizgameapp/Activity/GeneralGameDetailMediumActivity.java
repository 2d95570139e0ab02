package easygame.pl.quizgameapp.Activity;

import easygame.pl.quizgameapp.ApplicationPack.MyApplication;
import easygame.pl.quizgameapp.Background.BackgroundTaskMedium;

/**
 * The 30 quizzes of one medium level, from the "level_medium" extra, loaded off the main thread by
 * BackgroundTaskMedium, which reads the level from level_medium.
 */
public class GeneralGameDetailMediumActivity extends GeneralGameDetailEasyActivity {

    public static int level_medium;

    @Override
    protected String levelExtra() {
        return "level_medium";
    }

    @Override
    protected void showLevel() {
        level_medium = level;
        new BackgroundTaskMedium(recyclerView, this, MyApplication.configMedium, this).execute();
    }
}
