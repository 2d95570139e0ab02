/*
 * Shows the easy, medium and hard levels with solved counts and progress percentages, and locks
 * the two harder levels until enough quizzes are solved overall. Each level's progress comes from
 * its own Realm database, while the overall solved count used for locking comes from
 * SharedPreferences. onResume recounts progress, reloads the ad flag and reapplies the locks each
 * time the screen returns. Tapping a level plays a tap sound when sound is on and opens that
 * level's game-type screen. Unlock achievements are sent only while a Google Play Games client
 * exists.
 */
package easygame.pl.quizgameapp.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.squareup.picasso.Picasso;

import easygame.pl.quizgameapp.ApplicationPack.MyApplication;
import easygame.pl.quizgameapp.Common.Quiz;
import easygame.pl.quizgameapp.R;

import io.realm.Realm;
import io.realm.RealmResults;

public class LevelActivity extends AppCompatActivity implements View.OnClickListener{

    //Realm
    private Realm realmEasy;
    /**
     * Opened and closed within each showResultSolved call; the fields keep the last instance after
     * it is closed.
     */
    private Realm realmMedium;
    private Realm realmHard;

    /**
     * Read only while their realm is open in showResultSolved.
     */
    private RealmResults<Quiz> realmResultsEasy;
    private RealmResults<Quiz> realmResultsMedium;
    private RealmResults<Quiz> realmResultsHard;

    //progress bar

    ProgressBar progressBarEasy;
    ProgressBar progressBarMedium;
    ProgressBar progressBarHard;

    //TextView z ukonczeniem
    TextView textViewResultEasy;
    TextView textViewResultMedium;
    TextView textViewResultHard;

    //TextView w ilu procentach ukonczylismy pdzioiom
    TextView textViewPercentEasy;
    TextView textViewPercentMedium;
    TextView textViewPercentHard;
    //ilocscQuiz
    private int allQuizEasy = 360;
    /**
     * Each total is both the upper id bound of its query and the divisor of its percentage.
     */
    private int allQuizMedium = 360;
    private int allQuizHard = 300;
    //button
    Button buttonEasy;
    Button buttonHard;
    Button buttonMedium;
    //TextView uloz ile logos jeszcze potrzebuejsz
    TextView textViewUnlockMedium;
    TextView textViewUnlockHard;
    //Image Lock
    ImageView imageViewLevelMediumLock;
    ImageView imageViewLevelHardLock;
    //int how many is solved
    int howManySolved;

    //sound click button
    MediaPlayer mediaPlayerTapBtnLevel;

    //achievement
    private AchievementsClient achievementsClient;

    //reklama
    public static boolean czyWyswietlacReklamyLevel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);


        //achievement
        if (StartScreenActivity.isLogged) {
            // Stays null without a Google sign-in, and newQuizLocked then skips the achievement
            // unlocks.
            achievementsClient = Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this));
        }

        // Has to run before the ad branch below reads the flag.
        loadPrefLevel();

        //reklama
        if (czyWyswietlacReklamyLevel) //czy usuniety reklamy w sklepie
        {
            MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
            AdView mAdView = findViewById(R.id.adViewLevelActv);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        //deklarowanie buttonow
        buttonEasy = findViewById(R.id.buttonQuizEasy);
        buttonMedium = findViewById(R.id.buttonQuizMedium);
        buttonHard = findViewById(R.id.buttonQuizHard);

        //click butotnow
        buttonEasy.setOnClickListener(this);
        buttonMedium.setOnClickListener(this);
        buttonHard.setOnClickListener(this);

        // Placeholder only; newQuizLocked overwrites it on every resume.
        howManySolved = 0;


        //deklarowanie text viewow
        textViewResultEasy = findViewById(R.id.textViewResultEasy);
        textViewResultMedium = findViewById(R.id.textViewResultMedium);
        textViewResultHard = findViewById(R.id.textViewResultHard);

        //deklarowanie procent w levelach
        progressBarEasy = findViewById(R.id.progressBarEasy);
        progressBarMedium = findViewById(R.id.progressBarMedium);
        progressBarHard = findViewById(R.id.progressBarHard);

        textViewPercentEasy = findViewById(R.id.textViewPercentEasy);
        textViewPercentMedium = findViewById(R.id.textViewPercentMedium);
        textViewPercentHard = findViewById(R.id.textViewPercentHard);

        //textViewLocked
        textViewUnlockMedium = findViewById(R.id.textViewUnlockMedium);
        //Lock medium area
        imageViewLevelMediumLock = findViewById(R.id.levelMediumLock);
        //wczytywanie obrazka na lock picasso
        Picasso.get().load(R.drawable.v1_lock_levels_medium).resize(200, 200).into(imageViewLevelMediumLock);
        //textViewUnLock
        textViewUnlockHard = findViewById(R.id.textViewUnlockHard);
        //Lock Hard area
        imageViewLevelHardLock = findViewById(R.id.levelHardLock);
        //wczytywanie lock levels hard
        Picasso.get().load(R.drawable.v1_lock_levels_hard).resize(200, 200).into(imageViewLevelHardLock);


    }//end onCreate

    @Override
    public void onClick(View view) {
        if (StartScreenActivity.PLAY_SOUND) {
            // Releasing first keeps rapid taps from piling up live players.
            if (mediaPlayerTapBtnLevel != null) {
                mediaPlayerTapBtnLevel.reset();
                mediaPlayerTapBtnLevel.release();
            }
            mediaPlayerTapBtnLevel = MediaPlayer.create(this, R.raw.tap_btn);
            mediaPlayerTapBtnLevel.start();
        }


        // Each level button opens its own game-type screen; any other view does nothing.
        switch (view.getId()) {

            case R.id.buttonQuizEasy: {
                startActivity(new Intent(this, TypeOfGameEasyActivity.class));
                break;
            }
            case R.id.buttonQuizHard: {
                startActivity(new Intent(this, TypeOfGameHardActivity.class));
                break;
            }
            case R.id.buttonQuizMedium: {
                startActivity(new Intent(this, TypeOfGameMediumActivity.class));
                break;
            }
            default: {
                break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // onResume runs after onCreate, so the views these methods touch are already bound.
        showResultSolved();
        loadPrefLevel();
        newQuizLocked();



    }

    private void loadPrefLevel() {

        SharedPreferences sharedPreferences = getSharedPreferences("show_ads", MODE_PRIVATE);
        czyWyswietlacReklamyLevel = sharedPreferences.getBoolean("show_ads_or_no", ShopActivity.showAds);

    }


    private void newQuizLocked() {

        //logika: pobierz ile logos uzytkownik rozwiazal (sharedpref),
        //jesli wystarczajaco to odblokuj level, jesli nie to wypisz ile logos jeszcze musi rozwiazac

        SharedPreferences sharedPreferences = getSharedPreferences("preferences", MODE_PRIVATE);
        // Falls back to GameActivity.howManyQuizesSolved when the key has never been saved.
        howManySolved = sharedPreferences.getInt("how_many_quizes_solved", GameActivity.howManyQuizesSolved);


        //MEdium zdejmij lock
        if (howManySolved >= 300) {
            //Image zabierz
            imageViewLevelMediumLock.setVisibility(View.INVISIBLE);
            //Button wlacz
            buttonMedium.setVisibility(View.VISIBLE);
            //procent
            textViewPercentMedium.setVisibility(View.VISIBLE);
            //textViewUnlock zabij
            textViewUnlockMedium.setVisibility(View.INVISIBLE);

            //achievement
            if (achievementsClient != null) {
                achievementsClient.unlock(getString(R.string.achievement_unlock_medium_level));
            }

        } else {
            // With 120 solved the hint reads "<solve_logos> 180 <logos_to_unlock>".
            String mediumLockStr = getString(R.string.solve_logos) + " " + (300 - howManySolved) + " " + getString(R.string.logos_to_unlock);
            textViewUnlockMedium.setText(mediumLockStr);
        }

        //HARD zdejmij lock
        if (howManySolved >= 580) {
            //Image zabierz
            imageViewLevelHardLock.setVisibility(View.INVISIBLE);
            //Button wlacz
            buttonHard.setVisibility(View.VISIBLE);
            //procent
            textViewPercentHard.setVisibility(View.VISIBLE);
            //textViewUnlock zabij
            textViewUnlockHard.setVisibility(View.INVISIBLE);


            if (achievementsClient != null) {
                achievementsClient.unlock(getString(R.string.achievement_unlock_hard_level));
            }

        } else {
            String hardLockStr = getString(R.string.solve_logos) + " " + (580 - howManySolved) + " " + getString(R.string.logos_to_unlock);
            textViewUnlockHard.setText(hardLockStr);
        }
    }

    /**
     * Counts solved quizzes per level and updates the labels, bars and percentages. Each level
     * runs in its own try, so an error in one shows a toast and the other levels still update. All
     * three realms are closed at the end.
     */
    private void showResultSolved() {


        try {
            realmEasy = Realm.getInstance(MyApplication.configEasy); //construct a realm instance
            // Only quiz ids 1 to allQuizEasy are counted.
            realmResultsEasy = realmEasy.where(Quiz.class).between("id", 1, allQuizEasy).findAll();


            int result = 0;
            // Only rows with solved equal to 1 are counted, so adding getSolved() adds exactly
            // one; any other value is ignored.
            for (int i = 0; i < realmResultsEasy.size(); i++) {
                if (realmResultsEasy.get(i).getSolved() == 1) {

                    result += realmResultsEasy.get(i).getSolved();
                }
            }

            // Written as solved/total, for example "120/360".
            textViewResultEasy.setText(result + "/" + allQuizEasy); //360
            //progress bar and % easy
            // Float division before scaling, then the cast truncates. For example, 359 of 360
            // gives 99, so only a fully solved level reaches 100%.
            int resultPercent = (int) (((float) result / allQuizEasy) * 100);
            progressBarEasy.setProgress(resultPercent);
            textViewPercentEasy.setText(resultPercent + "%");
            // The text only reads "100%" when every easy quiz is solved; then the bar is pinned to
            // 100 and the button shows the completed label.
            if (textViewPercentEasy.getText().toString().equalsIgnoreCase("100%")) {
                progressBarEasy.setProgress(100);
                buttonEasy.setText(getString(R.string.complete_level));
            }


        } catch (Exception e) {
            // The error message is shown as a toast and processing moves on to the medium level.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        try {
            realmMedium = Realm.getInstance(MyApplication.configMedium);
            // Counts ids 1 through 360 from the medium database.
            realmResultsMedium = realmMedium.where(Quiz.class).between("id", 1, allQuizMedium).findAll();

            int result = 0;
            for (int i = 0; i < realmResultsMedium.size(); i++) {
                if (realmResultsMedium.get(i).getSolved() == 1) {

                    result += realmResultsMedium.get(i).getSolved();
                }

            }

            textViewResultMedium.setText(result + "/" + allQuizMedium);
            //progress bar and percent
            int resultPercent = (int) (((float) result / allQuizMedium) * 100);
            progressBarMedium.setProgress(resultPercent);
            textViewPercentMedium.setText(resultPercent + "%");
            // Reached only at 360 of 360, since 359 truncates to 99.
            if (textViewPercentMedium.getText().toString().equalsIgnoreCase("100%")) {
                progressBarMedium.setProgress(100);
                buttonMedium.setText(getString(R.string.complete_level));
            }


        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        //HARD

        try {

            realmHard = Realm.getInstance(MyApplication.configHard);
            // Hard stops at id allQuizHard.
            realmResultsHard = realmHard.where(Quiz.class).between("id", 1, allQuizHard).findAll();


            int result = 0;
            for (int i = 0; i < realmResultsHard.size(); i++) {
                if (realmResultsHard.get(i).getSolved() == 1) {

                    result += realmResultsHard.get(i).getSolved();
                }
            }

            textViewResultHard.setText(result + "/" + allQuizHard);
            //progress bar and %
            int resultPercent = (int) (((float) result / allQuizHard) * 100);
            progressBarHard.setProgress(resultPercent);
            textViewPercentHard.setText(resultPercent + "%");
            if (textViewPercentHard.getText().toString().equalsIgnoreCase("100%")) {
                progressBarHard.setProgress(100);
                buttonHard.setText(getString(R.string.complete_level));
            }

        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        //close all realm instences
        if (realmEasy != null) {
            realmEasy.close();
        }

        if (realmMedium != null) {
            realmMedium.close();
        }

        if (realmHard != null) {
            realmHard.close();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last tap-sound player when the screen is destroyed.
        if (mediaPlayerTapBtnLevel != null) {
            mediaPlayerTapBtnLevel.release();
        }
    }
}
