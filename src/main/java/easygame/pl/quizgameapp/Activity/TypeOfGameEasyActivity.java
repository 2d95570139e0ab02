/*
 * Drives the level-selection screen for the easy quiz set. It has twelve level rows, each with a
 * button, result text, progress bar, percent text and artwork, and levels 3 to 12 also have a lock
 * overlay and an unlock hint. On every resume it restores per-level flags from shared preferences.
 * A background task then counts solved quizzes per 30-id block in the easy Realm database to fill
 * the rows, and a second task reads a stored total solved count to decide which levels are
 * unlocked. Tapping a level either opens GeneralGameDetailEasyActivity with that level number or,
 * for levels 3 to 12 not yet marked downloaded, checks connectivity and runs a timed progress
 * dialog. The downloaded and achievement flags live in static fields and are written back to
 * preferences in onPause.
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
 * Listens for its own twelve level buttons: onCreate registers this activity as the click listener
 * of each one, and onClick tells them apart by view id.
 */
public class TypeOfGameEasyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Level buttons in row order. buttonQuiz1 is bound to the view with id buttonQuizEasy and the
     * others to buttonQuizN. Each button of levels 3 to 12 gets a string tag on every tap, and
     * downloadNewLevelEasy matches that tag.
     */
    Button buttonQuiz1;
    Button buttonQuiz2;
    Button buttonQuiz3;
    Button buttonQuiz4;
    Button buttonQuiz5;
    Button buttonQuiz6;
    Button buttonQuiz7;
    Button buttonQuiz8;
    Button buttonQuiz9;
    Button buttonQuiz10;
    Button buttonQuiz11;
    Button buttonQuiz12;

    /**
     * Set in onCreate only when StartScreenActivity.isLogged is true and otherwise stays null.
     * newQuizBeenUnlock skips every achievement increment while it is null and leaves the matching
     * saveUnlock flag true, so the increment is tried again on a later resume.
     */
    public AchievementsClient achievementsClientTypeEasy;

    /**
     * Rows showing "solved/30" for each level, written by showResultSolved on every refresh.
     */
    TextView textViewResultLvl1;
    TextView textViewResultLvl2;
    TextView textViewResultLvl3;
    TextView textViewResultLvl4;
    TextView textViewResultLvl5;
    TextView textViewResultLvl6;
    TextView textViewResultLvl7;
    TextView textViewResultLvl8;
    TextView textViewResultLvl9;
    TextView textViewResultLvl10;
    TextView textViewResultLvl11;
    TextView textViewResultLvl12;

    /**
     * Total solved count for the easy set as read from preferences in newQuizBeenUnlock. It is
     * written on the worker thread in doInBackground and read on the UI thread in
     * onProgressUpdate, which runs after publishProgress. Every unlock threshold is compared
     * against this one number.
     */
    private int howManySolvedEasy;


    /**
     * Per-level bars that take the 0 to 100 percentage computed in showResultSolved, not the raw
     * count of solved quizzes.
     */
    ProgressBar progressBar1;
    ProgressBar progressBar2;
    ProgressBar progressBar3;
    ProgressBar progressBar4;
    ProgressBar progressBar5;
    ProgressBar progressBar6;
    ProgressBar progressBar7;
    ProgressBar progressBar8;
    ProgressBar progressBar9;
    ProgressBar progressBar10;
    ProgressBar progressBar11;
    ProgressBar progressBar12;

    /**
     * Show the same percentage as the bar with a "%" suffix. The text is also compared with "100%"
     * to decide whether a level counts as complete, and the rows for levels 3 to 12 are made
     * visible once their level unlocks.
     */
    TextView textViewPercent1;
    TextView textViewPercent2;
    TextView textViewPercent3;
    TextView textViewPercent4;
    TextView textViewPercent5;
    TextView textViewPercent6;
    TextView textViewPercent7;
    TextView textViewPercent8;
    TextView textViewPercent9;
    TextView textViewPercent10;
    TextView textViewPercent11;
    TextView textViewPercent12;

    /**
     * Lock overlays exist only for levels 3 to 12, because levels 1 and 2 have no unlock
     * threshold. Each overlay receives the lock drawable on every resume and is hidden once its
     * threshold is met.
     */
    ImageView imageViewLevel3Lock;
    ImageView imageViewLevel4Lock;
    ImageView imageViewLevel5Lock;
    ImageView imageViewLevel6Lock;
    ImageView imageViewLevel7Lock;
    ImageView imageViewLevel8Lock;
    ImageView imageViewLevel9Lock;
    ImageView imageViewLevel10Lock;
    ImageView imageViewLevel11Lock;
    ImageView imageViewLevel12Lock;

    /**
     * Hint texts for levels 3 to 12 stating how many more quizzes must be solved. Each is hidden
     * once its level unlocks.
     */
    TextView textViewUnlock3;
    TextView textViewUnlock4;
    TextView textViewUnlock5;
    TextView textViewUnlock6;
    TextView textViewUnlock7;
    TextView textViewUnlock8;
    TextView textViewUnlock9;
    TextView textViewUnlock10;
    TextView textViewUnlock11;
    TextView textViewUnlock12;

    /**
     * Level artwork, loaded through Picasso only after the solved counts have been computed.
     */
    ImageView imageViewQuiz1;
    ImageView imageViewQuiz2;
    ImageView imageViewQuiz3;
    ImageView imageViewQuiz4;
    ImageView imageViewQuiz5;
    ImageView imageViewQuiz6;
    ImageView imageViewQuiz7;
    ImageView imageViewQuiz8;
    ImageView imageViewQuiz9;
    ImageView imageViewQuiz10;
    ImageView imageViewQuiz11;
    ImageView imageViewQuiz12;

    /**
     * Shared by the twelve queries in showResultSolved's background task. Each query replaces the
     * previous result set before it is iterated.
     */
    private RealmResults<Quiz> realmResults;
    /**
     * Opened at the start of each showResultSolved background run and closed at its end, on the
     * same worker thread.
     */
    private Realm realm;

    /**
     * Quizzes per level: the denominator in the "n/30" text and in the percentage. It matches the
     * 30-id blocks queried per level.
     */
    private int allQuiz = 30;

    /**
     * Dialog of the latest download run. It is created in downloadNewLevelEasy, stepped through a
     * Handler, dismissed by the worker thread when full, and dismissed in onDestroy if the screen
     * closes first.
     */
    private ProgressDialog progressDialog;

    /**
     * Consulted only when a tapped level from 3 to 12 is not yet marked downloaded.
     */
    private ConnectionDetector connectionDetector;

    /**
     * Preference file holding both the downloaded flags and the one-time achievement flags.
     * savePrefEasy writes it and loadPrefEasy reads it.
     */
    private static final String PREFS_NAME_TYPE_EASY = "preference_type_easy";

    /**
     * Keys for the downloaded flags of levels 3 to 12. Levels 1 and 2 have none, because onClick
     * always opens them directly.
     */
    private static final String IS_LEVEL_3_DOWNLOAD = "level_3_easy";
    private static final String IS_LEVEL_4_DOWNLOAD = "level_4_easy";
    private static final String IS_LEVEL_5_DOWNLOAD = "level_5_easy";
    private static final String IS_LEVEL_6_DOWNLOAD = "level_6_easy";
    private static final String IS_LEVEL_7_DOWNLOAD = "level_7_easy";
    private static final String IS_LEVEL_8_DOWNLOAD = "level_8_easy";
    private static final String IS_LEVEL_9_DOWNLOAD = "level_9_easy";
    private static final String IS_LEVEL_10_DOWNLOAD = "level_10_easy";
    private static final String IS_LEVEL_11_DOWNLOAD = "level_11_easy";
    private static final String IS_LEVEL_12_DOWNLOAD = "level_12_easy";

    /**
     * Static, so the values outlive a recreation of this activity within the same process.
     * loadPrefEasy uses each current value as the default when its key is absent, so a first run
     * starts every level as not downloaded (false).
     */
    private static boolean isLevel3EasyDownload;
    private static boolean isLevel4EasyDownload;
    private static boolean isLevel5EasyDownload;
    private static boolean isLevel6EasyDownload;
    private static boolean isLevel7EasyDownload;
    private static boolean isLevel8EasyDownload;
    private static boolean isLevel9EasyDownload;
    private static boolean isLevel10EasyDownload;
    private static boolean isLevel11EasyDownload;
    private static boolean isLevel12EasyDownload;

    /**
     * Keys for the one-time achievement flags. These exist only for levels 3 to 7, the five
     * unlocks that each add one step to the same achievement.
     */
    private static final String SAVE_UNLOCK_3_LEVEL = "save_unlock_3_level";
    private static final String SAVE_UNLOCK_4_LEVEL = "save_unlock_4_level";
    private static final String SAVE_UNLOCK_5_LEVEL = "save_unlock_5_level";
    private static final String SAVE_UNLOCK_6_LEVEL = "save_unlock_6_level";
    private static final String SAVE_UNLOCK_7_LEVEL = "save_unlock_7_level";

    /**
     * True means the achievement step for that level has not yet been sent. Each flag starts true
     * and becomes false only after an increment call made with a non-null client; it then stays
     * false through every later save and load.
     */
    private static boolean saveUnlock3Level = true;
    private static boolean saveUnlock4Level = true;
    private static boolean saveUnlock5Level = true;
    private static boolean saveUnlock6Level = true;
    private static boolean saveUnlock7Level = true;

    // multimedia niezbedna do efektow dzwiekowych
    MediaPlayer mediaPlayerTapBtn;

    /**
     * Whether the banner ad is requested. loadPrefTypeEasy fills it from the "show_ads"
     * preference, and as a public static field it is reachable from other classes.
     */
    public static boolean czyWyswietlacReklamyTypeEasy;

    /**
     * Binds every view and sets up the achievements client and the ad banner, once per creation.
     * Unlock and result state is applied later in onResume, which always follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_of_game);


        // Without a signed-in state the achievements client stays null, which turns the
        // achievement increments in newQuizBeenUnlock into no-ops.
        if (StartScreenActivity.isLogged) {

            achievementsClientTypeEasy = Games.getAchievementsClient(this,
                    GoogleSignIn.getLastSignedInAccount(this));
        }
        // Reads the ad flag before it is tested below. The banner is only requested here, so a
        // change picked up in a later onResume shows only on the next creation of this screen.
        loadPrefTypeEasy();
        if (czyWyswietlacReklamyTypeEasy) {

            // Initializes the ads SDK with the app id string before the first banner request on
            // this screen.
            MobileAds.initialize(this,
                    "ca-app-pub-0000000000000000/0000000000");

            // The ad view is looked up only when ads are enabled; otherwise it is left as the
            // layout defines it.
            AdView adViewTypeEasy = findViewById(R.id.adViewTypeEasy);

            AdRequest adRequestTypeEasy = new AdRequest.Builder().build();

            adViewTypeEasy.loadAd(adRequestTypeEasy);
        }

        // The first button uses the id buttonQuizEasy rather than buttonQuiz1, and onClick
        // switches on that same id.
        buttonQuiz1 = findViewById(R.id.buttonQuizEasy);
        buttonQuiz2 = findViewById(R.id.buttonQuiz2);
        buttonQuiz3 = findViewById(R.id.buttonQuiz3);
        buttonQuiz4 = findViewById(R.id.buttonQuiz4);
        buttonQuiz5 = findViewById(R.id.buttonQuiz5);
        buttonQuiz6 = findViewById(R.id.buttonQuiz6);
        buttonQuiz7 = findViewById(R.id.buttonQuiz7);
        buttonQuiz8 = findViewById(R.id.buttonQuiz8);
        buttonQuiz9 = findViewById(R.id.buttonQuiz9);
        buttonQuiz10 = findViewById(R.id.buttonQuiz10);
        buttonQuiz11 = findViewById(R.id.buttonQuiz11);
        buttonQuiz12 = findViewById(R.id.buttonQuiz12);

        // All twelve buttons route to this activity's onClick, which dispatches on the view id.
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
        buttonQuiz11.setOnClickListener(this);
        buttonQuiz12.setOnClickListener(this);

        // Result texts, bars and percent texts are bound here but filled only by showResultSolved
        // from onResume.
        textViewResultLvl1 = findViewById(R.id.textViewResultLvl1);
        textViewResultLvl2 = findViewById(R.id.textViewResultLvl2);
        textViewResultLvl3 = findViewById(R.id.textViewResultLvl3);
        textViewResultLvl4 = findViewById(R.id.textViewResultLvl4);
        textViewResultLvl5 = findViewById(R.id.textViewResultLvl5);
        textViewResultLvl6 = findViewById(R.id.textViewResultLvl6);
        textViewResultLvl7 = findViewById(R.id.textViewResultLvl7);
        textViewResultLvl8 = findViewById(R.id.textViewResultLvl8);
        textViewResultLvl9 = findViewById(R.id.textViewResultLvl9);
        textViewResultLvl10 = findViewById(R.id.textViewResultLvl10);
        textViewResultLvl11 = findViewById(R.id.textViewResultLvl11);
        textViewResultLvl12 = findViewById(R.id.textViewResultLvl12);


        progressBar1 = findViewById(R.id.progressBar1);
        progressBar2 = findViewById(R.id.progressBar2);
        progressBar3 = findViewById(R.id.progressBar3);
        progressBar4 = findViewById(R.id.progressBar4);
        progressBar5 = findViewById(R.id.progressBar5);
        progressBar6 = findViewById(R.id.progressBar6);
        progressBar7 = findViewById(R.id.progressBar7);
        progressBar8 = findViewById(R.id.progressBar8);
        progressBar9 = findViewById(R.id.progressBar9);
        progressBar10 = findViewById(R.id.progressBar10);
        progressBar11 = findViewById(R.id.progressBar11);
        progressBar12 = findViewById(R.id.progressBar12);

        textViewPercent1 = findViewById(R.id.textViewPercent1);
        textViewPercent2 = findViewById(R.id.textViewPercent2);
        textViewPercent3 = findViewById(R.id.textViewPercent3);
        textViewPercent4 = findViewById(R.id.textViewPercent4);
        textViewPercent5 = findViewById(R.id.textViewPercent5);
        textViewPercent6 = findViewById(R.id.textViewPercent6);
        textViewPercent7 = findViewById(R.id.textViewPercent7);
        textViewPercent8 = findViewById(R.id.textViewPercent8);
        textViewPercent9 = findViewById(R.id.textViewPercent9);
        textViewPercent10 = findViewById(R.id.textViewPercent10);
        textViewPercent11 = findViewById(R.id.textViewPercent11);
        textViewPercent12 = findViewById(R.id.textViewPercent12);

        // Reset before onResume starts the task that overwrites it with the stored count.
        howManySolvedEasy = 0;

        // Lock overlays and unlock hints for levels 3 to 12; newQuizBeenUnlock updates them on
        // each resume.
        imageViewLevel3Lock = findViewById(R.id.level3Lock);
        imageViewLevel4Lock = findViewById(R.id.level4Lock);
        imageViewLevel5Lock = findViewById(R.id.level5Lock);
        imageViewLevel6Lock = findViewById(R.id.level6Lock);
        imageViewLevel7Lock = findViewById(R.id.level7Lock);
        imageViewLevel8Lock = findViewById(R.id.level8Lock);
        imageViewLevel9Lock = findViewById(R.id.level9Lock);
        imageViewLevel10Lock = findViewById(R.id.level10Lock);
        imageViewLevel11Lock = findViewById(R.id.level11Lock);
        imageViewLevel12Lock = findViewById(R.id.level12Lock);

        textViewUnlock3 = findViewById(R.id.textViewUnlock3);
        textViewUnlock4 = findViewById(R.id.textViewUnlock4);
        textViewUnlock5 = findViewById(R.id.textViewUnlock5);
        textViewUnlock6 = findViewById(R.id.textViewUnlock6);
        textViewUnlock7 = findViewById(R.id.textViewUnlock7);
        textViewUnlock8 = findViewById(R.id.textViewUnlock8);
        textViewUnlock9 = findViewById(R.id.textViewUnlock9);
        textViewUnlock10 = findViewById(R.id.textViewUnlock10);
        textViewUnlock11 = findViewById(R.id.textViewUnlock11);
        textViewUnlock12 = findViewById(R.id.textViewUnlock12);

        // As with the buttons, the first image uses the id imageViewQuizEasy.
        imageViewQuiz1 = findViewById(R.id.imageViewQuizEasy);
        imageViewQuiz2 = findViewById(R.id.imageViewQuiz2);
        imageViewQuiz3 = findViewById(R.id.imageViewQuiz3);
        imageViewQuiz4 = findViewById(R.id.imageViewQuiz4);
        imageViewQuiz5 = findViewById(R.id.imageViewQuiz5);
        imageViewQuiz6 = findViewById(R.id.imageViewQuiz6);
        imageViewQuiz7 = findViewById(R.id.imageViewQuiz7);
        imageViewQuiz8 = findViewById(R.id.imageViewQuiz8);
        imageViewQuiz9 = findViewById(R.id.imageViewQuiz9);
        imageViewQuiz10 = findViewById(R.id.imageViewQuiz10);
        imageViewQuiz11 = findViewById(R.id.imageViewQuiz11);
        imageViewQuiz12 = findViewById(R.id.imageViewQuiz12);

        // Created once here and reused on every tap that needs a connectivity check.
        connectionDetector = new ConnectionDetector(this);
    }

    /**
     * Plays a tap sound when sound is enabled, then routes by button id. Levels 1 and 2 always
     * open GeneralGameDetailEasyActivity. Levels 3 to 12 open it only when their downloaded flag
     * is set; otherwise they show a no-connection dialog when offline or start the download
     * sequence when online.
     */
    @Override
    public void onClick(View v) {

        if (StartScreenActivity.PLAY_SOUND) {

            // Resets and releases the previous tap player before creating a new one, so rapid taps
            // do not pile up MediaPlayer instances. Each tap plays from a fresh player built from
            // the raw resource.
            if (mediaPlayerTapBtn != null) {
                mediaPlayerTapBtn.reset();
                mediaPlayerTapBtn.release();
            }
            mediaPlayerTapBtn = MediaPlayer.create(this, R.raw.tap_btn);
            mediaPlayerTapBtn.start();
        }

        switch (v.getId()) {

            // Levels 1 and 2 have no download flag and no lock, so a tap always starts the game
            // screen.
            case R.id.buttonQuizEasy:
                Intent intentQuiz1 = new Intent(this, GeneralGameDetailEasyActivity.class);
                // The game screen receives the level number as the int extra "level".
                intentQuiz1.putExtra("level", 1);
                startActivity(intentQuiz1);
                break;

            case R.id.buttonQuiz2:
                Intent intentQuiz2 = new Intent(this, GeneralGameDetailEasyActivity.class);
                intentQuiz2.putExtra("level", 2);
                startActivity(intentQuiz2);
                break;

            case R.id.buttonQuiz3:
                // The tag is set right before use because downloadNewLevelEasy identifies the
                // level from v.getTag(). Here v is this same button, since the case matched its
                // id. Without the tag, getTag would return null and the toString call below would
                // throw.
                buttonQuiz3.setTag("Button3");

                // Level already marked downloaded: open it straight away, with no connectivity
                // check.
                if (isLevel3EasyDownload) {

                    Intent intentQuiz3 = new Intent(this, GeneralGameDetailEasyActivity.class);
                    intentQuiz3.putExtra("level", 3);
                    startActivity(intentQuiz3);

                } else {

                    // Not downloaded and offline: show a dialog whose single button only dismisses
                    // it. The flag stays unset, so the next tap checks the connection again.
                    if (!connectionDetector.isConnected(this)) {

                        new CFAlertDialog.Builder(TypeOfGameEasyActivity.this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(
                                        getString(R.string.oki),
                                        -1, -1,
                                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                                        CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();
                                            }
                                        })
                                .show();

                    } else {

                        // Online: mark the level downloaded and run the progress dialog. The game
                        // screen is not opened from this tap; a later tap takes the downloaded
                        // branch above.
                        downloadNewLevelEasy(v.getTag().toString());
                    }
                }
                break;

            // Level 4 follows the same flow as level 3, keyed by the tag "Button4" and the level 4
            // flag.
            case R.id.buttonQuiz4:
                buttonQuiz4.setTag("Button4");

                if (isLevel4EasyDownload) {

                    // Only level 4 also sets its button to the play label here before opening. The
                    // other levels get that label from loadPrefEasy or downloadNewLevelEasy.
                    buttonQuiz4.setText(R.string.play_act_type);

                    Intent intentQuiz4 = new Intent(this, GeneralGameDetailEasyActivity.class);
                    intentQuiz4.putExtra("level", 4);
                    startActivity(intentQuiz4);

                } else {

                    if (!connectionDetector.isConnected(this)) {

                        new CFAlertDialog.Builder(TypeOfGameEasyActivity.this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(
                                        getString(R.string.ok),
                                        -1, -1,
                                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                                        CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();
                                            }
                                        })
                                .show();

                    } else {

                        downloadNewLevelEasy(v.getTag().toString());
                    }
                }
                break;

            // Same flow for level 5 with the tag "Button5"; the dialog button uses the ok string,
            // while level 3 uses oki.
            case R.id.buttonQuiz5:
                buttonQuiz5.setTag("Button5");

                if (isLevel5EasyDownload) {

                    Intent intentQuiz5 = new Intent(this, GeneralGameDetailEasyActivity.class);
                    intentQuiz5.putExtra("level", 5);
                    startActivity(intentQuiz5);
                } else {

                    if (!connectionDetector.isConnected(this)) {

                        new CFAlertDialog.Builder(TypeOfGameEasyActivity.this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(
                                        getString(R.string.ok),
                                        -1, -1,
                                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                                        CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();
                                            }
                                        })
                                .show();

                    } else {

                        downloadNewLevelEasy(v.getTag().toString());
                    }
                }
                break;

            // Same flow for level 6 with the tag "Button6".
            case R.id.buttonQuiz6:
                buttonQuiz6.setTag("Button6");

                if (isLevel6EasyDownload) {

                    Intent intentQuiz6 = new Intent(this, GeneralGameDetailEasyActivity.class);
                    intentQuiz6.putExtra("level", 6);
                    startActivity(intentQuiz6);

                } else {

                    if (!connectionDetector.isConnected(this)) {

                        new CFAlertDialog.Builder(TypeOfGameEasyActivity.this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(
                                        getString(R.string.ok),
                                        -1, -1,
                                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                                        CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();
                                            }
                                        })
                                .show();

                    } else {

                        downloadNewLevelEasy(v.getTag().toString());
                    }
                }
                break;

            // Same flow for level 7 with the tag "Button7". Level 7 is the last level that also
            // has an achievement flag in newQuizBeenUnlock.
            case R.id.buttonQuiz7:
                buttonQuiz7.setTag("Button7");

                if (isLevel7EasyDownload) {

                    Intent intentQuiz7 = new Intent(this, GeneralGameDetailEasyActivity.class);
                    intentQuiz7.putExtra("level", 7);
                    startActivity(intentQuiz7);
                } else {

                    if (!connectionDetector.isConnected(this)) {

                        new CFAlertDialog.Builder(TypeOfGameEasyActivity.this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(
                                        getString(R.string.ok),
                                        -1, -1,
                                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                                        CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();
                                            }
                                        })
                                .show();

                    } else {

                        downloadNewLevelEasy(v.getTag().toString());
                    }
                }
                break;

            // Same flow for level 8 with the tag "Button8".
            case R.id.buttonQuiz8:
                buttonQuiz8.setTag("Button8");
                if (isLevel8EasyDownload) {

                    Intent intentQuiz8 = new Intent(this, GeneralGameDetailEasyActivity.class);
                    intentQuiz8.putExtra("level", 8);
                    startActivity(intentQuiz8);
                } else {

                    if (!connectionDetector.isConnected(this)) {

                        new CFAlertDialog.Builder(TypeOfGameEasyActivity.this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(
                                        getString(R.string.ok),
                                        -1, -1,
                                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                                        CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();
                                            }
                                        })
                                .show();

                    } else {

                        downloadNewLevelEasy(v.getTag().toString());
                    }
                }
                break;

            // Same flow for level 9 with the tag "Button9".
            case R.id.buttonQuiz9:

                buttonQuiz9.setTag("Button9");

                if (isLevel9EasyDownload) {

                    Intent intentQuiz9 = new Intent(this, GeneralGameDetailEasyActivity.class);
                    intentQuiz9.putExtra("level", 9);
                    startActivity(intentQuiz9);
                } else {

                    if (!connectionDetector.isConnected(this)) {

                        new CFAlertDialog.Builder(TypeOfGameEasyActivity.this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(
                                        getString(R.string.ok),
                                        -1, -1,
                                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                                        CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();
                                            }
                                        })
                                .show();

                    } else {

                        downloadNewLevelEasy(v.getTag().toString());
                    }
                }
                break;

            // Same flow for level 10 with the tag "Button10".
            case R.id.buttonQuiz10:

                buttonQuiz10.setTag("Button10");

                if (isLevel10EasyDownload) {

                    Intent intentQuiz10 = new Intent(this, GeneralGameDetailEasyActivity.class);
                    intentQuiz10.putExtra("level", 10);
                    startActivity(intentQuiz10);
                } else {

                    if (!connectionDetector.isConnected(this)) {

                        new CFAlertDialog.Builder(TypeOfGameEasyActivity.this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(
                                        getString(R.string.ok),
                                        -1, -1,
                                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                                        CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();
                                            }
                                        })
                                .show();

                    } else {

                        downloadNewLevelEasy(v.getTag().toString());
                    }
                }
                break;

            // Same flow for level 11 with the tag "Button11".
            case R.id.buttonQuiz11:

                buttonQuiz11.setTag("Button11");

                if (isLevel11EasyDownload) {

                    Intent intentQuiz11 = new Intent(this, GeneralGameDetailEasyActivity.class);
                    intentQuiz11.putExtra("level", 11);
                    startActivity(intentQuiz11);
                } else {

                    if (!connectionDetector.isConnected(this)) {

                        new CFAlertDialog.Builder(TypeOfGameEasyActivity.this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(
                                        getString(R.string.ok),
                                        -1, -1,
                                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                                        CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();
                                            }
                                        })
                                .show();

                    } else {

                        downloadNewLevelEasy(v.getTag().toString());
                    }
                }
                break;

            // Same flow for level 12 with the tag "Button12", the last level row.
            case R.id.buttonQuiz12:

                buttonQuiz12.setTag("Button12");

                if (isLevel12EasyDownload) {

                    Intent intentQuiz12 = new Intent(this, GeneralGameDetailEasyActivity.class);
                    intentQuiz12.putExtra("level", 12);
                    startActivity(intentQuiz12);
                } else {

                    if (!connectionDetector.isConnected(this)) {

                        new CFAlertDialog.Builder(TypeOfGameEasyActivity.this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.no_interntet_connection)
                                .setMessage(R.string.connect_to_the_network_new_level)
                                .addButton(
                                        getString(R.string.ok),
                                        -1, -1,
                                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                                        CFAlertDialog.CFAlertActionAlignment.END,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();
                                            }
                                        })
                                .show();

                    } else {

                        downloadNewLevelEasy(v.getTag().toString());
                    }
                }
                break;
        }
    }

    /**
     * Takes the tag of the tapped button ("Button3" to "Button12", compared ignoring case) and
     * marks that level downloaded at once, before the dialog runs. If the screen is paused
     * mid-dialog, savePrefEasy therefore already stores the flag as true. A tag that matches no
     * branch sets no flag, but the dialog is still shown.
     */
    private void downloadNewLevelEasy(String typeOfButton) {

        // Each branch sets one static flag and gives the matching button the play label. The flag
        // reaches the preference file only on the next onPause.
        if (typeOfButton.equalsIgnoreCase("Button3")) {

            isLevel3EasyDownload = true;
            buttonQuiz3.setText(getString(R.string.play_act_type));
        } else if (typeOfButton.equalsIgnoreCase("Button4")) {

            isLevel4EasyDownload = true;
            buttonQuiz4.setText(getString(R.string.play_act_type));
        } else if (typeOfButton.equalsIgnoreCase("Button5")) {

            isLevel5EasyDownload = true;
            buttonQuiz5.setText(getString(R.string.play_act_type));
        } else if (typeOfButton.equalsIgnoreCase("Button6")) {

            isLevel6EasyDownload = true;
            buttonQuiz6.setText(getString(R.string.play_act_type));
        } else if (typeOfButton.equalsIgnoreCase("Button7")) {

            isLevel7EasyDownload = true;
            buttonQuiz7.setText(getString(R.string.play_act_type));
        } else if (typeOfButton.equalsIgnoreCase("Button8")) {

            isLevel8EasyDownload = true;
            buttonQuiz8.setText(getString(R.string.play_act_type));
        } else if (typeOfButton.equalsIgnoreCase("Button9")) {

            isLevel9EasyDownload = true;
            buttonQuiz9.setText(getString(R.string.play_act_type));
        } else if (typeOfButton.equalsIgnoreCase("Button10")) {

            isLevel10EasyDownload = true;
            buttonQuiz10.setText(getString(R.string.play_act_type));
        } else if (typeOfButton.equalsIgnoreCase("Button11")) {

            isLevel11EasyDownload = true;
            buttonQuiz11.setText(getString(R.string.play_act_type));
        } else if (typeOfButton.equalsIgnoreCase("Button12")) {

            isLevel12EasyDownload = true;
            buttonQuiz12.setText(getString(R.string.play_act_type));
        }

        // Simulated download: the dialog fills step by step and then closes
        final Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Runs on the main thread, because the Handler was created there with its default
                // looper. Each message from the worker adds one step to the dialog.
                progressDialog.incrementProgressBy(1);
            }
        };

        // A new dialog on each run, with a maximum of 30 steps. It is not cancelable, so the user
        // waits it out; at one step every 200 ms the run takes about 6 seconds.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(30);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setTitle(R.string.downloadEd);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();

        // The worker thread only paces the steps and posts each increment through the handler.
        new Thread(new Runnable() {

            @Override
            public void run() {

                try {

                    // Each pass sleeps 200 ms and posts one increment. The read of the progress
                    // can trail the posted messages by one, so the loop keeps passing until it
                    // reads a progress equal to the maximum of 30; that pass dismisses the dialog
                    // and leaves the loop.
                    while (progressDialog.getProgress() <= progressDialog.getMax()) {

                        // Sleep for 200 milliseconds to show the progress slowly.
                        Thread.sleep(200);

                        handler.sendMessage(handler.obtainMessage());

                        if (progressDialog.getProgress() == progressDialog.getMax()) {

                            progressDialog.dismiss();
                            break;
                        }
                    }
                } catch (Exception e) {

                    // An interrupt or any other failure ends the pacing loop with a printed stack
                    // trace. The level flag was already set before the thread started, so it stays
                    // set.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Persists the flags every time the screen leaves the foreground, including flags set by a
     * download started on this screen.
     */
    @Override
    public void onPause() {
        super.onPause();

        savePrefEasy();
    }

    /**
     * Adds nothing beyond the default stop handling; saving is done in onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Writes all ten downloaded flags and all five achievement flags into the preference file.
     * apply updates the in-memory preferences at once and writes them to disk asynchronously.
     */
    public void savePrefEasy() {

        SharedPreferences preferences = getSharedPreferences(PREFS_NAME_TYPE_EASY, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean(IS_LEVEL_3_DOWNLOAD, isLevel3EasyDownload);
        editor.putBoolean(IS_LEVEL_4_DOWNLOAD, isLevel4EasyDownload);
        editor.putBoolean(IS_LEVEL_5_DOWNLOAD, isLevel5EasyDownload);
        editor.putBoolean(IS_LEVEL_6_DOWNLOAD, isLevel6EasyDownload);
        editor.putBoolean(IS_LEVEL_7_DOWNLOAD, isLevel7EasyDownload);
        editor.putBoolean(IS_LEVEL_8_DOWNLOAD, isLevel8EasyDownload);
        editor.putBoolean(IS_LEVEL_9_DOWNLOAD, isLevel9EasyDownload);
        editor.putBoolean(IS_LEVEL_10_DOWNLOAD, isLevel10EasyDownload);
        editor.putBoolean(IS_LEVEL_11_DOWNLOAD, isLevel11EasyDownload);
        editor.putBoolean(IS_LEVEL_12_DOWNLOAD, isLevel12EasyDownload);

        editor.putBoolean(SAVE_UNLOCK_3_LEVEL, saveUnlock3Level);
        editor.putBoolean(SAVE_UNLOCK_4_LEVEL, saveUnlock4Level);
        editor.putBoolean(SAVE_UNLOCK_5_LEVEL, saveUnlock5Level);
        editor.putBoolean(SAVE_UNLOCK_6_LEVEL, saveUnlock6Level);
        editor.putBoolean(SAVE_UNLOCK_7_LEVEL, saveUnlock7Level);

        editor.apply();
    }

    /**
     * Restores the flags and gives each already downloaded level button the play label. A missing
     * key falls back to the current static value, so a value set earlier in this process survives
     * when the file lacks the key. It is called from onResume after onCreate has bound the
     * buttons, which the setText calls need.
     */
    public void loadPrefEasy() {

        SharedPreferences preferences = getSharedPreferences(PREFS_NAME_TYPE_EASY, MODE_PRIVATE);

        isLevel3EasyDownload = preferences.getBoolean(IS_LEVEL_3_DOWNLOAD, isLevel3EasyDownload);
        isLevel4EasyDownload = preferences.getBoolean(IS_LEVEL_4_DOWNLOAD, isLevel4EasyDownload);
        isLevel5EasyDownload = preferences.getBoolean(IS_LEVEL_5_DOWNLOAD, isLevel5EasyDownload);
        isLevel6EasyDownload = preferences.getBoolean(IS_LEVEL_6_DOWNLOAD, isLevel6EasyDownload);
        isLevel7EasyDownload = preferences.getBoolean(IS_LEVEL_7_DOWNLOAD, isLevel7EasyDownload);
        isLevel8EasyDownload = preferences.getBoolean(IS_LEVEL_8_DOWNLOAD, isLevel8EasyDownload);
        isLevel9EasyDownload = preferences.getBoolean(IS_LEVEL_9_DOWNLOAD, isLevel9EasyDownload);
        isLevel10EasyDownload = preferences.getBoolean(IS_LEVEL_10_DOWNLOAD, isLevel10EasyDownload);
        isLevel11EasyDownload = preferences.getBoolean(IS_LEVEL_11_DOWNLOAD, isLevel11EasyDownload);
        isLevel12EasyDownload = preferences.getBoolean(IS_LEVEL_12_DOWNLOAD, isLevel12EasyDownload);

        // Buttons of levels that are not yet downloaded keep their layout label.
        if (isLevel3EasyDownload) {

            buttonQuiz3.setText(getString(R.string.play_act_type));
        }

        if (isLevel4EasyDownload) {

            buttonQuiz4.setText(getString(R.string.play_act_type));
        }

        if (isLevel5EasyDownload) {

            buttonQuiz5.setText(getString(R.string.play_act_type));
        }

        if (isLevel6EasyDownload) {

            buttonQuiz6.setText(getString(R.string.play_act_type));
        }

        if (isLevel7EasyDownload) {

            buttonQuiz7.setText(getString(R.string.play_act_type));
        }

        if (isLevel8EasyDownload) {

            buttonQuiz8.setText(getString(R.string.play_act_type));
        }

        if (isLevel9EasyDownload) {

            buttonQuiz9.setText(getString(R.string.play_act_type));
        }

        if (isLevel10EasyDownload) {

            buttonQuiz10.setText(getString(R.string.play_act_type));
        }

        if (isLevel11EasyDownload) {

            buttonQuiz11.setText(getString(R.string.play_act_type));
        }

        if (isLevel12EasyDownload) {

            buttonQuiz12.setText(getString(R.string.play_act_type));
        }

        // The achievement flags are restored after the labels. They default to true, which means
        // the step has not been sent yet.
        saveUnlock3Level = preferences.getBoolean(SAVE_UNLOCK_3_LEVEL, saveUnlock3Level);
        saveUnlock4Level = preferences.getBoolean(SAVE_UNLOCK_4_LEVEL, saveUnlock4Level);
        saveUnlock5Level = preferences.getBoolean(SAVE_UNLOCK_5_LEVEL, saveUnlock5Level);
        saveUnlock6Level = preferences.getBoolean(SAVE_UNLOCK_6_LEVEL, saveUnlock6Level);
        saveUnlock7Level = preferences.getBoolean(SAVE_UNLOCK_7_LEVEL, saveUnlock7Level);
    }

    /**
     * Rebuilds the screen each time it returns to the foreground: flags first, then the ad flag,
     * then the two background tasks. Solved counts and the unlock state can change while the game
     * screen is open, so they are recomputed here rather than in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadPrefEasy();
        loadPrefTypeEasy();
        // Both AsyncTasks are started back to back. With the default serial executor the results
        // task runs before the unlock task.
        showResultSolved();
        newQuizBeenUnlock();
    }

    private void loadPrefTypeEasy() {
        // Reads the ad flag from the "show_ads" file. When the key is missing,
        // ShopActivity.showAds supplies the default.
        SharedPreferences sharedPrefShowAds = getSharedPreferences("show_ads", MODE_PRIVATE);

        czyWyswietlacReklamyTypeEasy = sharedPrefShowAds.getBoolean("show_ads_or_no", ShopActivity.showAds);
    }

    /**
     * Unlocks levels 3 to 12 against the stored solved count: level n needs 24 × (n − 1) solved
     * quizzes, so level 3 needs 48 and level 12 needs 264. A locked level shows how many quizzes
     * remain. Levels 3 to 7 each send one achievement step the first time they are seen unlocked
     * while a client is present.
     */
    @SuppressLint("StaticFieldLeak")
    private void newQuizBeenUnlock() {

        new AsyncTask<Void, Integer, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                // The count comes from the "preferences" file, with
                // GameActivity.howManyQuizesEasySolved as the default when the key is absent. The
                // read happens off the UI thread.
                SharedPreferences sharedPrefHowMany = getSharedPreferences("preferences",
                        MODE_PRIVATE);

                howManySolvedEasy =
                        sharedPrefHowMany.getInt("how_many_quizes_easy_solved",
                                GameActivity.howManyQuizesEasySolved);

                // Hands control to onProgressUpdate on the UI thread, where views may be changed.
                // The published value is not used there; the field is read instead.
                publishProgress(howManySolvedEasy);

                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... valueHowManySolved) {

                // Every lock overlay gets the lock drawable at 200 × 200 before the thresholds
                // decide which ones to hide, so each level that stays locked shows it.
                Picasso.get()
                        .load(R.drawable.v1_lock_levels_easy)
                        .resize(200, 200)
                        .into(imageViewLevel3Lock);

                Picasso.get()
                        .load(R.drawable.v1_lock_levels_easy)
                        .resize(200, 200)
                        .into(imageViewLevel4Lock);

                Picasso.get()
                        .load(R.drawable.v1_lock_levels_easy)
                        .resize(200, 200)
                        .into(imageViewLevel5Lock);

                Picasso.get()
                        .load(R.drawable.v1_lock_levels_easy)
                        .resize(200, 200)
                        .into(imageViewLevel6Lock);

                Picasso.get()
                        .load(R.drawable.v1_lock_levels_easy)
                        .resize(200, 200)
                        .into(imageViewLevel7Lock);

                Picasso.get()
                        .load(R.drawable.v1_lock_levels_easy)
                        .resize(200, 200)
                        .into(imageViewLevel8Lock);

                Picasso.get()
                        .load(R.drawable.v1_lock_levels_easy)
                        .resize(200, 200)
                        .into(imageViewLevel9Lock);

                Picasso.get()
                        .load(R.drawable.v1_lock_levels_easy)
                        .resize(200, 200)
                        .into(imageViewLevel10Lock);

                Picasso.get()
                        .load(R.drawable.v1_lock_levels_easy)
                        .resize(200, 200)
                        .into(imageViewLevel11Lock);

                Picasso.get()
                        .load(R.drawable.v1_lock_levels_easy)
                        .resize(200, 200)
                        .into(imageViewLevel12Lock);

                // Worked example: with 50 solved, level 3 (threshold 48) unlocks and hides its
                // lock and hint. Level 4's hint reads the solve_logos text, then 72 − 50 = 22,
                // then the logos_to_unlock text.
                if (howManySolvedEasy >= 48) {

                    // Unlocking hides the lock and hint and shows the button and percent text for
                    // that row.
                    imageViewLevel3Lock.setVisibility(View.INVISIBLE);
                    buttonQuiz3.setVisibility(View.VISIBLE);
                    textViewPercent3.setVisibility(View.VISIBLE);
                    textViewUnlock3.setVisibility(View.INVISIBLE);

                    // The step is sent once: the flag is cleared only after an increment call with
                    // a non-null client, and savePrefEasy persists it on the next pause.
                    if (saveUnlock3Level) {

                        if (achievementsClientTypeEasy != null) {

                            // Levels 3 to 7 all increment the same achievement id by 1. Reaching
                            // 144 solved on a signed-in device therefore adds five steps in total,
                            // whether they arrive over several resumes or in a single one.
                            achievementsClientTypeEasy.increment(
                                    getString(R.string.achievement_unlock_5_levels_from_easy),
                                    1);

                            saveUnlock3Level = false;
                        }
                    }
                } else {

                    // The hint joins two string resources around the remaining count with single
                    // spaces. At 0 solved, level 3's hint shows 48.
                    String text = getString(R.string.solve_logos) + " "
                            + (48 - howManySolvedEasy) + " " + getString(R.string.logos_to_unlock);

                    textViewUnlock3.setText(text);
                }

                // Level 4 uses the same pattern with threshold 72.
                if (howManySolvedEasy >= 72) {

                    imageViewLevel4Lock.setVisibility(View.INVISIBLE);
                    buttonQuiz4.setVisibility(View.VISIBLE);
                    textViewPercent4.setVisibility(View.VISIBLE);
                    textViewUnlock4.setVisibility(View.INVISIBLE);

                    if (saveUnlock4Level) {

                        if (achievementsClientTypeEasy != null) {

                            achievementsClientTypeEasy.increment(
                                    getString(R.string.achievement_unlock_5_levels_from_easy),
                                    1);

                            saveUnlock4Level = false;
                        }
                    }
                } else {

                    String text = getString(R.string.solve_logos) + " "
                            + (72 - howManySolvedEasy) + " " + getString(R.string.logos_to_unlock);

                    textViewUnlock4.setText(text);
                }

                // Level 5 uses threshold 96.
                if (howManySolvedEasy >= 96) {

                    imageViewLevel5Lock.setVisibility(View.INVISIBLE);
                    buttonQuiz5.setVisibility(View.VISIBLE);
                    textViewPercent5.setVisibility(View.VISIBLE);
                    textViewUnlock5.setVisibility(View.INVISIBLE);

                    if (saveUnlock5Level) {

                        if (achievementsClientTypeEasy != null) {

                            achievementsClientTypeEasy.increment(
                                    getString(R.string.achievement_unlock_5_levels_from_easy),
                                    1);

                            saveUnlock5Level = false;
                        }
                    }
                } else {

                    String text = getString(R.string.solve_logos) + " "
                            + (96 - howManySolvedEasy) + " " + getString(R.string.logos_to_unlock);

                    textViewUnlock5.setText(text);
                }

                // Level 6 uses threshold 120.
                if (howManySolvedEasy >= 120) {

                    imageViewLevel6Lock.setVisibility(View.INVISIBLE);
                    buttonQuiz6.setVisibility(View.VISIBLE);
                    textViewPercent6.setVisibility(View.VISIBLE);
                    textViewUnlock6.setVisibility(View.INVISIBLE);

                    if (saveUnlock6Level) {

                        if (achievementsClientTypeEasy != null) {

                            achievementsClientTypeEasy.increment(
                                    getString(R.string.achievement_unlock_5_levels_from_easy),
                                    1);

                            saveUnlock6Level = false;
                        }
                    }
                } else {

                    String text = getString(R.string.solve_logos) + " "
                            + (120 - howManySolvedEasy) + " " + getString(R.string.logos_to_unlock);

                    textViewUnlock6.setText(text);
                }

                // Level 7 uses threshold 144, the last threshold tied to an achievement step.
                if (howManySolvedEasy >= 144) {

                    imageViewLevel7Lock.setVisibility(View.INVISIBLE);
                    buttonQuiz7.setVisibility(View.VISIBLE);
                    textViewPercent7.setVisibility(View.VISIBLE);
                    textViewUnlock7.setVisibility(View.INVISIBLE);

                    if (saveUnlock7Level) {

                        if (achievementsClientTypeEasy != null) {

                            achievementsClientTypeEasy.increment(
                                    getString(R.string.achievement_unlock_5_levels_from_easy),
                                    1);

                            saveUnlock7Level = false;
                        }
                    }
                } else {

                    String text = getString(R.string.solve_logos) + " "
                            + (144 - howManySolvedEasy) + " " + getString(R.string.logos_to_unlock);

                    textViewUnlock7.setText(text);
                }

                // Levels 8 to 12 unlock the same way at 168, 192, 216, 240 and 264, but send no
                // achievement step and have no persisted one-time flag.
                if (howManySolvedEasy >= 168) {

                    imageViewLevel8Lock.setVisibility(View.INVISIBLE);
                    buttonQuiz8.setVisibility(View.VISIBLE);
                    textViewPercent8.setVisibility(View.VISIBLE);
                    textViewUnlock8.setVisibility(View.INVISIBLE);
                } else {

                    String text = getString(R.string.solve_logos) + " "
                            + (168 - howManySolvedEasy) + " " + getString(R.string.logos_to_unlock);

                    textViewUnlock8.setText(text);
                }

                if (howManySolvedEasy >= 192) {

                    imageViewLevel9Lock.setVisibility(View.INVISIBLE);
                    buttonQuiz9.setVisibility(View.VISIBLE);
                    textViewPercent9.setVisibility(View.VISIBLE);
                    textViewUnlock9.setVisibility(View.INVISIBLE);
                } else {

                    String text = getString(R.string.solve_logos) + " "
                            + (192 - howManySolvedEasy) + " " + getString(R.string.logos_to_unlock);

                    textViewUnlock9.setText(text);
                }

                if (howManySolvedEasy >= 216) {

                    imageViewLevel10Lock.setVisibility(View.INVISIBLE);
                    buttonQuiz10.setVisibility(View.VISIBLE);
                    textViewPercent10.setVisibility(View.VISIBLE);
                    textViewUnlock10.setVisibility(View.INVISIBLE);
                } else {

                    String text = getString(R.string.solve_logos) + " "
                            + (216 - howManySolvedEasy) + " " + getString(R.string.logos_to_unlock);

                    textViewUnlock10.setText(text);
                }

                if (howManySolvedEasy >= 240) {

                    imageViewLevel11Lock.setVisibility(View.INVISIBLE);
                    buttonQuiz11.setVisibility(View.VISIBLE);
                    textViewPercent11.setVisibility(View.VISIBLE);
                    textViewUnlock11.setVisibility(View.INVISIBLE);
                } else {

                    String text = getString(R.string.solve_logos) + " "
                            + (240 - howManySolvedEasy) + " " + getString(R.string.logos_to_unlock);

                    textViewUnlock11.setText(text);
                }

                // The last threshold, 264 = 24 × 11, is for level 12; with 250 solved its hint
                // shows 14.
                if (howManySolvedEasy >= 264) {

                    imageViewLevel12Lock.setVisibility(View.INVISIBLE);
                    buttonQuiz12.setVisibility(View.VISIBLE);
                    textViewPercent12.setVisibility(View.VISIBLE);
                    textViewUnlock12.setVisibility(View.INVISIBLE);
                } else {

                    String text = getString(R.string.solve_logos) + " "
                            + (264 - howManySolvedEasy) + " " + getString(R.string.logos_to_unlock);

                    textViewUnlock12.setText(text);
                }
            }
        }.execute();
    }

    /**
     * Counts solved quizzes per level in the easy Realm database on a background thread and shows
     * each as "n/30", a bar percentage and a percent text. Level k covers quiz ids 30 × (k − 1) +
     * 1 to 30 × k inclusive, so level 2 is ids 31 to 60 and level 12 is ids 331 to 360. Level
     * images are loaded after all counting is done.
     */
    @SuppressLint("StaticFieldLeak")
    private void showResultSolved() {

        new AsyncTask<Void, Integer, Void>() {

            // Per-level counters owned by this one task instance. They are written on the worker
            // thread and read in onProgressUpdate on the UI thread.
            int sumLvl1;
            int sumLvl2;
            int sumLvl3;
            int sumLvl4;
            int sumLvl5;
            int sumLvl6;
            int sumLvl7;
            int sumLvl8;
            int sumLvl9;
            int sumLvl10;
            int sumLvl11;
            int sumLvl12;

            @Override
            protected void onPreExecute() {
                // Reset on the UI thread before doInBackground starts, so each run counts from
                // zero.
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

                // The Realm instance is opened on the worker thread with the easy configuration
                // and is used only on that thread until it is closed below.
                realm = Realm.getInstance(MyApplication.configEasy);

                try {
                    // between is inclusive at both ends. A record adds to the sum only when
                    // getSolved() is exactly 1, and then it adds 1, so the sum equals the number
                    // of solved records in the block. An empty block leaves the sum at 0.
                    realmResults = realm.where(Quiz.class).between("id", 1, 30).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl1 = sumLvl1 + realmResults.get(i).getSolved();
                        }
                    }
                    // Each publish triggers a refresh of all twelve rows from the counters. Rows
                    // whose block has not been counted yet still show 0, and the last publish
                    // shows every count.
                    publishProgress(sumLvl1);
                } catch (Exception e) {
                    // A failing query skips only its own level's publish; that counter keeps
                    // whatever value it had reached. Log.d receives the exception message.
                    Log.d("RealmError", e.getMessage());
                }
                try {
                    // Level 2: ids 31 to 60.
                    realmResults = realm.where(Quiz.class).between("id", 31, 60).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl2 = sumLvl2 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl2);
                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }
                try {
                    realmResults = realm.where(Quiz.class).between("id", 61, 90).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl3 = sumLvl3 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl3);
                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }
                try {
                    // Level 4: ids 91 to 120. The blocks continue in steps of 30 up to level 12.
                    realmResults = realm.where(Quiz.class).between("id", 91, 120).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl4 = sumLvl4 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl4);
                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }
                try {
                    realmResults = realm.where(Quiz.class).between("id", 121, 150).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl5 = sumLvl5 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl5);
                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }
                try {
                    realmResults = realm.where(Quiz.class).between("id", 151, 180).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl6 = sumLvl6 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl6);
                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }
                try {
                    realmResults = realm.where(Quiz.class).between("id", 181, 210).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl7 = sumLvl7 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl7);
                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }
                try {
                    realmResults = realm.where(Quiz.class).between("id", 211, 240).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl8 = sumLvl8 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl8);
                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }
                try {
                    realmResults = realm.where(Quiz.class).between("id", 241, 270).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl9 = sumLvl9 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl9);
                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }
                try {
                    realmResults = realm.where(Quiz.class).between("id", 271, 300).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl10 = sumLvl10 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl10);
                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }
                try {
                    realmResults = realm.where(Quiz.class).between("id", 301, 330).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl11 = sumLvl11 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl11);
                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }
                try {
                    // Level 12: ids 331 to 360, the last block. Its publish leads to the final and
                    // complete refresh of the rows.
                    realmResults = realm.where(Quiz.class).between("id", 331, 360).findAll();
                    for (int i = 0; i < realmResults.size(); i++) {
                        if (realmResults.get(i).getSolved() == 1) {
                            sumLvl12 = sumLvl12 + realmResults.get(i).getSolved();
                        }
                    }
                    publishProgress(sumLvl12);
                } catch (Exception e) {
                    Log.d("RealmError", e.getMessage());
                }

                // Closed once after all twelve blocks, on the thread that opened it. Only the int
                // counters are used after this point.
                if (realm != null) {
                    realm.close();
                }

                return null;
            }

            // Refreshes every row on each call, whichever level was just published, because it
            // reads the counter fields rather than the published values.
            @Override
            protected void onProgressUpdate(Integer... values) {

                textViewResultLvl1.setText(sumLvl1 + "/" + allQuiz);

                // Float division keeps the fraction until the cast truncates it. For example, 10
                // solved gives 10/30 × 100 ≈ 33.3, shown as 33; 15 gives 50; 30 gives 100.
                int percentage1 = (int) (((float) sumLvl1 / allQuiz) * 100);

                progressBar1.setProgress(percentage1);

                textViewPercent1.setText(percentage1 + "%");

                // A level counts as complete only when the text reads exactly "100%", which for
                // allQuiz of 30 means a count of 30. The bar is then set to 100, and the button
                // gets the complete_level label in place of the play or layout label.
                if (textViewPercent1.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar1.setProgress(100);
                    buttonQuiz1.setText(getString(R.string.complete_level));
                }

                // Level 2 repeats the same steps with sumLvl2; each later row does the same with
                // its own counter.
                textViewResultLvl2.setText(sumLvl2 + "/" + allQuiz);

                int percentage2 = (int) (((float) sumLvl2 / allQuiz) * 100);

                progressBar2.setProgress(percentage2);

                textViewPercent2.setText(percentage2 + "%");

                if (textViewPercent2.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar2.setProgress(100);
                    buttonQuiz2.setText(getString(R.string.complete_level));
                }

                // Level 3 repeats the steps. Its button may carry the play label from loadPrefEasy
                // until the row reaches 100%.
                textViewResultLvl3.setText(sumLvl3 + "/" + allQuiz);

                int percentage3 = (int) (((float) sumLvl3 / allQuiz) * 100);

                progressBar3.setProgress(percentage3);

                textViewPercent3.setText(percentage3 + "%");

                if (textViewPercent3.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar3.setProgress(100);
                    buttonQuiz3.setText(getString(R.string.complete_level));
                }

                textViewResultLvl4.setText(sumLvl4 + "/" + allQuiz);

                int percentage4 = (int) (((float) sumLvl4 / allQuiz) * 100);

                progressBar4.setProgress(percentage4);

                textViewPercent4.setText(percentage4 + "%");

                if (textViewPercent4.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar4.setProgress(100);
                    buttonQuiz4.setText(getString(R.string.complete_level));
                }

                textViewResultLvl5.setText(sumLvl5 + "/" + allQuiz);

                int percentage5 = (int) (((float) sumLvl5 / allQuiz) * 100);

                progressBar5.setProgress(percentage5);

                textViewPercent5.setText(percentage5 + "%");

                if (textViewPercent5.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar5.setProgress(100);
                    buttonQuiz5.setText(getString(R.string.complete_level));
                }

                textViewResultLvl6.setText(sumLvl6 + "/" + allQuiz);

                int percentage6 = (int) (((float) sumLvl6 / allQuiz) * 100);

                progressBar6.setProgress(percentage6);

                textViewPercent6.setText(percentage6 + "%");

                if (textViewPercent6.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar6.setProgress(100);
                    buttonQuiz6.setText(getString(R.string.complete_level));
                }

                textViewResultLvl7.setText(sumLvl7 + "/" + allQuiz);

                int percentage7 = (int) (((float) sumLvl7 / allQuiz) * 100);

                progressBar7.setProgress(percentage7);

                textViewPercent7.setText(percentage7 + "%");

                if (textViewPercent7.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar7.setProgress(100);
                    buttonQuiz7.setText(getString(R.string.complete_level));
                }

                textViewResultLvl8.setText(sumLvl8 + "/" + allQuiz);

                int percentage8 = (int) (((float) sumLvl8 / allQuiz) * 100);

                progressBar8.setProgress(percentage8);

                textViewPercent8.setText(percentage8 + "%");

                if (textViewPercent8.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar8.setProgress(100);
                    buttonQuiz8.setText(getString(R.string.complete_level));
                }

                textViewResultLvl9.setText(sumLvl9 + "/" + allQuiz);

                int percentage9 = (int) (((float) sumLvl9 / allQuiz) * 100);

                progressBar9.setProgress(percentage9);

                textViewPercent9.setText(percentage9 + "%");

                if (textViewPercent9.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar9.setProgress(100);
                    buttonQuiz9.setText(getString(R.string.complete_level));
                }

                textViewResultLvl10.setText(sumLvl10 + "/" + allQuiz);

                int percentage10 = (int) (((float) sumLvl10 / allQuiz) * 100);

                progressBar10.setProgress(percentage10);

                textViewPercent10.setText(percentage10 + "%");

                if (textViewPercent10.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar10.setProgress(100);
                    buttonQuiz10.setText(getString(R.string.complete_level));
                }

                textViewResultLvl11.setText(sumLvl11 + "/" + allQuiz);

                int percentage11 = (int) (((float) sumLvl11 / allQuiz) * 100);

                progressBar11.setProgress(percentage11);

                textViewPercent11.setText(percentage11 + "%");

                if (textViewPercent11.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar11.setProgress(100);
                    buttonQuiz11.setText(getString(R.string.complete_level));
                }

                // Level 12 is the last row refreshed on each call.
                textViewResultLvl12.setText(sumLvl12 + "/" + allQuiz);

                int percentage12 = (int) (((float) sumLvl12 / allQuiz) * 100);

                progressBar12.setProgress(percentage12);

                textViewPercent12.setText(percentage12 + "%");

                if (textViewPercent12.getText().toString().equalsIgnoreCase("100%")) {
                    progressBar12.setProgress(100);
                    buttonQuiz12.setText(getString(R.string.complete_level));
                }
            }

            // Runs on the UI thread after counting finishes and loads all twelve level images at
            // 200 × 200 through Picasso.
            @Override
            protected void onPostExecute(Void aVoid) {

                Picasso.get()
                        .load(R.drawable.v1_easy_lvl1)
                        .resize(200, 200)
                        .into(imageViewQuiz1);
                Picasso.get()
                        .load(R.drawable.v1_easy_lvl2)
                        .resize(200, 200)
                        .into(imageViewQuiz2);
                Picasso.get()
                        .load(R.drawable.v1_easy_lvl3)
                        .resize(200, 200)
                        .into(imageViewQuiz3);
                Picasso.get()
                        .load(R.drawable.v1_easy_lvl4)
                        .resize(200, 200)
                        .into(imageViewQuiz4);
                Picasso.get()
                        .load(R.drawable.v1_easy_lvl5)
                        .resize(200, 200)
                        .into(imageViewQuiz5);
                Picasso.get()
                        .load(R.drawable.v1_easy_lvl6)
                        .resize(200, 200)
                        .into(imageViewQuiz6);
                Picasso.get()
                        .load(R.drawable.v1_easy_lvl7)
                        .resize(200, 200)
                        .into(imageViewQuiz7);
                Picasso.get()
                        .load(R.drawable.v1_easy_lvl8)
                        .resize(200, 200)
                        .into(imageViewQuiz8);
                Picasso.get()
                        .load(R.drawable.v1_easy_lvl9)
                        .resize(200, 200)
                        .into(imageViewQuiz9);
                Picasso.get()
                        .load(R.drawable.v1_easy_lvl10)
                        .resize(200, 200)
                        .into(imageViewQuiz10);
                Picasso.get()
                        .load(R.drawable.v1_easy_lvl11)
                        .resize(200, 200)
                        .into(imageViewQuiz11);
                Picasso.get()
                        .load(R.drawable.v1_easy_lvl12)
                        .resize(200, 200)
                        .into(imageViewQuiz12);
            }
        }.execute();
    }

    /**
     * Closes what this screen created: any running progress dialog and the tap sound player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running is closed with the screen, so its window does not outlive it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Releases the tap player left from the last tap, if there was one.
        if (mediaPlayerTapBtn != null) {
            mediaPlayerTapBtn.release();
        }
    }
}
