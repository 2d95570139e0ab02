/*
 * Drives the hard-mode level menu: ten level rows, each showing how many of its 30 quizzes are
 * solved, with a lock overlay on levels 3 to 10 and a button that opens
 * GeneralGameDetailHardActivity with the level number in the "level_hard" extra. On each resume it
 * restores per-level flags from SharedPreferences. It then counts solved quizzes per level from
 * the hard Realm on a background task, and reads a stored total of solved hard quizzes to decide
 * which locks to lift and which Play Games achievement increments to send. Levels 3 to 10 open
 * only once their static "downloaded" flag is set; until then a tap checks the network and runs
 * downloadNewLevelHard, which sets the flag and shows a timed progress dialog. The flags are
 * static, so every instance in the process shares them, and onStop writes them back to preferences
 * for the next onResume to read.
 */
package easygame.pl.quizgameapp.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.squareup.picasso.Picasso;

import easygame.pl.quizgameapp.ApplicationPack.MyApplication;
import easygame.pl.quizgameapp.Common.Quiz;
import easygame.pl.quizgameapp.ConnectionInternet.ConnectionDetector;
import easygame.pl.quizgameapp.R;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Acts as the single click listener for all ten level buttons; onClick tells them apart by view
 * id.
 */
public class TypeOfGameHardActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Opened on the background thread inside showResultSolvedHard with the hard configuration and
     * closed at the end of that same doInBackground, so it is only valid during one counting pass.
     */
    private Realm realm;
    /**
     * Reused for each of the ten per-level queries; each query replaces the previous result before
     * it is summed.
     */
    private RealmResults<Quiz> realmResults;
    /**
     * Denominator for every level row; it matches the 30 ids each level query covers (1 to 30, 31
     * to 60, and so on up to 271 to 300).
     */
    private int allQuiz = 30;
    /**
     * Total of solved hard quizzes read from the "preferences" file; it is compared against the
     * unlock thresholds 48, 72, …, 216 in newQuizBeenUnlockHard.
     */
    private int howManyHardSolved;

    //for shared Preference Hard
    private static final String PREFS_NAME_TYPE_HARD = "preference_type_hard";
    /**
     * Preference keys under PREFS_NAME_TYPE_HARD for the per-level downloaded flags of levels 3 to
     * 10; savePrefHard and loadPrefHard must use the same key for each flag, or a level loses its
     * downloaded state across restarts.
     */
    private static final String IS_LEVEL_3_HARD_DOWNLOAD = "level_3_hard";
    private static final String IS_LEVEL_4_HARD_DOWNLOAD = "level_4_hard";
    private static final String IS_LEVEL_5_HARD_DOWNLOAD = "level_5_hard";
    private static final String IS_LEVEL_6_HARD_DOWNLOAD = "level_6_hard";
    private static final String IS_LEVEL_7_HARD_DOWNLOAD = "level_7_hard";
    private static final String IS_LEVEL_8_HARD_DOWNLOAD = "level_8_hard";
    private static final String IS_LEVEL_9_HARD_DOWNLOAD = "level_9_hard";
    private static final String IS_LEVEL_10_HARD_DOWNLOAD = "level_10_hard";

    /**
     * Preference keys for the once-only achievement flags of levels 3 to 7; levels 8 to 10 have no
     * key because they send no achievement.
     */
    private static final String SAVE_UNLOCK_3_LEVEL_H = "save_unlock_3_level_h";
    private static final String SAVE_UNLOCK_4_LEVEL_H = "save_unlock_4_level_h";
    private static final String SAVE_UNLOCK_5_LEVEL_H = "save_unlock_5_level_h";
    private static final String SAVE_UNLOCK_6_LEVEL_H = "save_unlock_6_level_h";
    private static final String SAVE_UNLOCK_7_LEVEL_H = "save_unlock_7_level_h";

    //Hard
    private static boolean isLevel3HardDownload = false;
    /**
     * Like the level 3 flag above, each downloaded flag is static, so it survives recreation of
     * this activity and is shared by every instance; false means a tap starts the download flow
     * instead of opening the level.
     */
    private static boolean isLevel4HardDownload = false;
    private static boolean isLevel5HardDownload = false;
    private static boolean isLevel6HardDownload = false;
    private static boolean isLevel7HardDownload = false;
    private static boolean isLevel8HardDownload = false;
    private static boolean isLevel9HardDownload = false;
    private static boolean isLevel10HardDownload = false;

    /**
     * True until the unlock achievement for that level has been sent; a flag is cleared only after
     * an increment call was made with a non-null client, so a player who is not signed in gets the
     * increment on a later resume.
     */
    private static boolean saveUnlock3Level_H = true;
    private static boolean saveUnlock4Level_H = true;
    private static boolean saveUnlock5Level_H = true;
    private static boolean saveUnlock6Level_H = true;
    private static boolean saveUnlock7Level_H = true;

    //Przechowuj ustawienie z SharedPref, czy reklama ma byc pokazywana
    public static boolean czyWyswietlacReklamyTypeHard;

    //For Achievement
    public AchievementsClient achievementsClientTypeHard;

    //Sound
    MediaPlayer mediaPlayerTapBtnTypeHard;

    /**
     * Created anew for each download in downloadNewLevelHard; the worker thread dismisses it when
     * progress reaches its maximum, and onDestroy dismisses it if the screen closes first.
     */
    private ProgressDialog progressDialog;

    /**
     * Asked before any download starts; when it reports no connection only an alert is shown and
     * no flag changes.
     */
    private ConnectionDetector connectionDetector;

    /**
     * Level buttons 1 to 10; for levels 3 to 10 the text switches to the play label once
     * downloaded, and any level at 100 percent gets the complete label.
     */
    Button buttonQuiz1, buttonQuiz2, buttonQuiz3, buttonQuiz4, buttonQuiz5,
                buttonQuiz6, buttonQuiz7, buttonQuiz8, buttonQuiz9, buttonQuiz10;

    /**
     * Level cover images, filled by Picasso only after the solved counts have been computed.
     */
    ImageView imageViewQuizTypeHard1, imageViewQuizTypeHard2, imageViewQuizTypeHard3,
                imageViewQuizTypeHard4, imageViewQuizTypeHard5, imageViewQuizTypeHard6,
                imageViewQuizTypeHard7, imageViewQuizTypeHard8, imageViewQuizTypeHard9,
                imageViewQuizTypeHard10;

    /**
     * Shows "solved/30" per level, written on every progress update of the counting task.
     */
    TextView textViewResultLvl1H, textViewResultLvl2H, textViewResultLvl3H,
                textViewResultLvl4H, textViewResultLvl5H, textViewResultLvl6H,
                textViewResultLvl7H, textViewResultLvl8H, textViewResultLvl9H,
                textViewResultLvl10H;

    /**
     * Percent bars per level, set from the same integer percentage shown in the matching percent
     * text view.
     */
    ProgressBar progressBar1H, progressBar2H, progressBar3H, progressBar4H,
                progressBar5H, progressBar6H, progressBar7H, progressBar8H,
                progressBar9H, progressBar10H;

    /**
     * Percent labels; their text is also read back to detect a finished level by comparing with
     * "100%".
     */
    TextView textViewPercent1H, textViewPercent2H, textViewPercent3H,
                textViewPercent4H, textViewPercent5H, textViewPercent6H,
                textViewPercent7H, textViewPercent8H, textViewPercent9H,
                textViewPercent10H;

    /**
     * Hint texts for levels 3 to 10 telling how many more quizzes to solve; hidden once the level
     * is unlocked.
     */
    TextView textViewUnlock3H, textViewUnlock4H, textViewUnlock5H,
                textViewUnlock6H, textViewUnlock7H, textViewUnlock8H,
                textViewUnlock9H, textViewUnlock10H;

    /**
     * Lock overlays for levels 3 to 10; made invisible when the solved total reaches the level's
     * threshold.
     */
    ImageView imageViewLevel3LockH, imageViewLevel4LockH, imageViewLevel5LockH,
                imageViewLevel6LockH, imageViewLevel7LockH, imageViewLevel8LockH,
                imageViewLevel9LockH, imageViewLevel10LockH;

    /**
     * Binds every view and sets up optional services; the level data itself is not read here but
     * in onResume, which runs after onCreate and again each time the screen returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_of_game_hard);

        //Achievement
        if (StartScreenActivity.isLogged) {
            // Only built when the start screen reports a signed-in player; otherwise the field
            // stays null and every achievement increment below is skipped.
            achievementsClientTypeHard = Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this));
        }

        //Odczytujemy z SharedPreferences czy reklama ma byc pokazywana, czy nie
        loadPrefTypeHard();

        // The ad preference must be loaded first (line above), because the ad is requested only
        // once here and is not reloaded when onResume refreshes the flag.
        if (czyWyswietlacReklamyTypeHard) {
            //AdMob
            MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
            AdView mAdView = findViewById(R.id.adViewTypeHard);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        //Button
        buttonQuiz1 = findViewById(R.id.buttonQuizTypeHard1);
        buttonQuiz2 = findViewById(R.id.buttonQuizTypeHard2);
        buttonQuiz3 = findViewById(R.id.buttonQuizTypeHard3);
        buttonQuiz4 = findViewById(R.id.buttonQuizTypeHard4);
        buttonQuiz5 = findViewById(R.id.buttonQuizTypeHard5);
        buttonQuiz6 = findViewById(R.id.buttonQuizTypeHard6);
        buttonQuiz7 = findViewById(R.id.buttonQuizTypeHard7);
        buttonQuiz8 = findViewById(R.id.buttonQuizTypeHard8);
        buttonQuiz9 = findViewById(R.id.buttonQuizTypeHard9);
        buttonQuiz10 = findViewById(R.id.buttonQuizTypeHard10);

        // All buttons share this activity as listener, so onClick must handle every id listed
        // here.
        buttonQuiz1.setOnClickListener(this);
        buttonQuiz2.setOnClickListener(this);
        buttonQuiz3.setOnClickListener(this);
        buttonQuiz4.setOnClickListener(this);
        buttonQuiz5.setOnClickListener(this);
        buttonQuiz6.setOnClickListener(this);
        buttonQuiz7.setOnClickListener(this);
        buttonQuiz8.setOnClickListener(this);
        buttonQuiz9.setOnClickListener(this);
        buttonQuiz10.setOnClickListener(this);

        //TextView
        textViewResultLvl1H = findViewById(R.id.textViewResultLvl1H);
        textViewResultLvl2H = findViewById(R.id.textViewResultLvl2H);
        textViewResultLvl3H = findViewById(R.id.textViewResultLvl3H);
        textViewResultLvl4H = findViewById(R.id.textViewResultLvl4H);
        textViewResultLvl5H = findViewById(R.id.textViewResultLvl5H);
        textViewResultLvl6H = findViewById(R.id.textViewResultLvl6H);
        textViewResultLvl7H = findViewById(R.id.textViewResultLvl7H);
        textViewResultLvl8H = findViewById(R.id.textViewResultLvl8H);
        textViewResultLvl9H = findViewById(R.id.textViewResultLvl9H);
        textViewResultLvl10H = findViewById(R.id.textViewResultLvl10H);

        //ProgressBar
        progressBar1H = findViewById(R.id.progressBar1H);
        progressBar2H = findViewById(R.id.progressBar2H);
        progressBar3H = findViewById(R.id.progressBar3H);
        progressBar4H = findViewById(R.id.progressBar4H);
        progressBar5H = findViewById(R.id.progressBar5H);
        progressBar6H = findViewById(R.id.progressBar6H);
        progressBar7H = findViewById(R.id.progressBar7H);
        progressBar8H = findViewById(R.id.progressBar8H);
        progressBar9H = findViewById(R.id.progressBar9H);
        progressBar10H = findViewById(R.id.progressBar10H);

        // Placeholder until the unlock task reads the stored total on resume.
        howManyHardSolved = 0;

        //TextView Percent
        textViewPercent1H = findViewById(R.id.textViewPercent1H);
        textViewPercent2H = findViewById(R.id.textViewPercent2H);
        textViewPercent3H = findViewById(R.id.textViewPercent3H);
        textViewPercent4H = findViewById(R.id.textViewPercent4H);
        textViewPercent5H = findViewById(R.id.textViewPercent5H);
        textViewPercent6H = findViewById(R.id.textViewPercent6H);
        textViewPercent7H = findViewById(R.id.textViewPercent7H);
        textViewPercent8H = findViewById(R.id.textViewPercent8H);
        textViewPercent9H = findViewById(R.id.textViewPercent9H);
        textViewPercent10H = findViewById(R.id.textViewPercent10H);

        //ImageView LockLevels
        imageViewLevel3LockH = findViewById(R.id.level3LockH);
        imageViewLevel4LockH = findViewById(R.id.level4LockH);
        imageViewLevel5LockH = findViewById(R.id.level5LockH);
        imageViewLevel6LockH = findViewById(R.id.level6LockH);
        imageViewLevel7LockH = findViewById(R.id.level7LockH);
        imageViewLevel8LockH = findViewById(R.id.level8LockH);
        imageViewLevel9LockH = findViewById(R.id.level9LockH);
        imageViewLevel10LockH = findViewById(R.id.level10LockH);

        //TextViewUnlock
        textViewUnlock3H = findViewById(R.id.textViewUnlock3H);
        textViewUnlock4H = findViewById(R.id.textViewUnlock4H);
        textViewUnlock5H = findViewById(R.id.textViewUnlock5H);
        textViewUnlock6H = findViewById(R.id.textViewUnlock6H);
        textViewUnlock7H = findViewById(R.id.textViewUnlock7H);
        textViewUnlock8H = findViewById(R.id.textViewUnlock8H);
        textViewUnlock9H = findViewById(R.id.textViewUnlock9H);
        textViewUnlock10H = findViewById(R.id.textViewUnlock10H);

        imageViewQuizTypeHard1 = findViewById(R.id.imageViewQuizTypeHard);
        imageViewQuizTypeHard2 = findViewById(R.id.imageViewQuizTypeHard2);
        imageViewQuizTypeHard3 = findViewById(R.id.imageViewQuizTypeHard3);
        imageViewQuizTypeHard4 = findViewById(R.id.imageViewQuizTypeHard4);
        imageViewQuizTypeHard5 = findViewById(R.id.imageViewQuizTypeHard5);
        imageViewQuizTypeHard6 = findViewById(R.id.imageViewQuizTypeHard6);
        imageViewQuizTypeHard7 = findViewById(R.id.imageViewQuizTypeHard7);
        imageViewQuizTypeHard8 = findViewById(R.id.imageViewQuizTypeHard8);
        imageViewQuizTypeHard9 = findViewById(R.id.imageViewQuizTypeHard9);
        imageViewQuizTypeHard10 = findViewById(R.id.imageViewQuizTypeHard10);

        // Used by onClick for levels 3 to 10 before a download is allowed.
        connectionDetector = new ConnectionDetector(this);
    }

    /**
     * Plays the tap sound when enabled, then routes the tap: levels 1 and 2 always open, and
     * levels 3 to 10 either open or go through the connection check and download.
     */
    @Override
    public void onClick(View view) {

        //Turn On Sound for this activity
        if (StartScreenActivity.PLAY_SOUND) {
            // The previous player is reset and released before a new one is created, so rapid taps
            // hold at most one player at a time.
            if (mediaPlayerTapBtnTypeHard != null) {
                mediaPlayerTapBtnTypeHard.reset();
                mediaPlayerTapBtnTypeHard.release();
            }
            mediaPlayerTapBtnTypeHard = MediaPlayer.create(TypeOfGameHardActivity.this, R.raw.tap_btn);
            mediaPlayerTapBtnTypeHard.start();
        }

        // Each case starts the detail activity with its own number in "level_hard", e.g. button 7
        // sends 7.
        switch (view.getId()) {

            // Levels 1 and 2 have no downloaded flag and open without any check.
            case R.id.buttonQuizTypeHard1:
                Intent intentHard1 = new Intent(TypeOfGameHardActivity.this, GeneralGameDetailHardActivity.class);
                intentHard1.putExtra("level_hard", 1);
                startActivity(intentHard1);
                break;

            case R.id.buttonQuizTypeHard2:
                Intent intentHard2 = new Intent(TypeOfGameHardActivity.this, GeneralGameDetailHardActivity.class);
                intentHard2.putExtra("level_hard", 2);
                startActivity(intentHard2);
                break;

            // Levels 3 to 10 share one flow: set a tag, open if downloaded, otherwise check the
            // network and download.
            case R.id.buttonQuizTypeHard3:
                // The tag is what downloadNewLevelHard matches on; since view is this same button,
                // view.getTag() below returns "Button3Hard".
                buttonQuiz3.setTag("Button3Hard");
                // Read from the static flag that loadPrefHard refreshed on the last resume or that
                // a download set in this session.
                if (isLevel3HardDownload) {
                    Intent intentHard3 = new Intent(TypeOfGameHardActivity.this, GeneralGameDetailHardActivity.class);
                    intentHard3.putExtra("level_hard", 3);
                    startActivity(intentHard3);
                } else{
                    //check if is an internet connection
                    if (!connectionDetector.isConnected(this)) {
                        // Without a connection only this alert appears; its single button
                        // dismisses it and the level stays not downloaded.
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        // Reached only when connected; the tag string selects which flag the
                        // download sets.
                        downloadNewLevelHard(view.getTag().toString());
                    }
                }
                break;

            // Same flow as level 3, with tag "Button4Hard" and extra value 4.
            case R.id.buttonQuizTypeHard4:
                buttonQuiz4.setTag("Button4Hard");
                if(isLevel4HardDownload) {
                    Intent intentHard4 = new Intent(TypeOfGameHardActivity.this, GeneralGameDetailHardActivity.class);
                    intentHard4.putExtra("level_hard", 4);
                    startActivity(intentHard4);
                }else{
                    //check if is an internet connection
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        downloadNewLevelHard(view.getTag().toString());
                    }
                }
                break;

            // Same flow with tag "Button5Hard" and extra value 5.
            case R.id.buttonQuizTypeHard5:
                buttonQuiz5.setTag("Button5Hard");
                if(isLevel5HardDownload){
                    Intent intentHard5 = new Intent(TypeOfGameHardActivity.this, GeneralGameDetailHardActivity.class);
                    intentHard5.putExtra("level_hard", 5);
                    startActivity(intentHard5);
                }else{
                    //check if is an internet connection
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        downloadNewLevelHard(view.getTag().toString());
                    }
                }
                break;

            // Same flow with tag "Button6Hard" and extra value 6.
            case R.id.buttonQuizTypeHard6:
                buttonQuiz6.setTag("Button6Hard");
                if(isLevel6HardDownload){
                    Intent intentHard6 = new Intent(TypeOfGameHardActivity.this, GeneralGameDetailHardActivity.class);
                    intentHard6.putExtra("level_hard", 6);
                    startActivity(intentHard6);
                }else{
                    //check if is an internet connection
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        downloadNewLevelHard(view.getTag().toString());
                    }
                }
                break;

            // Same flow with tag "Button7Hard" and extra value 7.
            case R.id.buttonQuizTypeHard7:
                buttonQuiz7.setTag("Button7Hard");
                if(isLevel7HardDownload){
                    Intent intentHard7 = new Intent(TypeOfGameHardActivity.this, GeneralGameDetailHardActivity.class);
                    intentHard7.putExtra("level_hard", 7);
                    startActivity(intentHard7);
                }else{
                    //check if is an internet connection
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        downloadNewLevelHard(view.getTag().toString());
                    }
                }
                break;

            // Same flow with tag "Button8Hard" and extra value 8.
            case R.id.buttonQuizTypeHard8:
                buttonQuiz8.setTag("Button8Hard");
                if(isLevel8HardDownload){
                    Intent intentHard8 = new Intent(TypeOfGameHardActivity.this, GeneralGameDetailHardActivity.class);
                    intentHard8.putExtra("level_hard", 8);
                    startActivity(intentHard8);
                }else{
                    //check if is an internet connection
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        downloadNewLevelHard(view.getTag().toString());
                    }
                }
                break;

            // Same flow with tag "Button9Hard" and extra value 9.
            case R.id.buttonQuizTypeHard9:
                buttonQuiz9.setTag("Button9Hard");
                if(isLevel9HardDownload){
                    Intent intentHard9 = new Intent(TypeOfGameHardActivity.this, GeneralGameDetailHardActivity.class);
                    intentHard9.putExtra("level_hard", 9);
                    startActivity(intentHard9);
                }else{
                    //check if is an internet connection
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        downloadNewLevelHard(view.getTag().toString());
                    }
                }
                break;

            // Same flow with tag "Button10Hard" and extra value 10.
            case R.id.buttonQuizTypeHard10:
                buttonQuiz10.setTag("Button10Hard");
                if(isLevel10HardDownload){
                    Intent intentHard10 = new Intent(TypeOfGameHardActivity.this, GeneralGameDetailHardActivity.class);
                    intentHard10.putExtra("level_hard", 10);
                    startActivity(intentHard10);
                }else{
                    //check if is an internet connection
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        downloadNewLevelHard(view.getTag().toString());
                    }
                }
                break;
        }
    }

    /**
     * Marks the tapped level as downloaded at once and relabels its button, then shows a
     * non-cancelable progress dialog that a worker thread advances to 30 steps. The flag is set
     * before the dialog appears, so the next tap after it closes opens the level. The flag reaches
     * storage only when onStop runs savePrefHard.
     */
    private void downloadNewLevelHard(String tag) {

        // Matching ignores case; a tag that matches none of the eight branches changes no flag,
        // but the progress dialog below is still shown.
        if (tag.equalsIgnoreCase("Button3Hard")){
            isLevel3HardDownload = true;
            buttonQuiz3.setText(getString(R.string.play_act_type));
        } else if(tag.equalsIgnoreCase("Button4Hard")){
            isLevel4HardDownload = true;
            buttonQuiz4.setText(getString(R.string.play_act_type));
        }else if(tag.equalsIgnoreCase("Button5Hard")){
            isLevel5HardDownload = true;
            buttonQuiz5.setText(getString(R.string.play_act_type));
        }else if(tag.equalsIgnoreCase("Button6Hard")){
            isLevel6HardDownload = true;
            buttonQuiz6.setText(getString(R.string.play_act_type));
        }else if(tag.equalsIgnoreCase("Button7Hard")){
            isLevel7HardDownload = true;
            buttonQuiz7.setText(getString(R.string.play_act_type));
        }else if(tag.equalsIgnoreCase("Button8Hard")){
            isLevel8HardDownload = true;
            buttonQuiz8.setText(getString(R.string.play_act_type));
        }else if(tag.equalsIgnoreCase("Button9Hard")){
            isLevel9HardDownload = true;
            buttonQuiz9.setText(getString(R.string.play_act_type));
        }else if(tag.equalsIgnoreCase("Button10Hard")){
            isLevel10HardDownload = true;
            buttonQuiz10.setText(getString(R.string.play_act_type));
        }

        // Created on the main thread, so handleMessage runs there and progress changes happen on
        // the UI thread while the worker only posts messages.
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // One message adds one step; 30 messages fill the dialog.
                progressDialog.incrementProgressBy(1);
            }
        };

        // A fresh dialog per download; the field is overwritten, and onDestroy dismisses whichever
        // dialog it holds last.
        progressDialog = new ProgressDialog(this);
        // Thirty steps paced at 200 ms each gives a minimum of about 30 × 200 = 6000 ms, roughly
        // six seconds, before it closes.
        progressDialog.setMax(30);
        // Not cancelable, so the player cannot dismiss it with back or an outside tap; only the
        // worker thread or onDestroy closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setTitle(getString(R.string.download));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();

        // Paces the dialog: each pass sleeps, posts one increment, then checks whether the maximum
        // has been reached.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The loop itself does not end on its own; it exits only through the break
                    // below once progress equals the maximum, or through an exception.
                    while (progressDialog.getProgress() <= progressDialog.getMax()) {
                        // 200 ms between steps sets the pace of the dialog.
                        Thread.sleep(200);
                        handler.sendMessage(handler.obtainMessage());

                        // The increment is applied later on the main thread, so this check may see
                        // the value from an earlier step; the loop simply runs again until it
                        // reads 30.
                        if (progressDialog.getProgress() == progressDialog.getMax()) {
                            progressDialog.dismiss();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Returns right away; the dialog keeps the player waiting while the thread runs.
        thread.start();
    }

    /**
     * Saving here means flags set by a download or cleared by an achievement are stored whenever
     * the screen leaves the foreground, including when a level activity is started.
     */
    @Override
    protected void onStop() {
        super.onStop();

        savePrefHard();
    }

    /**
     * Writes all eight downloaded flags and all five achievement flags to one preference file in a
     * single edit.
     */
    public void savePrefHard(){
        SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME_TYPE_HARD, MODE_PRIVATE).edit();

        editor.putBoolean(IS_LEVEL_3_HARD_DOWNLOAD, isLevel3HardDownload);
        editor.putBoolean(IS_LEVEL_4_HARD_DOWNLOAD, isLevel4HardDownload);
        editor.putBoolean(IS_LEVEL_5_HARD_DOWNLOAD, isLevel5HardDownload);
        editor.putBoolean(IS_LEVEL_6_HARD_DOWNLOAD, isLevel6HardDownload);
        editor.putBoolean(IS_LEVEL_7_HARD_DOWNLOAD, isLevel7HardDownload);
        editor.putBoolean(IS_LEVEL_8_HARD_DOWNLOAD, isLevel8HardDownload);
        editor.putBoolean(IS_LEVEL_9_HARD_DOWNLOAD, isLevel9HardDownload);
        editor.putBoolean(IS_LEVEL_10_HARD_DOWNLOAD, isLevel10HardDownload);

        editor.putBoolean(SAVE_UNLOCK_3_LEVEL_H, saveUnlock3Level_H);
        editor.putBoolean(SAVE_UNLOCK_4_LEVEL_H, saveUnlock4Level_H);
        editor.putBoolean(SAVE_UNLOCK_5_LEVEL_H, saveUnlock5Level_H);
        editor.putBoolean(SAVE_UNLOCK_6_LEVEL_H, saveUnlock6Level_H);
        editor.putBoolean(SAVE_UNLOCK_7_LEVEL_H, saveUnlock7Level_H);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next loadPrefHard in this process already sees these values.
        editor.apply();
    }

    /**
     * Restores the static flags and relabels buttons of downloaded levels; onResume calls it
     * before starting the unlock task, so that task sees the loaded achievement flags.
     */
    public void loadPrefHard(){
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME_TYPE_HARD, MODE_PRIVATE);

        // The current static value is the fallback, so a key never saved keeps the in-memory
        // value, which is false on first run.
        isLevel3HardDownload = preferences.getBoolean(IS_LEVEL_3_HARD_DOWNLOAD, isLevel3HardDownload);
        isLevel4HardDownload = preferences.getBoolean(IS_LEVEL_4_HARD_DOWNLOAD, isLevel4HardDownload);
        isLevel5HardDownload = preferences.getBoolean(IS_LEVEL_5_HARD_DOWNLOAD, isLevel5HardDownload);
        isLevel6HardDownload = preferences.getBoolean(IS_LEVEL_6_HARD_DOWNLOAD, isLevel6HardDownload);
        isLevel7HardDownload = preferences.getBoolean(IS_LEVEL_7_HARD_DOWNLOAD, isLevel7HardDownload);
        isLevel8HardDownload = preferences.getBoolean(IS_LEVEL_8_HARD_DOWNLOAD, isLevel8HardDownload);
        isLevel9HardDownload = preferences.getBoolean(IS_LEVEL_9_HARD_DOWNLOAD, isLevel9HardDownload);
        isLevel10HardDownload = preferences.getBoolean(IS_LEVEL_10_HARD_DOWNLOAD, isLevel10HardDownload);

        // Only sets the play label; a level that later reports 100 percent is relabeled again by
        // the counting task.
        if(isLevel3HardDownload) {
            buttonQuiz3.setText(getString(R.string.play_act_type));
        }

        if(isLevel4HardDownload) {
            buttonQuiz4.setText(getString(R.string.play_act_type));
        }

        if(isLevel5HardDownload) {
            buttonQuiz5.setText(getString(R.string.play_act_type));
        }

        if(isLevel6HardDownload) {
            buttonQuiz6.setText(getString(R.string.play_act_type));
        }

        if(isLevel7HardDownload) {
            buttonQuiz7.setText(getString(R.string.play_act_type));
        }

        if(isLevel8HardDownload) {
            buttonQuiz8.setText(getString(R.string.play_act_type));
        }

        if(isLevel9HardDownload) {
            buttonQuiz9.setText(getString(R.string.play_act_type));
        }

        if(isLevel10HardDownload){
            buttonQuiz10.setText(getString(R.string.play_act_type));
        }

        // With no saved key the fallback is true, which on first run lets each of levels 3 to 7
        // send its achievement once.
        saveUnlock3Level_H = preferences.getBoolean(SAVE_UNLOCK_3_LEVEL_H, saveUnlock3Level_H);
        saveUnlock4Level_H = preferences.getBoolean(SAVE_UNLOCK_4_LEVEL_H, saveUnlock4Level_H);
        saveUnlock5Level_H = preferences.getBoolean(SAVE_UNLOCK_5_LEVEL_H, saveUnlock5Level_H);
        saveUnlock6Level_H = preferences.getBoolean(SAVE_UNLOCK_6_LEVEL_H, saveUnlock6Level_H);
        saveUnlock7Level_H = preferences.getBoolean(SAVE_UNLOCK_7_LEVEL_H, saveUnlock7Level_H);
    }

    /**
     * Runs on first display and on every return to this screen, so counts, locks and labels
     * reflect the latest progress from the game screens.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Must come before the two tasks: the unlock task reads the achievement flags, and button
        // labels set here may then be overwritten by the counting task.
        loadPrefHard();
        // Refreshes the ad flag; the shown code loads an ad only in onCreate, so a change affects
        // only the next creation of this activity.
        loadPrefTypeHard();
        showResultSolvedHard();
        newQuizBeenUnlockHard(); //check is any new Hard quiz unlocked
    }

    //Odczytuje z SharedPreferences czy reklama ma byc pokazywana
    private void loadPrefTypeHard(){
        // Reads "show_ads_or_no" from the "show_ads" file; if it was never written,
        // ShopActivity.showAds is used instead.
        czyWyswietlacReklamyTypeHard = getSharedPreferences("show_ads", MODE_PRIVATE).getBoolean("show_ads_or_no",
                ShopActivity.showAds);
    }

    /**
     * Reads the stored hard-solved total in the background and, on the main thread, lifts the
     * locks of levels whose threshold is met, shows the remaining count on the others, and sends
     * one achievement increment for each of levels 3 to 7 the first time it is found unlocked with
     * a client present.
     */
    @SuppressLint("StaticFieldLeak")
    private void newQuizBeenUnlockHard() {
        // Nothing is returned; the count travels to the UI through publishProgress.
        new AsyncTask<Void, Integer, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                // The total comes from the "preferences" file rather than Realm; when the key is
                // missing, GameActivity.howManyQuizesHardSolved is the fallback.
                SharedPreferences sharedPreferences = getSharedPreferences("preferences", MODE_PRIVATE);
                howManyHardSolved = sharedPreferences.getInt("how_many_quizes_hard_solved", GameActivity.howManyQuizesHardSolved);
                // The update handler reads the field howManyHardSolved, not the published value.
                publishProgress(howManyHardSolved);
                return null;
            }

            // Runs on the main thread. Thresholds rise by 24 per level: level n needs 24 × (n −
            // 1), so level 3 needs 48 and level 10 needs 216. Unlocked levels are only ever hidden
            // from lock here; no branch shows a lock again.
            @Override
            protected void onProgressUpdate(Integer... values) {

                // The lock image is loaded into all eight overlays on each resume; those for
                // unlocked levels are then made invisible below.
                Picasso.get().load(R.drawable.v1_lock_levels_hard).resize(200, 200).into(imageViewLevel3LockH);
                Picasso.get().load(R.drawable.v1_lock_levels_hard).resize(200, 200).into(imageViewLevel4LockH);
                Picasso.get().load(R.drawable.v1_lock_levels_hard).resize(200, 200).into(imageViewLevel5LockH);
                Picasso.get().load(R.drawable.v1_lock_levels_hard).resize(200, 200).into(imageViewLevel6LockH);
                Picasso.get().load(R.drawable.v1_lock_levels_hard).resize(200, 200).into(imageViewLevel7LockH);
                Picasso.get().load(R.drawable.v1_lock_levels_hard).resize(200, 200).into(imageViewLevel8LockH);
                Picasso.get().load(R.drawable.v1_lock_levels_hard).resize(200, 200).into(imageViewLevel9LockH);
                Picasso.get().load(R.drawable.v1_lock_levels_hard).resize(200, 200).into(imageViewLevel10LockH);


                // Example: a total of 50 passes 48 and unlocks level 3, but it is below 72, so
                // level 4 shows "solve 22" (72 − 50).
                if (howManyHardSolved >= 48) {
                    imageViewLevel3LockH.setVisibility(View.INVISIBLE);
                    buttonQuiz3.setVisibility(View.VISIBLE);
                    textViewPercent3H.setVisibility(View.VISIBLE);
                    textViewUnlock3H.setVisibility(View.INVISIBLE);

                    //send achievement to Google Play Games
                    if (saveUnlock3Level_H == true) {
                        // Guarded by the flag above, so each of levels 3 to 7 adds at most one
                        // step to the same achievement, five steps in all.
                        if (achievementsClientTypeHard != null) {
                            achievementsClientTypeHard.increment(getString(R.string.achievement_unlock_5_levels_from_hard), 1);
                            // Cleared only after the increment call was made; onStop then saves
                            // the false value so it is not sent again.
                            saveUnlock3Level_H = false;
                        }
                    }
                } else {
                    // Remaining count, e.g. with a total of 30 the hint reads the solve text, then
                    // 18, then the unlock text.
                    String howManyToUnlock = getString(R.string.solve_logos) + " " + (48 - howManyHardSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock3H.setText(howManyToUnlock);
                }

                // Level 4 threshold 72; like level 3 it adds one step to the same achievement
                // once.
                if (howManyHardSolved >= 72) {
                    imageViewLevel4LockH.setVisibility(View.INVISIBLE);
                    buttonQuiz4.setVisibility(View.VISIBLE);
                    textViewPercent4H.setVisibility(View.VISIBLE);
                    textViewUnlock4H.setVisibility(View.INVISIBLE);

                    //send achievement to Google Play Games
                    if (saveUnlock4Level_H == true) {
                        if (achievementsClientTypeHard != null) {
                            achievementsClientTypeHard.increment(getString(R.string.achievement_unlock_5_levels_from_hard), 1);
                            saveUnlock4Level_H = false;
                        }
                    }
                } else {
                    String howManyToUnlock = getString(R.string.solve_logos) + " " + (72 - howManyHardSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock4H.setText(howManyToUnlock);
                }

                // Level 5 threshold 96.
                if (howManyHardSolved >= 96) {
                    imageViewLevel5LockH.setVisibility(View.INVISIBLE);
                    buttonQuiz5.setVisibility(View.VISIBLE);
                    textViewPercent5H.setVisibility(View.VISIBLE);
                    textViewUnlock5H.setVisibility(View.INVISIBLE);

                    //send achievement to Google Play Games
                    if (saveUnlock5Level_H == true) {
                        if (achievementsClientTypeHard!= null) {
                            achievementsClientTypeHard.increment(getString(R.string.achievement_unlock_5_levels_from_hard), 1);
                            saveUnlock5Level_H = false;
                        }
                    }
                } else {
                    String howManyToUnlock = getString(R.string.solve_logos) + " " + (96 - howManyHardSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock5H.setText(howManyToUnlock);
                }

                // Level 6 threshold 120.
                if (howManyHardSolved >= 120) {
                    imageViewLevel6LockH.setVisibility(View.INVISIBLE);
                    buttonQuiz6.setVisibility(View.VISIBLE);
                    textViewPercent6H.setVisibility(View.VISIBLE);
                    textViewUnlock6H.setVisibility(View.INVISIBLE);

                    //send achievement to Google Play Games
                    if (saveUnlock6Level_H == true) {
                        if (achievementsClientTypeHard != null) {
                            achievementsClientTypeHard.increment(getString(R.string.achievement_unlock_5_levels_from_hard), 1);
                            saveUnlock6Level_H = false;
                        }
                    }
                } else {
                    String howManyToUnlock = getString(R.string.solve_logos) + " " + (120 - howManyHardSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock6H.setText(howManyToUnlock);
                }

                // Level 7 threshold 144; the last level that adds to the achievement.
                if (howManyHardSolved >= 144) {
                    imageViewLevel7LockH.setVisibility(View.INVISIBLE);
                    buttonQuiz7.setVisibility(View.VISIBLE);
                    textViewPercent7H.setVisibility(View.VISIBLE);
                    textViewUnlock7H.setVisibility(View.INVISIBLE);

                    //send achievement to Google Play Games
                    if (saveUnlock7Level_H == true) {
                        if (achievementsClientTypeHard != null) {
                            achievementsClientTypeHard.increment(getString(R.string.achievement_unlock_5_levels_from_hard), 1);
                            saveUnlock7Level_H = false;
                        }
                    }
                } else {
                    String howManyToUnlock = getString(R.string.solve_logos) + " " + (144 - howManyHardSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock7H.setText(howManyToUnlock);
                }

                // Level 8 threshold 168; from here on, unlocking sends no achievement.
                if (howManyHardSolved >= 168) {
                    imageViewLevel8LockH.setVisibility(View.INVISIBLE);
                    buttonQuiz8.setVisibility(View.VISIBLE);
                    textViewPercent8H.setVisibility(View.VISIBLE);
                    textViewUnlock8H.setVisibility(View.INVISIBLE);
                } else {
                    String howManyToUnlock = getString(R.string.solve_logos) + " " + (168 - howManyHardSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock8H.setText(howManyToUnlock);
                }

                // Level 9 threshold 192.
                if (howManyHardSolved >= 192) {
                    imageViewLevel9LockH.setVisibility(View.INVISIBLE);
                    buttonQuiz9.setVisibility(View.VISIBLE);
                    textViewPercent9H.setVisibility(View.VISIBLE);
                    textViewUnlock9H.setVisibility(View.INVISIBLE);
                } else {
                    String howManyToUnlock = getString(R.string.solve_logos) + " " + (192 - howManyHardSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock9H.setText(howManyToUnlock);
                }

                // Level 10 threshold 216, the highest; a total of 216 or more unlocks every level.
                if (howManyHardSolved >= 216) {
                    imageViewLevel10LockH.setVisibility(View.INVISIBLE);
                    buttonQuiz10.setVisibility(View.VISIBLE);
                    textViewPercent10H.setVisibility(View.VISIBLE);
                    textViewUnlock10H.setVisibility(View.INVISIBLE);
                } else {
                    String howManyToUnlock = getString(R.string.solve_logos) + " " + (216 - howManyHardSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock10H.setText(howManyToUnlock);
                }
            }
        }.execute();
    }

    /**
     * Counts solved quizzes for each of the ten levels from the hard Realm on a background thread,
     * refreshes all rows after each level is counted, and loads the cover images when done.
     */
    @SuppressLint("StaticFieldLeak")
    private void showResultSolvedHard() {

        // Progress values are published but ignored; the update handler reads the sum fields of
        // this task instance directly.
        new AsyncTask<Void, Integer, Void>() {
            // One sum per level; the last two are reset but never filled by any query below.
            int sumLvl1, sumLvl2, sumLvl3, sumLvl4, sumLvl5, sumLvl6, sumLvl7, sumLvl8, sumLvl9, sumLvl10,
                    sumLvl11, sumLvl12;

            // Resets the sums on the main thread before counting starts, so every row not yet
            // counted shows 0/30 during the pass.
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                sumLvl1 = 0;
                sumLvl2 = 0;
                sumLvl3 = 0;
                sumLvl4 = 0;
                sumLvl5 = 0;
                sumLvl6 = 0;
                sumLvl7 = 0;
                sumLvl8 = 0;
                sumLvl9 = 0;
                sumLvl10 = 0;
                sumLvl11 = 0;
                sumLvl12 = 0;
            }

            // Ten queries in order, each in its own try so one failing level is logged and the
            // rest still run; a failed level skips its publish and keeps whatever partial sum it
            // reached.
            @Override
            protected Void doInBackground(Void... voids) {

                // The instance is opened on this background thread and must be closed on this
                // thread, which the end of this method does.
                realm = Realm.getInstance(MyApplication.configHard); //w celu pracy na typie quizu - hard
                try {
                    // between is inclusive at both ends, so ids 1 to 30 give at most 30 rows,
                    // matching allQuiz.
                    realmResults = realm.where(Quiz.class).between("id", 1, 30).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {

                        // Only a solved value of exactly 1 is added, so each solved quiz adds 1
                        // and the sum is a count from 0 to 30.
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl1 = sumLvl1 + realmResults.get(i).getSolved();
                        }
                    }
                    // Debug log of the level 1 count only.
                    Log.d("MALINA", String.valueOf(sumLvl1));
                    // Triggers a main-thread refresh of all ten rows with the sums known so far.
                    publishProgress(sumLvl1);

                } catch (Exception e) {
                    // The exception message is logged and counting goes on with the next level.
                    Log.d("RealmError", e.getMessage());
                }

                try{
                    // Level 2 covers ids 31 to 60.
                    realmResults = realm.where(Quiz.class).between("id", 31, 60).findAll();
                    for(int i=0;i<realmResults.size();i++){

                        if(realmResults.get(i).getSolved() == 1) {
                            sumLvl2 = sumLvl2 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl2);

                }catch(Exception e){
                    Log.d("RealmError", e.getMessage());
                }

                try{
                    // Level 3 covers ids 61 to 90.
                    realmResults = realm.where(Quiz.class).between("id", 61, 90).findAll();
                    for(int i=0;i<realmResults.size();i++){

                        if(realmResults.get(i).getSolved() == 1) {
                            sumLvl3 = sumLvl3 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl3);

                }catch(Exception e){
                    Log.d("RealmError", e.getMessage());
                }

                try{
                    // Level 4 covers ids 91 to 120.
                    realmResults = realm.where(Quiz.class).between("id", 91, 120).findAll();
                    for(int i=0;i<realmResults.size();i++){

                        if(realmResults.get(i).getSolved() == 1) {
                            sumLvl4 = sumLvl4 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl4);

                }catch(Exception e){
                    Log.d("RealmError", e.getMessage());
                }

                try{
                    // Level 5 covers ids 121 to 150.
                    realmResults = realm.where(Quiz.class).between("id", 121, 150).findAll();
                    for(int i=0;i<realmResults.size();i++){

                        if(realmResults.get(i).getSolved() == 1) {
                            sumLvl5 = sumLvl5 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl5);

                }catch(Exception e){
                    Log.d("RealmError", e.getMessage());
                }

                try{
                    // Level 6 covers ids 151 to 180.
                    realmResults = realm.where(Quiz.class).between("id", 151, 180).findAll();
                    for(int i=0;i<realmResults.size();i++){

                        if(realmResults.get(i).getSolved() == 1) {
                            sumLvl6 = sumLvl6 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl6);

                }catch(Exception e){
                    Log.d("RealmError", e.getMessage());
                }

                try{
                    // Level 7 covers ids 181 to 210.
                    realmResults = realm.where(Quiz.class).between("id", 181, 210).findAll();
                    for(int i=0;i<realmResults.size();i++){

                        if(realmResults.get(i).getSolved() == 1) {
                            sumLvl7 = sumLvl7 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl7);

                }catch(Exception e){
                    Log.d("RealmError", e.getMessage());
                }

                try{
                    // Level 8 covers ids 211 to 240.
                    realmResults = realm.where(Quiz.class).between("id", 211, 240).findAll();
                    for(int i=0;i<realmResults.size();i++){

                        if(realmResults.get(i).getSolved() == 1) {
                            sumLvl8 = sumLvl8 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl8);

                }catch(Exception e){
                    Log.d("RealmError", e.getMessage());
                }

                try{
                    // Level 9 covers ids 241 to 270.
                    realmResults = realm.where(Quiz.class).between("id", 241, 270).findAll();
                    for(int i=0;i<realmResults.size();i++){

                        if(realmResults.get(i).getSolved() == 1) {
                            sumLvl9 = sumLvl9 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl9);

                }catch(Exception e){
                    Log.d("RealmError", e.getMessage());
                }

                try{
                    // Level 10 covers ids 271 to 300.
                    realmResults = realm.where(Quiz.class).between("id", 271, 300).findAll();
                    for(int i=0;i<realmResults.size();i++){

                        if(realmResults.get(i).getSolved() == 1) {
                            sumLvl10 = sumLvl10 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl10);

                }catch(Exception e){
                    Log.d("RealmError", e.getMessage());
                }


                // Closed after all ten queries; the results read above are not used after this
                // point.
                if (realm != null) {
                    realm.close();
                }
                return null;
            }

            // Rewrites every row from the current sums on each of up to ten calls, so rows fill in
            // one by one as their queries finish.
            @Override
            protected void onProgressUpdate(Integer... values) {
                // Shows the raw count, e.g. "15/30".
                textViewResultLvl1H.setText(sumLvl1 + "/" + allQuiz);
                // The division is done in float and then truncated: 15/30 gives 50, 29/30 gives
                // 96.67, which becomes 96, and 1/30 gives 3.
                int progress1 = (int) ( (sumLvl1/ (float) allQuiz)*100 );
                progressBar1H.setProgress(progress1);
                textViewPercent1H.setText(progress1 + "%");

                // Only 30/30 yields the text "100%", which switches the button to the complete
                // label, replacing any play label set by loadPrefHard.
                if(textViewPercent1H.getText().toString().equalsIgnoreCase("100%")){
                    progressBar1H.setProgress(100);
                    buttonQuiz1.setText(getString(R.string.complete_level));
                }

                // Same computation for level 2, then levels 3 to 10 below, each against allQuiz.
                textViewResultLvl2H.setText(sumLvl2 + "/" + allQuiz);
                int progress2 = (int) ((sumLvl2/ (float) allQuiz)*100);
                progressBar2H.setProgress(progress2);
                textViewPercent2H.setText(progress2 + "%");

                if(textViewPercent2H.getText().toString().equalsIgnoreCase("100%")){
                    progressBar2H.setProgress(100);
                    buttonQuiz2.setText(getString(R.string.complete_level));
                }

                textViewResultLvl3H.setText(sumLvl3 + "/" + (allQuiz));
                int progress3 = (int) ((sumLvl3/ (float) (allQuiz))*100);
                progressBar3H.setProgress(progress3);
                textViewPercent3H.setText(progress3 + "%");

                if(textViewPercent3H.getText().toString().equalsIgnoreCase("100%")){
                    progressBar3H.setProgress(100);
                    buttonQuiz3.setText(getString(R.string.complete_level));
                }

                textViewResultLvl4H.setText(sumLvl4 + "/" + (allQuiz));
                int progress4 = (int) ((sumLvl4/ (float) (allQuiz))*100);
                progressBar4H.setProgress(progress4);
                textViewPercent4H.setText(progress4 + "%");

                if(textViewPercent4H.getText().toString().equalsIgnoreCase("100%")){
                    progressBar4H.setProgress(100);
                    buttonQuiz4.setText(getString(R.string.complete_level));
                }

                textViewResultLvl5H.setText(sumLvl5 + "/" + (allQuiz));
                int progress5 = (int) ((sumLvl5/ (float) (allQuiz))*100);
                progressBar5H.setProgress(progress5);
                textViewPercent5H.setText(progress5 + "%");

                if(textViewPercent5H.getText().toString().equalsIgnoreCase("100%")){
                    progressBar5H.setProgress(100);
                    buttonQuiz5.setText(getString(R.string.complete_level));
                }

                textViewResultLvl6H.setText(sumLvl6 + "/" + allQuiz);
                int progress6 = (int) ((sumLvl6/ (float) allQuiz)*100);
                progressBar6H.setProgress(progress6);
                textViewPercent6H.setText(progress6 + "%");

                if(textViewPercent6H.getText().toString().equalsIgnoreCase("100%")){
                    progressBar6H.setProgress(100);
                    buttonQuiz6.setText(getString(R.string.complete_level));
                }

                textViewResultLvl7H.setText(sumLvl7 + "/" + allQuiz);
                int progress7 = (int) ((sumLvl7/ (float) allQuiz)*100);
                progressBar7H.setProgress(progress7);
                textViewPercent7H.setText(progress7 + "%");

                if(textViewPercent7H.getText().toString().equalsIgnoreCase("100%")){
                    progressBar7H.setProgress(100);
                    buttonQuiz7.setText(getString(R.string.complete_level));
                }

                textViewResultLvl8H.setText(sumLvl8 + "/" + allQuiz);
                int progress8 = (int) ((sumLvl8/ (float) allQuiz)*100);
                progressBar8H.setProgress(progress8);
                textViewPercent8H.setText(progress8 + "%");

                if(textViewPercent8H.getText().toString().equalsIgnoreCase("100%")){
                    progressBar8H.setProgress(100);
                    buttonQuiz8.setText(getString(R.string.complete_level));
                }

                textViewResultLvl9H.setText(sumLvl9 + "/" + allQuiz);
                int progress9 = (int) ((sumLvl9/ (float) allQuiz)*100);
                progressBar9H.setProgress(progress9);
                textViewPercent9H.setText(progress9 + "%");

                if(textViewPercent9H.getText().toString().equalsIgnoreCase("100%")){
                    progressBar9H.setProgress(100);
                    buttonQuiz9.setText(getString(R.string.complete_level));
                }

                textViewResultLvl10H.setText(sumLvl10 + "/" + allQuiz);
                int progress10 = (int) ((sumLvl10/ (float) allQuiz)*100);
                progressBar10H.setProgress(progress10);
                textViewPercent10H.setText(progress10 + "%");

                if(textViewPercent10H.getText().toString().equalsIgnoreCase("100%")){
                    progressBar10H.setProgress(100);
                    buttonQuiz10.setText(getString(R.string.complete_level));
                }
            }

            // Runs once after all counting, on the main thread; each cover is resized to 200 by
            // 200 before display.
            @Override
            protected void onPostExecute(Void aVoid) {

                Picasso.get().load(R.drawable.v1_hard_lvl1).resize(200, 200).into(imageViewQuizTypeHard1);
                Picasso.get().load(R.drawable.v1_hard_lvl2).resize(200, 200).into(imageViewQuizTypeHard2);
                Picasso.get().load(R.drawable.v1_hard_lvl3).resize(200, 200).into(imageViewQuizTypeHard3);
                Picasso.get().load(R.drawable.v1_hard_lvl4).resize(200, 200).into(imageViewQuizTypeHard4);
                Picasso.get().load(R.drawable.v1_hard_lvl5).resize(200, 200).into(imageViewQuizTypeHard5);
                Picasso.get().load(R.drawable.v1_hard_lvl6).resize(200, 200).into(imageViewQuizTypeHard6);
                Picasso.get().load(R.drawable.v1_hard_lvl7).resize(200, 200).into(imageViewQuizTypeHard7);
                Picasso.get().load(R.drawable.v1_hard_lvl8).resize(200, 200).into(imageViewQuizTypeHard8);
                Picasso.get().load(R.drawable.v1_hard_lvl9).resize(200, 200).into(imageViewQuizTypeHard9);
                Picasso.get().load(R.drawable.v1_hard_lvl10).resize(200, 200).into(imageViewQuizTypeHard10);

            }

        }.execute();
    }

    /**
     * Releases what this screen may still hold when it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running is closed with the screen, so its window does not outlive it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The tap player is kept between clicks for reuse and released only here or when the next
        // tap replaces it.
        if (mediaPlayerTapBtnTypeHard != null) {
            mediaPlayerTapBtnTypeHard.release();
        }
    }
}
