package easygame.pl.quizgameapp.Activity;

import easygame.pl.quizgameapp.ApplicationPack.MyApplication;

/**
 * The 30 quizzes of one hard level, from the "level_hard" extra.
 */
public class GeneralGameDetailHardActivity extends GeneralGameDetailEasyActivity {

    @Override
    protected String levelExtra() {
        return "level_hard";
    }

    @Override
    protected void showLevel() {
        showLevel(MyApplication.configHard);
    }
}
