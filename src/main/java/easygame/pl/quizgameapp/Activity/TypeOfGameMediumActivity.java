/*
 * Shows the medium-difficulty level picker: twelve level rows, each with a solved count, a
 * percentage bar and a play button, plus lock images and hints for levels 3 to 12. On every resume
 * it reads saved download and achievement flags, counts solved quizzes per level from the medium
 * Realm database in a background task, and compares a stored total of solved medium quizzes with
 * fixed thresholds to reveal locked levels and send achievement steps. Levels 3 to 12 must also be
 * marked downloaded before they can be played; tapping one that is not needs a network connection
 * and then shows a timed progress dialog after the flag is set. The flags sit in static fields,
 * are written to shared preferences in onStop and read back in onResume, so they outlive both this
 * instance and the process. Tapping a playable level opens the detail screen with the level number
 * in the "level_medium" extra.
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
 * The activity is itself the click listener of all twelve level buttons, and onClick tells them
 * apart by view id.
 */
public class TypeOfGameMediumActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Buttons numbered 1 to 12 by level; their text and visibility are changed by the download,
     * result and unlock code below.
     */
    Button buttonQuiz1, buttonQuiz2, buttonQuiz3, buttonQuiz4, buttonQuiz5,
            buttonQuiz6, buttonQuiz7, buttonQuiz8, buttonQuiz9, buttonQuiz10, buttonQuiz11, buttonQuiz12;

    /**
     * Each view shows "solved/30" for its level and is written in showResultSolvedMedium.
     */
    TextView textViewResultLvl1M, textViewResultLvl2M, textViewResultLvl3M, textViewResultLvl4M, textViewResultLvl5M,
            textViewResultLvl6M, textViewResultLvl7M, textViewResultLvl8M,
            textViewResultLvl9M, textViewResultLvl10M, textViewResultLvl11M, textViewResultLvl12M;

    /**
     * Percent labels are written as "N%" and their text is read back to detect a fully solved
     * level.
     */
    TextView textViewPercent1M, textViewPercent2M, textViewPercent3M, textViewPercent4M, textViewPercent5M,
            textViewPercent6M, textViewPercent7M, textViewPercent8M, textViewPercent9M,
            textViewPercent10M, textViewPercent11M, textViewPercent12M;

    /**
     * Each bar takes the whole-number percent of its level, from 0 to 100.
     */
    ProgressBar progressBar1M, progressBar2M, progressBar3M, progressBar4M, progressBar5M, progressBar6M, progressBar7M,
            progressBar8M, progressBar9M, progressBar10M, progressBar11M, progressBar12M;

    /**
     * Only levels 3 to 12 have unlock hints and lock images; levels 1 and 2 have none and open
     * directly from onClick.
     */
    TextView textViewUnlock3M, textViewUnlock4M, textViewUnlock5M, textViewUnlock6M, textViewUnlock7M, textViewUnlock8M,
            textViewUnlock9M, textViewUnlock10M, textViewUnlock11M, textViewUnlock12M;

    /**
     * Lock overlays are shown until the solved total reaches the level's threshold, then made
     * invisible.
     */
    ImageView imageViewLevel3LockM, imageViewLevel4LockM, imageViewLevel5LockM, imageViewLevel6LockM, imageViewLevel7LockM,
            imageViewLevel8LockM, imageViewLevel9LockM, imageViewLevel10LockM, imageViewLevel11LockM, imageViewLevel12LockM;

    /**
     * Level artwork, filled only after the per-level counting task has finished.
     */
    ImageView imageViewQuizTypeMedium1, imageViewQuizTypeMedium2, imageViewQuizTypeMedium3, imageViewQuizTypeMedium4,
            imageViewQuizTypeMedium5, imageViewQuizTypeMedium6, imageViewQuizTypeMedium7, imageViewQuizTypeMedium8,
            imageViewQuizTypeMedium9, imageViewQuizTypeMedium10, imageViewQuizTypeMedium11, imageViewQuizTypeMedium12;

    /**
     * A new dialog is built for each download, and this field holds the latest one so that the
     * worker thread and onDestroy can reach it.
     */
    private ProgressDialog progressDialog;
    /**
     * Set at the end of onCreate and consulted only when a level that is not yet downloaded is
     * tapped.
     */
    private ConnectionDetector connectionDetector;

    /**
     * Stays null unless StartScreenActivity.isLogged was true in onCreate; every achievement step
     * checks for null first.
     */
    public AchievementsClient achievementsClientTypeMedium;

    /**
     * Opened and closed inside the counting task's doInBackground; realmResults is reused for each
     * level's query in turn.
     */
    private Realm realm;
    private RealmResults<Quiz> realmResults;

    /**
     * Static, so the value read by loadPrefTypeMedium is shared with any other instance of this
     * screen; onCreate reads it to decide whether a banner is loaded.
     */
    public static boolean czyWyswietlacReklamyTypeMedium;
    /**
     * Holds the tap sound; a new player replaces the old one on each tap and the last one is
     * released in onDestroy.
     */
    MediaPlayer mediaPlayerTapBtnTypeMedium;

    /**
     * All download and unlock flags share this preferences file, and each key is a separate
     * boolean.
     */
    private static final String PREFS_NAME_TYPE_MEDIUM = "preference_type_medium";
    /**
     * One download key per level from 3 to 12; levels 1 and 2 have no key because they need no
     * download.
     */
    private static final String IS_LEVEL_3_MEDIUM_DOWNLOAD = "level_3_medium";
    private static final String IS_LEVEL_4_MEDIUM_DOWNLOAD = "level_4_medium";
    private static final String IS_LEVEL_5_MEDIUM_DOWNLOAD = "level_5_medium";
    private static final String IS_LEVEL_6_MEDIUM_DOWNLOAD = "level_6_medium";
    private static final String IS_LEVEL_7_MEDIUM_DOWNLOAD = "level_7_medium";
    private static final String IS_LEVEL_8_MEDIUM_DOWNLOAD = "level_8_medium";
    private static final String IS_LEVEL_9_MEDIUM_DOWNLOAD = "level_9_medium";
    private static final String IS_LEVEL_10_MEDIUM_DOWNLOAD = "level_10_medium";
    private static final String IS_LEVEL_11_MEDIUM_DOWNLOAD = "level_11_medium";
    private static final String IS_LEVEL_12_MEDIUM_DOWNLOAD = "level_12_medium";
    /**
     * Achievement keys exist only for levels 3 to 7, matching the five unlock blocks that send an
     * achievement step.
     */
    private static final String SAVE_UNLOCK_3_LEVEL_M = "save_unlock_3_level_m";
    private static final String SAVE_UNLOCK_4_LEVEL_M = "save_unlock_4_level_m";
    private static final String SAVE_UNLOCK_5_LEVEL_M = "save_unlock_5_level_m";
    private static final String SAVE_UNLOCK_6_LEVEL_M = "save_unlock_6_level_m";
    private static final String SAVE_UNLOCK_7_LEVEL_M = "save_unlock_7_level_m";

    /**
     * Static download flags start false, meaning not yet downloaded; loadPrefMedium uses the
     * current value as the fallback, so with no stored key the in-memory value is kept.
     */
    private static boolean isLevel3MediumDownload, isLevel4MediumDownload, isLevel5MediumDownload,
            isLevel6MediumDownload, isLevel7MediumDownload, isLevel8MediumDownload, isLevel9MediumDownload, isLevel10MediumDownload,
            isLevel11MediumDownload, isLevel12MediumDownload;

    /**
     * True means the achievement step for that level is still owed; the unlock code sends one
     * increment and then sets the flag to false, and onStop saves that.
     */
    private static boolean saveUnlock3Level_M = true, saveUnlock4Level_M = true, saveUnlock5Level_M = true,
            saveUnlock6Level_M = true, saveUnlock7Level_M = true;

    /**
     * Quizzes per level: every level query spans 30 ids, and this is the denominator of every
     * result and percent.
     */
    private int allQuiz = 30;
    /**
     * Filled in the unlock task's background step and then read on the UI thread in its progress
     * callback.
     */
    private int howManyMediumSolved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_of_game_medium);

        // The achievements client is built from the last signed-in Google account only when the
        // start screen recorded a login; otherwise no achievement steps are sent from this screen.
        if (StartScreenActivity.isLogged) {
            achievementsClientTypeMedium = Games.getAchievementsClient(this,
                    GoogleSignIn.getLastSignedInAccount(this));
        }

        // The ad flag must be read before the check below; the banner is decided once per
        // creation, so a flag change picked up in onResume neither loads nor hides it here.
        loadPrefTypeMedium();
        if (czyWyswietlacReklamyTypeMedium) {
            // Initializes the ads SDK with the configured app id and then requests one banner into
            // the layout's ad view.
            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdView mAdViewTypeMedium = findViewById(R.id.adViewTypeMedium);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdViewTypeMedium.loadAd(adRequest);
        }

        //buttony z lvlami
        buttonQuiz1 = findViewById(R.id.buttonQuizTypeMedium1);
        // These lookups must finish before onResume, since loadPrefMedium and both background
        // tasks write into these buttons.
        buttonQuiz2 = findViewById(R.id.buttonQuizTypeMedium2);
        buttonQuiz3 = findViewById(R.id.buttonQuizTypeMedium3);
        buttonQuiz4 = findViewById(R.id.buttonQuizTypeMedium4);
        buttonQuiz5 = findViewById(R.id.buttonQuizTypeMedium5);
        buttonQuiz6 = findViewById(R.id.buttonQuizTypeMedium6);
        buttonQuiz7 = findViewById(R.id.buttonQuizTypeMedium7);
        buttonQuiz8 = findViewById(R.id.buttonQuizTypeMedium8);
        buttonQuiz9 = findViewById(R.id.buttonQuizTypeMedium9);
        buttonQuiz10 = findViewById(R.id.buttonQuizTypeMedium10);
        buttonQuiz11 = findViewById(R.id.buttonQuizTypeMedium11);
        buttonQuiz12 = findViewById(R.id.buttonQuizTypeMedium12);

        //ustawianie onclicklistener dla kazdego buttona
        buttonQuiz1.setOnClickListener(this);
        // All twelve buttons share this activity as listener; the switch in onClick relies on each
        // having a distinct layout id.
        buttonQuiz2.setOnClickListener(this);
        buttonQuiz3.setOnClickListener(this);
        buttonQuiz4.setOnClickListener(this);
        buttonQuiz5.setOnClickListener(this);
        buttonQuiz6.setOnClickListener(this);
        buttonQuiz7.setOnClickListener(this);
        buttonQuiz8.setOnClickListener(this);
        buttonQuiz9.setOnClickListener(this);
        buttonQuiz10.setOnClickListener(this);
        buttonQuiz11.setOnClickListener(this);
        buttonQuiz12.setOnClickListener(this);

        //odblokowywanie kolejnego leveli
        howManyMediumSolved = 0;

        //textView dla medium
        textViewResultLvl1M = findViewById(R.id.textViewResultLvl1M);
        // Result views for the twelve levels, written together on each progress update of the
        // counting task.
        textViewResultLvl2M = findViewById(R.id.textViewResultLvl2M);
        textViewResultLvl3M = findViewById(R.id.textViewResultLvl3M);
        textViewResultLvl4M = findViewById(R.id.textViewResultLvl4M);
        textViewResultLvl5M = findViewById(R.id.textViewResultLvl5M);
        textViewResultLvl6M = findViewById(R.id.textViewResultLvl6M);
        textViewResultLvl7M = findViewById(R.id.textViewResultLvl7M);
        textViewResultLvl8M = findViewById(R.id.textViewResultLvl8M);
        textViewResultLvl9M = findViewById(R.id.textViewResultLvl9M);
        textViewResultLvl10M = findViewById(R.id.textViewResultLvl10M);
        textViewResultLvl11M = findViewById(R.id.textViewResultLvl11M);
        textViewResultLvl12M = findViewById(R.id.textViewResultLvl12M);

        // Progress bars receive the truncated percentage computed from each level's solved count.
        progressBar1M = findViewById(R.id.progressBar1M);
        progressBar2M = findViewById(R.id.progressBar2M);
        progressBar3M = findViewById(R.id.progressBar3M);
        progressBar4M = findViewById(R.id.progressBar4M);
        progressBar5M = findViewById(R.id.progressBar5M);
        progressBar6M = findViewById(R.id.progressBar6M);
        progressBar7M = findViewById(R.id.progressBar7M);
        progressBar8M = findViewById(R.id.progressBar8M);
        progressBar9M = findViewById(R.id.progressBar9M);
        progressBar10M = findViewById(R.id.progressBar10M);
        progressBar11M = findViewById(R.id.progressBar11M);
        progressBar12M = findViewById(R.id.progressBar12M);

        // Percent labels, made visible by the unlock code for levels 3 to 12 once they are
        // unlocked.
        textViewPercent1M = findViewById(R.id.textViewPercent1M);
        textViewPercent2M = findViewById(R.id.textViewPercent2M);
        textViewPercent3M = findViewById(R.id.textViewPercent3M);
        textViewPercent4M = findViewById(R.id.textViewPercent4M);
        textViewPercent5M = findViewById(R.id.textViewPercent5M);
        textViewPercent6M = findViewById(R.id.textViewPercent6M);
        textViewPercent7M = findViewById(R.id.textViewPercent7M);
        textViewPercent8M = findViewById(R.id.textViewPercent8M);
        textViewPercent9M = findViewById(R.id.textViewPercent9M);
        textViewPercent10M = findViewById(R.id.textViewPercent10M);
        textViewPercent11M = findViewById(R.id.textViewPercent11M);
        textViewPercent12M = findViewById(R.id.textViewPercent12M);

        // Lock image ids follow their own "levelNLockM" pattern rather than the field names.
        imageViewLevel3LockM = findViewById(R.id.level3LockM);
        imageViewLevel4LockM = findViewById(R.id.level4LockM);
        imageViewLevel5LockM = findViewById(R.id.level5LockM);
        imageViewLevel6LockM = findViewById(R.id.level6LockM);
        imageViewLevel7LockM = findViewById(R.id.level7LockM);
        imageViewLevel8LockM = findViewById(R.id.level8LockM);
        imageViewLevel9LockM = findViewById(R.id.level9LockM);
        imageViewLevel10LockM = findViewById(R.id.level10LockM);
        imageViewLevel11LockM = findViewById(R.id.level11LockM);
        imageViewLevel12LockM = findViewById(R.id.level12LockM);

        // Unlock hints hold the "solve N to unlock" text until the level's threshold is reached.
        textViewUnlock3M = findViewById(R.id.textViewUnlock3M);
        textViewUnlock4M = findViewById(R.id.textViewUnlock4M);
        textViewUnlock5M = findViewById(R.id.textViewUnlock5M);
        textViewUnlock6M = findViewById(R.id.textViewUnlock6M);
        textViewUnlock7M = findViewById(R.id.textViewUnlock7M);
        textViewUnlock8M = findViewById(R.id.textViewUnlock8M);
        textViewUnlock9M = findViewById(R.id.textViewUnlock9M);
        textViewUnlock10M = findViewById(R.id.textViewUnlock10M);
        textViewUnlock11M = findViewById(R.id.textViewUnlock11M);
        textViewUnlock12M = findViewById(R.id.textViewUnlock12M);

        // The first artwork view's id has no number suffix, unlike the other eleven.
        imageViewQuizTypeMedium1 = findViewById(R.id.imageViewQuizTypeMedium);
        imageViewQuizTypeMedium2 = findViewById(R.id.imageViewQuizTypeMedium2);
        imageViewQuizTypeMedium3 = findViewById(R.id.imageViewQuizTypeMedium3);
        imageViewQuizTypeMedium4 = findViewById(R.id.imageViewQuizTypeMedium4);
        imageViewQuizTypeMedium5 = findViewById(R.id.imageViewQuizTypeMedium5);
        imageViewQuizTypeMedium6 = findViewById(R.id.imageViewQuizTypeMedium6);
        imageViewQuizTypeMedium7 = findViewById(R.id.imageViewQuizTypeMedium7);
        imageViewQuizTypeMedium8 = findViewById(R.id.imageViewQuizTypeMedium8);
        imageViewQuizTypeMedium9 = findViewById(R.id.imageViewQuizTypeMedium9);
        imageViewQuizTypeMedium10 = findViewById(R.id.imageViewQuizTypeMedium10);
        imageViewQuizTypeMedium11 = findViewById(R.id.imageViewQuizTypeMedium11);
        imageViewQuizTypeMedium12 = findViewById(R.id.imageViewQuizTypeMedium12);

        // Created last; it is only used from onClick, which cannot run before onCreate returns.
        connectionDetector = new ConnectionDetector(this);
    }

    @Override
    public void onClick(View v) {

        // Any previous player is reset and released before a new one is made, so at most one tap
        // player is held at a time even with rapid taps.
        if (StartScreenActivity.PLAY_SOUND) {
            if (mediaPlayerTapBtnTypeMedium != null) {
                mediaPlayerTapBtnTypeMedium.reset();
                mediaPlayerTapBtnTypeMedium.release();
            }

            // MediaPlayer.create returns a prepared player, so start can be called at once.
            mediaPlayerTapBtnTypeMedium = MediaPlayer.create(this, R.raw.tap_btn);
            mediaPlayerTapBtnTypeMedium.start();
        }

        // Cases 1 and 2 open the level directly; cases 3 to 12 repeat one pattern with their own
        // tag, flag and level number.
        switch (v.getId()) {
            //level zawsze taki sam,a ile jest pytan zalezy od tego co powiemy w przypadku
            case R.id.buttonQuizTypeMedium1:
                // Level 1 needs no download check and is always started with level number 1.
                Intent intentQuiz1 = new Intent(this, GeneralGameDetailMediumActivity.class);
                intentQuiz1.putExtra("level_medium", 1);
                startActivity(intentQuiz1);
                break;

            case R.id.buttonQuizTypeMedium2:
                // Level 2 is handled like level 1, with no download flag and no network check.
                Intent intentQuiz2 = new Intent(this, GeneralGameDetailMediumActivity.class);
                intentQuiz2.putExtra("level_medium", 2);
                startActivity(intentQuiz2);
                break;

            case R.id.buttonQuizTypeMedium3:
                // The tag must be set before v.getTag() is read below, because v is this same
                // button; downloadNewLevelMedium matches on this exact string, and without it
                // getTag() would return null and toString() would throw.
                buttonQuiz3.setTag("Button3Medium");
                // A downloaded level opens straight away with no network check.
                if (isLevel3MediumDownload) {
                    Intent intentQuiz3 = new Intent(this, GeneralGameDetailMediumActivity.class);
                    intentQuiz3.putExtra("level_medium", 3);
                    startActivity(intentQuiz3);

                } else {
                    // Offline: only a dialog is shown and the flag stays false, so the next tap
                    // checks the connection again.
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The single button just closes the dialog; nothing
                                                // else changes.
                                                dialog.dismiss();
                                            }
                                        })
                                .show();
                    } else {
                        //podmianka dla lvla
                        downloadNewLevelMedium(v.getTag().toString());
                    }
                }
                break;

            // Level 4 follows the level 3 flow, with tag "Button4Medium" and the level 4 download
            // flag.
            case R.id.buttonQuizTypeMedium4:
                buttonQuiz4.setTag("Button4Medium");
                // The static flag was restored from preferences by loadPrefMedium in onResume, so
                // a download done in an earlier session counts here.
                if (isLevel4MediumDownload) {
                    Intent intentQuiz4 = new Intent(this, GeneralGameDetailMediumActivity.class);
                    intentQuiz4.putExtra("level_medium", 4);
                    startActivity(intentQuiz4);

                } else {
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .show();
                    } else {
                        //podmianka dla lvla
                        downloadNewLevelMedium(v.getTag().toString());
                    }
                }
                break;

            case R.id.buttonQuizTypeMedium5:
                // Level 5 uses tag "Button5Medium"; the tag string must match the branch in
                // downloadNewLevelMedium exactly, apart from case.
                buttonQuiz5.setTag("Button5Medium");
                if (isLevel5MediumDownload) {
                    Intent intentQuiz5 = new Intent(this, GeneralGameDetailMediumActivity.class);
                    intentQuiz5.putExtra("level_medium", 5);
                    startActivity(intentQuiz5);

                } else {
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .show();
                    } else {
                        //podmianka dla lvla
                        downloadNewLevelMedium(v.getTag().toString());
                    }
                }
                break;

            case R.id.buttonQuizTypeMedium6:
                // Level 6, same pattern: open when downloaded, dialog when offline, download
                // otherwise.
                buttonQuiz6.setTag("Button6Medium");
                if (isLevel6MediumDownload) {
                    Intent intentQuiz6 = new Intent(this, GeneralGameDetailMediumActivity.class);
                    intentQuiz6.putExtra("level_medium", 6);
                    startActivity(intentQuiz6);

                } else {
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .show();
                    } else {
                        //podmianka dla lvla
                        downloadNewLevelMedium(v.getTag().toString());
                    }
                }
                break;

            case R.id.buttonQuizTypeMedium7:
                // Level 7, the last level whose unlock also sends an achievement step.
                buttonQuiz7.setTag("Button7Medium");
                if (isLevel7MediumDownload) {
                    Intent intentQuiz7 = new Intent(this, GeneralGameDetailMediumActivity.class);
                    intentQuiz7.putExtra("level_medium", 7);
                    startActivity(intentQuiz7);

                } else {
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .show();
                    } else {
                        //podmianka dla lvla
                        downloadNewLevelMedium(v.getTag().toString());
                    }
                }
                break;

            case R.id.buttonQuizTypeMedium8:
                // Level 8 and above follow the same download flow; only their unlock handling has
                // no achievement step.
                buttonQuiz8.setTag("Button8Medium");
                if (isLevel8MediumDownload) {
                    Intent intentQuiz8 = new Intent(this, GeneralGameDetailMediumActivity.class);
                    intentQuiz8.putExtra("level_medium", 8);
                    startActivity(intentQuiz8);

                } else {
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .show();
                    } else {
                        //podmianka dla lvla
                        downloadNewLevelMedium(v.getTag().toString());
                    }
                }
                break;

            case R.id.buttonQuizTypeMedium9:
                // Level 9 uses tag "Button9Medium".
                buttonQuiz9.setTag("Button9Medium");
                if (isLevel9MediumDownload) {
                    Intent intentQuiz9 = new Intent(this, GeneralGameDetailMediumActivity.class);
                    intentQuiz9.putExtra("level_medium", 9);
                    startActivity(intentQuiz9);

                } else {
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .show();
                    } else {
                        //podmianka dla lvla
                        downloadNewLevelMedium(v.getTag().toString());
                    }
                }
                break;

            case R.id.buttonQuizTypeMedium10:
                // Level 10 uses tag "Button10Medium".
                buttonQuiz10.setTag("Button10Medium");
                if (isLevel10MediumDownload) {
                    Intent intentQuiz10 = new Intent(this, GeneralGameDetailMediumActivity.class);
                    intentQuiz10.putExtra("level_medium", 10);
                    startActivity(intentQuiz10);

                } else {
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .show();
                    } else {
                        //podmianka dla lvla
                        downloadNewLevelMedium(v.getTag().toString());
                    }
                }
                break;

            case R.id.buttonQuizTypeMedium11:
                // Level 11 uses tag "Button11Medium".
                buttonQuiz11.setTag("Button11Medium");
                if (isLevel11MediumDownload) {
                    Intent intentQuiz11 = new Intent(this, GeneralGameDetailMediumActivity.class);
                    intentQuiz11.putExtra("level_medium", 11);
                    startActivity(intentQuiz11);

                } else {
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .show();
                    } else {
                        //podmianka dla lvla
                        downloadNewLevelMedium(v.getTag().toString());
                    }
                }
                break;

            // Level 12, the last case; its unlock threshold is the highest, 264 solved quizzes.
            case R.id.buttonQuizTypeMedium12:
                buttonQuiz12.setTag("Button12Medium");
                if (isLevel12MediumDownload) {
                    Intent intentQuiz12 = new Intent(this, GeneralGameDetailMediumActivity.class);
                    intentQuiz12.putExtra("level_medium", 12);
                    startActivity(intentQuiz12);

                } else {
                    if (!connectionDetector.isConnected(this)) {
                        new CFAlertDialog.Builder(this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .show();
                    } else {
                        //podmianka dla lvla
                        downloadNewLevelMedium(v.getTag().toString());
                    }
                }
                break;
            // Clicks from any other view are ignored after the tap sound.
            default:
                break;
        }
    }

    /**
     * Marks the tagged level as downloaded and relabels its button at once, then shows a
     * non-cancelable dialog that fills over about six seconds; the flag is already true before the
     * dialog appears, and onStop persists it.
     */
    private void downloadNewLevelMedium(String idBtnLevel) {

        // Tags are matched ignoring case; a tag matching no branch sets no flag, but the dialog
        // below is still shown.
        if (idBtnLevel.equalsIgnoreCase("Button3Medium")) {
            isLevel3MediumDownload = true;
            // The button switches to the play label so the next tap of this level takes the
            // downloaded path in onClick.
            buttonQuiz3.setText(getString(R.string.play_act_type));
        } else if (idBtnLevel.equalsIgnoreCase("Button4Medium")) {
            isLevel4MediumDownload = true;
            buttonQuiz4.setText(getString(R.string.play_act_type));
        } else if (idBtnLevel.equalsIgnoreCase("Button5Medium")) {
            isLevel5MediumDownload = true;
            buttonQuiz5.setText(getString(R.string.play_act_type));
        } else if (idBtnLevel.equalsIgnoreCase("Button6Medium")) {
            isLevel6MediumDownload = true;
            buttonQuiz6.setText(getString(R.string.play_act_type));
        } else if (idBtnLevel.equalsIgnoreCase("Button7Medium")) {
            isLevel7MediumDownload = true;
            buttonQuiz7.setText(getString(R.string.play_act_type));
        } else if (idBtnLevel.equalsIgnoreCase("Button8Medium")) {
            isLevel8MediumDownload = true;
            buttonQuiz8.setText(getString(R.string.play_act_type));
        } else if (idBtnLevel.equalsIgnoreCase("Button9Medium")) {
            isLevel9MediumDownload = true;
            buttonQuiz9.setText(getString(R.string.play_act_type));
        } else if (idBtnLevel.equalsIgnoreCase("Button10Medium")) {
            isLevel10MediumDownload = true;
            buttonQuiz10.setText(getString(R.string.play_act_type));
        } else if (idBtnLevel.equalsIgnoreCase("Button11Medium")) {
            isLevel11MediumDownload = true;
            buttonQuiz11.setText(getString(R.string.play_act_type));
        } else if (idBtnLevel.equalsIgnoreCase("Button12Medium")) {
            isLevel12MediumDownload = true;
            buttonQuiz12.setText(getString(R.string.play_act_type));
        }

        //poczatek kodu od progress dialog
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each message adds one step; with a maximum of 30 the dialog is full after 30
                // messages.
                progressDialog.incrementProgressBy(1);

            }
        };

        //zostawic jest progressDialog sie nie updateuje
        progressDialog = new ProgressDialog(this);
        // Thirty steps, matching one step per 200 ms tick of the worker thread below.
        progressDialog.setMax(30);
        // Not cancelable, so back presses and outside touches cannot close it before it fills.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setTitle(getString(R.string.download));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Shown before the worker starts, so the first progress read in the loop sees 0.
        progressDialog.show();

        // The worker only paces the dialog: it sleeps, posts a tick, and stops when the dialog
        // reports full, so 30 ticks of 200 ms come to about 6000 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The loop is left through the break below when progress equals the maximum;
                    // the check runs right after each post, so the handler may still be one
                    // increment behind when it is read.
                    while (progressDialog.getProgress() <= progressDialog.getMax()) {
                        Thread.sleep(200);//dlugosc wlasnie tego
                        handler.sendMessage(handler.obtainMessage());
                        // Equality is tested after the post, so the loop needs one more round once
                        // the last increment lands before it dismisses.
                        if (progressDialog.getProgress() == progressDialog.getMax()) {
                            progressDialog.dismiss();
                            break;
                        }
                    }
                } catch (Exception e) {
                    // An exception, such as an interrupt during sleep, ends the loop without
                    // dismissing; onDestroy then dismisses the dialog when the screen goes.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        savePrefMedium();
    }

    /**
     * Writes all ten download flags and all five achievement flags to the shared file in one edit.
     */
    public void savePrefMedium() {
        SharedPreferences.Editor editor =
                getSharedPreferences(PREFS_NAME_TYPE_MEDIUM, MODE_PRIVATE).edit();

        editor.putBoolean(IS_LEVEL_3_MEDIUM_DOWNLOAD, isLevel3MediumDownload);
        editor.putBoolean(IS_LEVEL_4_MEDIUM_DOWNLOAD, isLevel4MediumDownload);
        editor.putBoolean(IS_LEVEL_5_MEDIUM_DOWNLOAD, isLevel5MediumDownload);
        editor.putBoolean(IS_LEVEL_6_MEDIUM_DOWNLOAD, isLevel6MediumDownload);
        editor.putBoolean(IS_LEVEL_7_MEDIUM_DOWNLOAD, isLevel7MediumDownload);
        editor.putBoolean(IS_LEVEL_8_MEDIUM_DOWNLOAD, isLevel8MediumDownload);
        editor.putBoolean(IS_LEVEL_9_MEDIUM_DOWNLOAD, isLevel9MediumDownload);
        editor.putBoolean(IS_LEVEL_10_MEDIUM_DOWNLOAD, isLevel10MediumDownload);
        editor.putBoolean(IS_LEVEL_11_MEDIUM_DOWNLOAD, isLevel11MediumDownload);
        editor.putBoolean(IS_LEVEL_12_MEDIUM_DOWNLOAD, isLevel12MediumDownload);

        editor.putBoolean(SAVE_UNLOCK_3_LEVEL_M, saveUnlock3Level_M);
        editor.putBoolean(SAVE_UNLOCK_4_LEVEL_M, saveUnlock4Level_M);
        editor.putBoolean(SAVE_UNLOCK_5_LEVEL_M, saveUnlock5Level_M);
        editor.putBoolean(SAVE_UNLOCK_6_LEVEL_M, saveUnlock6Level_M);
        editor.putBoolean(SAVE_UNLOCK_7_LEVEL_M, saveUnlock7Level_M);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following loadPrefMedium sees the new values.
        editor.apply();
    }

    /**
     * Restores the flags and sets the play label on every downloaded level; it touches the
     * buttons, so it must run after onCreate has bound them.
     */
    public void loadPrefMedium() {
        SharedPreferences preferencesTypeMedium =
                getSharedPreferences(PREFS_NAME_TYPE_MEDIUM, MODE_PRIVATE);

        // The fallback is the current static value, so a key not yet stored leaves the in-memory
        // flag unchanged instead of resetting it.
        isLevel3MediumDownload = preferencesTypeMedium.getBoolean(IS_LEVEL_3_MEDIUM_DOWNLOAD, isLevel3MediumDownload);
        isLevel4MediumDownload = preferencesTypeMedium.getBoolean(IS_LEVEL_4_MEDIUM_DOWNLOAD, isLevel4MediumDownload);
        isLevel5MediumDownload = preferencesTypeMedium.getBoolean(IS_LEVEL_5_MEDIUM_DOWNLOAD, isLevel5MediumDownload);
        isLevel6MediumDownload = preferencesTypeMedium.getBoolean(IS_LEVEL_6_MEDIUM_DOWNLOAD, isLevel6MediumDownload);
        isLevel7MediumDownload = preferencesTypeMedium.getBoolean(IS_LEVEL_7_MEDIUM_DOWNLOAD, isLevel7MediumDownload);
        isLevel8MediumDownload = preferencesTypeMedium.getBoolean(IS_LEVEL_8_MEDIUM_DOWNLOAD, isLevel8MediumDownload);
        isLevel9MediumDownload = preferencesTypeMedium.getBoolean(IS_LEVEL_9_MEDIUM_DOWNLOAD, isLevel9MediumDownload);
        isLevel10MediumDownload = preferencesTypeMedium.getBoolean(IS_LEVEL_10_MEDIUM_DOWNLOAD, isLevel10MediumDownload);
        isLevel11MediumDownload = preferencesTypeMedium.getBoolean(IS_LEVEL_11_MEDIUM_DOWNLOAD, isLevel11MediumDownload);
        isLevel12MediumDownload = preferencesTypeMedium.getBoolean(IS_LEVEL_12_MEDIUM_DOWNLOAD, isLevel12MediumDownload);

        // The label is only set for true flags and is never set back, so an undownloaded button
        // keeps its layout text.
        if (isLevel3MediumDownload) {
            buttonQuiz3.setText(getString(R.string.play_act_type));
        }
        if (isLevel4MediumDownload) {
            buttonQuiz4.setText(getString(R.string.play_act_type));
        }
        if (isLevel5MediumDownload) {
            buttonQuiz5.setText(getString(R.string.play_act_type));
        }
        if (isLevel6MediumDownload) {
            buttonQuiz6.setText(getString(R.string.play_act_type));
        }
        if (isLevel7MediumDownload) {
            buttonQuiz7.setText(getString(R.string.play_act_type));
        }
        if (isLevel8MediumDownload) {
            buttonQuiz8.setText(getString(R.string.play_act_type));
        }
        if (isLevel9MediumDownload) {
            buttonQuiz9.setText(getString(R.string.play_act_type));
        }
        if (isLevel10MediumDownload) {
            buttonQuiz10.setText(getString(R.string.play_act_type));
        }
        if (isLevel11MediumDownload) {
            buttonQuiz11.setText(getString(R.string.play_act_type));
        }
        if (isLevel12MediumDownload) {
            buttonQuiz12.setText(getString(R.string.play_act_type));
        }

        // The achievement flags start true, so before the first save each reachable level still
        // owes its step.
        saveUnlock3Level_M = preferencesTypeMedium.getBoolean(SAVE_UNLOCK_3_LEVEL_M, saveUnlock3Level_M);
        saveUnlock4Level_M = preferencesTypeMedium.getBoolean(SAVE_UNLOCK_4_LEVEL_M, saveUnlock4Level_M);
        saveUnlock5Level_M = preferencesTypeMedium.getBoolean(SAVE_UNLOCK_5_LEVEL_M, saveUnlock5Level_M);
        saveUnlock6Level_M = preferencesTypeMedium.getBoolean(SAVE_UNLOCK_6_LEVEL_M, saveUnlock6Level_M);
        saveUnlock7Level_M = preferencesTypeMedium.getBoolean(SAVE_UNLOCK_7_LEVEL_M, saveUnlock7Level_M);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume so changes saved by another instance show here.
        loadPrefMedium();
        // Refreshes the ad flag, which only matters to the next onCreate since no banner is loaded
        // here.
        loadPrefTypeMedium();
        showResultSolvedMedium();
        newQuizBeenUnlockMedium();
    }

    /**
     * The ad choice sits in its own "show_ads" file; with no stored key the value of
     * ShopActivity.showAds is used.
     */
    private void loadPrefTypeMedium() {
        SharedPreferences preferencesShopActivity =
                getSharedPreferences("show_ads", MODE_PRIVATE);

        czyWyswietlacReklamyTypeMedium = preferencesShopActivity.getBoolean("show_ads_or_no", ShopActivity.showAds);
    }

    @SuppressLint("StaticFieldLeak")
    private void newQuizBeenUnlockMedium() {

        new AsyncTask<Void, Integer, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                //jakby gralo sie i wyszlo to zostawalo to samo
                SharedPreferences preferencesGame =
                        getSharedPreferences("preferences", MODE_PRIVATE);

                howManyMediumSolved = preferencesGame.getInt("how_many_quizes_medium_solved", GameActivity.howManyQuizesMediumSolved);
                // Only signals the UI thread; the callback reads the howManyMediumSolved field
                // rather than the passed value.
                publishProgress(howManyMediumSolved);
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {

                // All ten lock images are loaded on each resume, including ones the checks below
                // then hide.
                Picasso.get().load(R.drawable.v1_lock_levels_medium).resize(200, 200).into(imageViewLevel3LockM);
                Picasso.get().load(R.drawable.v1_lock_levels_medium).resize(200, 200).into(imageViewLevel4LockM);
                Picasso.get().load(R.drawable.v1_lock_levels_medium).resize(200, 200).into(imageViewLevel5LockM);
                Picasso.get().load(R.drawable.v1_lock_levels_medium).resize(200, 200).into(imageViewLevel6LockM);
                Picasso.get().load(R.drawable.v1_lock_levels_medium).resize(200, 200).into(imageViewLevel7LockM);
                Picasso.get().load(R.drawable.v1_lock_levels_medium).resize(200, 200).into(imageViewLevel8LockM);
                Picasso.get().load(R.drawable.v1_lock_levels_medium).resize(200, 200).into(imageViewLevel9LockM);
                Picasso.get().load(R.drawable.v1_lock_levels_medium).resize(200, 200).into(imageViewLevel10LockM);
                Picasso.get().load(R.drawable.v1_lock_levels_medium).resize(200, 200).into(imageViewLevel11LockM);
                Picasso.get().load(R.drawable.v1_lock_levels_medium).resize(200, 200).into(imageViewLevel12LockM);

                // Thresholds grow by 24 per level, from 48 for level 3 to 264 for level 12; for
                // example, a total of 50 unlocks level 3, and level 4's hint then shows 72 - 50 =
                // 22.
                if (howManyMediumSolved >= 48) {
                    imageViewLevel3LockM.setVisibility(View.INVISIBLE);
                    buttonQuiz3.setVisibility(View.VISIBLE);
                    textViewPercent3M.setVisibility(View.VISIBLE);
                    textViewUnlock3M.setVisibility(View.INVISIBLE);

                    // The step is sent once per level only when a client exists; without sign-in
                    // the flag stays true and the step is sent on a later signed-in visit, for at
                    // most five increments across levels 3 to 7.
                    if (saveUnlock3Level_M && achievementsClientTypeMedium != null) {
                        achievementsClientTypeMedium
                                .increment(
                                        getString(R.string.achievement_unlock_5_levels_from_medium),
                                        1);
                        // Cleared in memory here and persisted by savePrefMedium in onStop.
                        saveUnlock3Level_M = false;
                    }
                } else {
                    // The hint shows how many more quizzes are needed, e.g. a total of 30 gives 48
                    // - 30 = 18.
                    String str = getString(R.string.solve_logos) + " " + (48 - howManyMediumSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock3M.setText(str);
                }

                // Level 4 opens at 72 solved quizzes.
                if (howManyMediumSolved >= 72) {
                    imageViewLevel4LockM.setVisibility(View.INVISIBLE);
                    buttonQuiz4.setVisibility(View.VISIBLE);
                    textViewPercent4M.setVisibility(View.VISIBLE);
                    textViewUnlock4M.setVisibility(View.INVISIBLE);

                    if (saveUnlock4Level_M && achievementsClientTypeMedium != null) {
                        achievementsClientTypeMedium
                                .increment(
                                        getString(R.string.achievement_unlock_5_levels_from_medium),
                                        1);
                        saveUnlock4Level_M = false;
                    }
                } else {
                    String str = getString(R.string.solve_logos) + " " + (72 - howManyMediumSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock4M.setText(str);
                }

                // Level 5 opens at 96.
                if (howManyMediumSolved >= 96) {
                    imageViewLevel5LockM.setVisibility(View.INVISIBLE);
                    buttonQuiz5.setVisibility(View.VISIBLE);
                    textViewPercent5M.setVisibility(View.VISIBLE);
                    textViewUnlock5M.setVisibility(View.INVISIBLE);

                    if (saveUnlock5Level_M && achievementsClientTypeMedium != null) {
                        achievementsClientTypeMedium
                                .increment(
                                        getString(R.string.achievement_unlock_5_levels_from_medium),
                                        1);
                        saveUnlock5Level_M = false;
                    }
                } else {
                    String str = getString(R.string.solve_logos) + " " + (96 - howManyMediumSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock5M.setText(str);
                }

                // Level 6 opens at 120.
                if (howManyMediumSolved >= 120) {
                    imageViewLevel6LockM.setVisibility(View.INVISIBLE);
                    buttonQuiz6.setVisibility(View.VISIBLE);
                    textViewPercent6M.setVisibility(View.VISIBLE);
                    textViewUnlock6M.setVisibility(View.INVISIBLE);

                    if (saveUnlock6Level_M && achievementsClientTypeMedium != null) {
                        achievementsClientTypeMedium
                                .increment(
                                        getString(R.string.achievement_unlock_5_levels_from_medium),
                                        1);
                        saveUnlock6Level_M = false;
                    }
                } else {
                    String str = getString(R.string.solve_logos) + " " + (120 - howManyMediumSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock6M.setText(str);
                }

                // Level 7 opens at 144, the last threshold that sends an achievement step.
                if (howManyMediumSolved >= 144) {
                    imageViewLevel7LockM.setVisibility(View.INVISIBLE);
                    buttonQuiz7.setVisibility(View.VISIBLE);
                    textViewPercent7M.setVisibility(View.VISIBLE);
                    textViewUnlock7M.setVisibility(View.INVISIBLE);

                    if (saveUnlock7Level_M && achievementsClientTypeMedium != null) {
                        achievementsClientTypeMedium
                                .increment(
                                        getString(R.string.achievement_unlock_5_levels_from_medium),
                                        1);
                        saveUnlock7Level_M = false;
                    }
                } else {
                    String str = getString(R.string.solve_logos) + " " + (144 - howManyMediumSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock7M.setText(str);
                }

                // Level 8 opens at 168; from here on an unlock only changes visibility.
                if (howManyMediumSolved >= 168) {
                    imageViewLevel8LockM.setVisibility(View.INVISIBLE);
                    buttonQuiz8.setVisibility(View.VISIBLE);
                    textViewPercent8M.setVisibility(View.VISIBLE);
                    textViewUnlock8M.setVisibility(View.INVISIBLE);
                } else {
                    String str = getString(R.string.solve_logos) + " " + (168 - howManyMediumSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock8M.setText(str);
                }

                // Level 9 opens at 192.
                if (howManyMediumSolved >= 192) {
                    imageViewLevel9LockM.setVisibility(View.INVISIBLE);
                    buttonQuiz9.setVisibility(View.VISIBLE);
                    textViewPercent9M.setVisibility(View.VISIBLE);
                    textViewUnlock9M.setVisibility(View.INVISIBLE);
                } else {
                    String str = getString(R.string.solve_logos) + " " + (192 - howManyMediumSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock9M.setText(str);
                }

                // Level 10 opens at 216.
                if (howManyMediumSolved >= 216) {
                    imageViewLevel10LockM.setVisibility(View.INVISIBLE);
                    buttonQuiz10.setVisibility(View.VISIBLE);
                    textViewPercent10M.setVisibility(View.VISIBLE);
                    textViewUnlock10M.setVisibility(View.INVISIBLE);
                } else {
                    String str = getString(R.string.solve_logos) + " " + (216 - howManyMediumSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock10M.setText(str);
                }

                // Level 11 opens at 240.
                if (howManyMediumSolved >= 240) {
                    imageViewLevel11LockM.setVisibility(View.INVISIBLE);
                    buttonQuiz11.setVisibility(View.VISIBLE);
                    textViewPercent11M.setVisibility(View.VISIBLE);
                    textViewUnlock11M.setVisibility(View.INVISIBLE);
                } else {
                    String str = getString(R.string.solve_logos) + " " + (240 - howManyMediumSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock11M.setText(str);
                }

                // Level 12 opens at 264, the total at which every lock is lifted.
                if (howManyMediumSolved >= 264) {
                    imageViewLevel12LockM.setVisibility(View.INVISIBLE);
                    buttonQuiz12.setVisibility(View.VISIBLE);
                    textViewPercent12M.setVisibility(View.VISIBLE);
                    textViewUnlock12M.setVisibility(View.INVISIBLE);
                } else {
                    String str = getString(R.string.solve_logos) + " " + (264 - howManyMediumSolved) + " " + getString(R.string.logos_to_unlock);
                    textViewUnlock12M.setText(str);
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void showResultSolvedMedium() {

        new AsyncTask<Void, Integer, Void>() {

            // Per-level counts belong to this task and are written in the background and read in
            // the progress callback.
            int sumLvl1, sumLvl2, sumLvl3, sumLvl4, sumLvl5, sumLvl6, sumLvl7, sumLvl8, sumLvl9, sumLvl10, sumLvl11, sumLvl12;

            @Override
            protected void onPreExecute() {
                // Reset on the UI thread before counting begins; each resume creates a new task,
                // so counts never carry over between runs.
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

            @Override
            protected Void doInBackground(Void... voids) {

                //odpowiedzialne za obsluge bazy danych w klasie z medium
                realm = Realm.getInstance(MyApplication.configMedium);
                //pytanie jak dlugo ma trwac zawarte w try
                try {
                    // between is inclusive at both ends, so level n covers ids 30(n-1)+1 to 30n;
                    // level 1 is ids 1 to 30.
                    realmResults = realm
                            .where(Quiz.class)
                            .between("id", 1, 30)
                            //dokladnie to gdzie ma cos sprawdzic
                            .findAll();

                    // Only rows whose solved value is 1 are counted; adding getSolved() there is
                    // the same as adding 1.
                    for (int i = 0; i < realmResults.size(); i++) {

                        if (realmResults.get(i).getSolved() == 1) {
                            //obliczanie czy odpowiedz dobra czy zla,to jak w level
                            sumLvl1 += realmResults.get(i).getSolved();
                        }
                    }
                    // Published after each level so rows fill in one by one instead of all at the
                    // end.
                    publishProgress(sumLvl1);


                } catch (Exception e) {
                    // A failure for one level is logged and the next levels are still queried;
                    // that level keeps whatever count it had reached.
                    Log.d("RealmError", e.getMessage());
                }

                try {
                    // Level 2 covers ids 31 to 60.
                    realmResults = realm.where(Quiz.class).between("id", 31, 60).findAll();

                    for (int i = 0; i < realmResults.size(); i++) {

                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl2 += realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl2);

                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }

                try {
                    // Level 3 covers ids 61 to 90.
                    realmResults = realm.where(Quiz.class).between("id", 61, 90).findAll();

                    for (int i = 0; i < realmResults.size(); i++) {

                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl3 += realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl3);

                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }

                try {
                    // Level 4 covers ids 91 to 120.
                    realmResults = realm.where(Quiz.class).between("id", 91, 120).findAll();

                    for (int i = 0; i < realmResults.size(); i++) {

                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl4 += realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl4);

                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }

                try {
                    // Level 5 covers ids 121 to 150.
                    realmResults = realm.where(Quiz.class).between("id", 121, 150).findAll();

                    for (int i = 0; i < realmResults.size(); i++) {

                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl5 += realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl5);

                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }

                try {
                    // Level 6 covers ids 151 to 180.
                    realmResults = realm.where(Quiz.class).between("id", 151, 180).findAll();

                    for (int i = 0; i < realmResults.size(); i++) {

                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl6 += realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl6);

                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }

                try {
                    // Level 7 covers ids 181 to 210.
                    realmResults = realm.where(Quiz.class).between("id", 181, 210).findAll();

                    for (int i = 0; i < realmResults.size(); i++) {

                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl7 += realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl7);

                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }

                try {
                    // Level 8 covers ids 211 to 240.
                    realmResults = realm.where(Quiz.class).between("id", 211, 240).findAll();

                    for (int i = 0; i < realmResults.size(); i++) {

                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl8 += realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl8);

                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }

                try {
                    // Level 9 covers ids 241 to 270.
                    realmResults = realm.where(Quiz.class).between("id", 241, 270).findAll();

                    for (int i = 0; i < realmResults.size(); i++) {

                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl9 += realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl9);

                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }

                try {
                    // Level 10 covers ids 271 to 300.
                    realmResults = realm.where(Quiz.class).between("id", 271, 300).findAll();

                    for (int i = 0; i < realmResults.size(); i++) {

                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl10 += realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl10);

                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }

                try {
                    // Level 11 covers ids 301 to 330.
                    realmResults = realm.where(Quiz.class).between("id", 301, 330).findAll();

                    for (int i = 0; i < realmResults.size(); i++) {

                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl11 += realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl11);

                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }

                try {
                    // Level 12 covers ids 331 to 360, the last id read.
                    realmResults = realm.where(Quiz.class).between("id", 331, 360).findAll();

                    for (int i = 0; i < realmResults.size(); i++) {

                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl12 += realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl12);

                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }

                // Closed after all twelve queries, which have each finished with realmResults by
                // then.
                if (realm != null) {
                    realm.close();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {

                textViewResultLvl1M.setText(sumLvl1 + "/" + allQuiz);
                // The count is turned into a truncated percent of 30: 15 solved gives 50, 29 gives
                // 96.66 and so 96, and only all 30 give 100.
                int percent1M = (int) (sumLvl1 / (float) allQuiz * 100);
                progressBar1M.setProgress(percent1M);
                textViewPercent1M.setText(percent1M + "%");
                // The percent text reads "100%" only when all 30 are solved; the bar is then set
                // to full and the button gets the complete label, replacing any play label.
                if (textViewPercent1M.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar1M.setProgress(100);
                    buttonQuiz1.setText(getString(R.string.complete_level));
                }

                textViewResultLvl2M.setText(sumLvl2 + "/" + allQuiz);
                // Level 2 uses the same formula and the same 100% check.
                int percent2M = (int) (sumLvl2 / (float) allQuiz * 100);
                progressBar2M.setProgress(percent2M);
                textViewPercent2M.setText(percent2M + "%");
                if (textViewPercent2M.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar2M.setProgress(100);
                    buttonQuiz2.setText(getString(R.string.complete_level));
                }

                textViewResultLvl3M.setText(sumLvl3 + "/" + allQuiz);
                // Level 3's row is filled even while it is locked; the unlock task only controls
                // its visibility.
                int percent3M = (int) (sumLvl3 / (float) allQuiz * 100);
                progressBar3M.setProgress(percent3M);
                textViewPercent3M.setText(percent3M + "%");
                if (textViewPercent3M.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar3M.setProgress(100);
                    buttonQuiz3.setText(getString(R.string.complete_level));
                }

                textViewResultLvl4M.setText(sumLvl4 + "/" + allQuiz);
                int percent4M = (int) (sumLvl4 / (float) allQuiz * 100);
                progressBar4M.setProgress(percent4M);
                textViewPercent4M.setText(percent4M + "%");
                if (textViewPercent4M.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar4M.setProgress(100);
                    buttonQuiz4.setText(getString(R.string.complete_level));
                }

                textViewResultLvl5M.setText(sumLvl5 + "/" + allQuiz);
                // Level 5 row, same calculation on its own count.
                int percent5M = (int) (sumLvl5 / (float) allQuiz * 100);
                progressBar5M.setProgress(percent5M);
                textViewPercent5M.setText(percent5M + "%");
                if (textViewPercent5M.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar5M.setProgress(100);
                    buttonQuiz5.setText(getString(R.string.complete_level));
                }

                textViewResultLvl6M.setText(sumLvl6 + "/" + allQuiz);
                int percent6M = (int) (sumLvl6 / (float) allQuiz * 100);
                progressBar6M.setProgress(percent6M);
                textViewPercent6M.setText(percent6M + "%");
                if (textViewPercent6M.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar6M.setProgress(100);
                    buttonQuiz6.setText(getString(R.string.complete_level));
                }

                textViewResultLvl7M.setText(sumLvl7 + "/" + allQuiz);
                // Level 7 row, same calculation.
                int percent7M = (int) (sumLvl7 / (float) allQuiz * 100);
                progressBar7M.setProgress(percent7M);
                textViewPercent7M.setText(percent7M + "%");
                if (textViewPercent7M.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar7M.setProgress(100);
                    buttonQuiz7.setText(getString(R.string.complete_level));
                }

                textViewResultLvl8M.setText(sumLvl8 + "/" + allQuiz);
                int percent8M = (int) (sumLvl8 / (float) allQuiz * 100);
                progressBar8M.setProgress(percent8M);
                textViewPercent8M.setText(percent8M + "%");
                if (textViewPercent8M.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar8M.setProgress(100);
                    buttonQuiz8.setText(getString(R.string.complete_level));
                }

                textViewResultLvl9M.setText(sumLvl9 + "/" + allQuiz);
                // Level 9 row, same calculation.
                int percent9M = (int) (sumLvl9 / (float) allQuiz * 100);
                progressBar9M.setProgress(percent9M);
                textViewPercent9M.setText(percent9M + "%");
                if (textViewPercent9M.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar9M.setProgress(100);
                    buttonQuiz9.setText(getString(R.string.complete_level));
                }

                textViewResultLvl10M.setText(sumLvl10 + "/" + allQuiz);
                int percent10M = (int) (sumLvl10 / (float) allQuiz * 100);
                progressBar10M.setProgress(percent10M);
                textViewPercent10M.setText(percent10M + "%");
                if (textViewPercent10M.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar10M.setProgress(100);
                    buttonQuiz10.setText(getString(R.string.complete_level));
                }

                textViewResultLvl11M.setText(sumLvl11 + "/" + allQuiz);
                // Level 11 row, same calculation.
                int percent11M = (int) (sumLvl11 / (float) allQuiz * 100);
                progressBar11M.setProgress(percent11M);
                textViewPercent11M.setText(percent11M + "%");
                if (textViewPercent11M.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar11M.setProgress(100);
                    buttonQuiz11.setText(getString(R.string.complete_level));
                }

                textViewResultLvl12M.setText(sumLvl12 + "/" + allQuiz);
                // Level 12 row, the last one redrawn on each update.
                int percent12M = (int) (sumLvl12 / (float) allQuiz * 100);
                progressBar12M.setProgress(percent12M);
                textViewPercent12M.setText((percent12M + "%"));
                if (textViewPercent12M.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar12M.setProgress(100);
                    buttonQuiz12.setText(getString(R.string.complete_level));
                }
            }

            @Override
            protected void onPostExecute(Void aVoid) {

                // Each image is resized to 200 by 200 before being placed in its view.
                Picasso.get().load(R.drawable.v1_medium_lvl1).resize(200, 200).into(imageViewQuizTypeMedium1);
                Picasso.get().load(R.drawable.v1_medium_lvl2).resize(200, 200).into(imageViewQuizTypeMedium2);
                Picasso.get().load(R.drawable.v1_medium_lvl3).resize(200, 200).into(imageViewQuizTypeMedium3);
                Picasso.get().load(R.drawable.v1_medium_lvl4).resize(200, 200).into(imageViewQuizTypeMedium4);
                Picasso.get().load(R.drawable.v1_medium_lvl5).resize(200, 200).into(imageViewQuizTypeMedium5);
                Picasso.get().load(R.drawable.v1_medium_lvl6).resize(200, 200).into(imageViewQuizTypeMedium6);
                Picasso.get().load(R.drawable.v1_medium_lvl7).resize(200, 200).into(imageViewQuizTypeMedium7);
                Picasso.get().load(R.drawable.v1_medium_lvl8).resize(200, 200).into(imageViewQuizTypeMedium8);
                Picasso.get().load(R.drawable.v1_medium_lvl9).resize(200, 200).into(imageViewQuizTypeMedium9);
                Picasso.get().load(R.drawable.v1_medium_lvl10).resize(200, 200).into(imageViewQuizTypeMedium10);
                Picasso.get().load(R.drawable.v1_medium_lvl11).resize(200, 200).into(imageViewQuizTypeMedium11);
                Picasso.get().load(R.drawable.v1_medium_lvl12).resize(200, 200).into(imageViewQuizTypeMedium12);
            }

        }.execute();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running is closed with the screen, so its window does not outlive it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The last tap player is released here; earlier ones were already released in onClick when
        // they were replaced.
        if (mediaPlayerTapBtnTypeMedium != null) {
            mediaPlayerTapBtnTypeMedium.release();
        }
    }
}
