/*
 * Runs one screen of a guess-the-logo word game. The first quiz comes from the launching intent
 * and later ones from a Realm store chosen by pack. Each unsolved quiz gets a grid of blank answer
 * slots and a grid of at least 14 shuffled letter tiles. Hints fill one slot each, and the slide
 * buttons step the quiz id by one. A completed answer is saved as solved, earns points and hints,
 * and goes to newLevelisUnlock, which may show level or pack dialogs or an ad before moving on.
 * Progress lives in static fields saved to shared preferences, with Play Games, Facebook sharing
 * and looping sound added on top.
 */
package easygame.pl.quizgameapp.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.squareup.picasso.Picasso;

import easygame.pl.quizgameapp.Adapters.GridViewAnswerAdapter;
import easygame.pl.quizgameapp.Adapters.GridViewSuggestAdapter;
import easygame.pl.quizgameapp.ApplicationPack.MyApplication;
import easygame.pl.quizgameapp.Common.Quiz;
import easygame.pl.quizgameapp.ConnectionInternet.ConnectionDetector;
import easygame.pl.quizgameapp.Interface.SprawdzajWynik;
import easygame.pl.quizgameapp.R;

import es.dmoral.toasty.Toasty;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Implements SprawdzajWynik with czyOdpowiedzPrawidlowa and passes itself as the last argument to
 * every GridViewAnswerAdapter and GridViewSuggestAdapter it builds. Much of the state below is
 * static, so every instance of this screen in the process shares it and it outlives any one
 * instance. onCreate sets defaults for some of it, and loadPreferences overwrites those with
 * stored values.
 */
public class GameActivity extends AppCompatActivity implements SprawdzajWynik {

    /**
     * Shown only for a quiz already solved (solvedGameAct 1), in place of both grids, with the
     * answer written into textViewCorrectAnswer.
     */
    private CardView cardViewCorrect;
    private TextView textViewCorrectAnswer;
    public TextView textViewUserHint;
    public Button buttonSlideRight, buttonSlideLeft;
    private Button buttonNewLetter;

    public GridViewAnswerAdapter gridViewAnswerAdapter;
    public GridViewSuggestAdapter gridViewSuggestAdapter;

    /**
     * solvedGameAct is 0 for an unsolved quiz and 1 for a solved one; setQuiz and the slide
     * methods build nothing for any other value. imageGameAct and imageGoodGameAct are drawable
     * resource ids: the first is shown and shared while unsolved, the second once solved.
     */
    private int solvedGameAct, imageGameAct, imageGoodGameAct;
    private String answerGameAct;
    /**
     * Copy of the current answer, set to "" before each slide and reassigned only for unsolved
     * quizzes; czyOdpowiedzPrawidlowa compares its match count with answerS.length().
     */
    public String answerS;
    public String[] correctAnswer;
    /**
     * The letter podajLitere picked for the current hint; it keeps its previous value, null before
     * the first hint, when podpowiedzLista is empty.
     */
    String letter;

    /**
     * One entry per answer slot, with " " for an empty slot. setupNullList fills it with blanks,
     * addMore writes hinted letters into it, and czyOdpowiedzPrawidlowa compares it slot by slot
     * with wskazowkaLista.
     */
    public List<String> userAnswer = new ArrayList<>();
    /**
     * Copy of userAnswer handed to GridViewAnswerAdapter as its second list; addMore refreshes it
     * after each hint, and it stays empty when a quiz is first built.
     */
    public List<String> newList = new ArrayList<>();
    /**
     * Tiles of the suggest grid: the answer's letters plus random fillers up to 14, shuffled.
     * addMore rebuilds it from listGdyPusteMiejscawSuggest whenever tiles change.
     */
    public List<String> suggestList = new ArrayList<>();
    /**
     * Snapshot of suggestList taken right after shuffling. addMore sets a tile here to " " when a
     * hint spends it, so rebuilding suggestList from this list keeps every tile in place and shows
     * spent ones as blanks.
     */
    public List<String> listGdyPusteMiejscawSuggest = new ArrayList<>();
    /**
     * setupNullList fills it with one blank per answer letter and returns it as the answer
     * adapter's first list; addMore turns any entry holding a letter back into a blank.
     */
    public List<String> result = new ArrayList<>(); // ciag pustych miejsc do uzupelniania
    /**
     * The answer's letters in order, one per slot. czyOdpowiedzPrawidlowa and addMore match the
     * slots against this list.
     */
    public List<String> wskazowkaLista = new ArrayList<>();
    /**
     * Letters not yet given as hints. It starts as a copy of wskazowkaLista, and podajLitere
     * removes one occurrence per hint, so a letter that appears twice in the answer can be hinted
     * twice.
     */
    public List<String> podpowiedzLista = new ArrayList<>();

    //config pack easy medium hard
    public String configRealm;
    //config realm
    public static final String CONFIG_REALM = "config_realm";

    //DETAILS
    public static final String DETAIL_ID = "id";
    /**
     * These keys name the intent extras read in onCreate. DETAIL_ID ("id") is also the Quiz field
     * queried with equalTo in the slide methods and in the solve transaction, so changing its text
     * affects both the extra and the query.
     */
    public static final String DETAIL_IMAGE = "image";
    public static final String DETAIL_ANSWER = "answer";
    public static final String DETAIL_IMAGE_GOOD = "image_good";
    public static final String DETAIL_SOLVED = "solved";

    // preferences pack
    public static final String PREFS_NAME = "preferences";
    /**
     * Keys inside the PREFS_NAME file. savePreferences writes the same six that loadPreferences
     * reads. Changing a key's text leaves earlier saves under the old key, and loadPreferences
     * then falls back to the in-memory value.
     */
    public static final String PREF_POINT = "point";
    public static final String USER_HINT = "userHint";
    public static final String HOW_MANY_QUIZES_SOLVED = "how_many_quizes_solved";
    public static final String HOW_MANY_QUIZES_EASY_SOLVED = "how_many_quizes_easy_solved";
    public static final String HOW_MANY_QUIZES_MEDIUM_SOLVED = "how_many_quizes_medium_solved";
    public static final String HOW_MANY_QUIZES_HARD_SOLVED = "how_many_quizes_hard_solved";

    public GridView gridViewAnswer, gridViewSuggest;
    public ImageView imageView;

    /**
     * idPositionNext is the DETAIL_ID of the quiz on screen. It starts from the intent, the slide
     * methods move it by one, and the solve handler moves it back by 30 at multiples of 30.
     * userPoint and userHint are the totals shown on buttonUserPoint and textViewUserHint.
     */
    public static int idPositionNext, userPoint, userHint;
    /**
     * Solve totals, overall and per pack. newLevelisUnlock compares the overall total with the
     * pack thresholds 300 and 580, and each pack's count with its level thresholds, which start at
     * 48 and rise by 24.
     */
    public static int howManyQuizesSolved, howManyQuizesEasySolved, howManyQuizesMediumSolved, howManyQuizesHardSolved;
    public static String tableString;

    /**
     * Ad counter that starts at 1.5 and gains 1 per solve. The remainder test in newLevelisUnlock
     * matches 8.5, the seventh solve after a reset. Values ending in .5 are exact in binary
     * floating point, so the remainder there is exactly 0.
     */
    public static double howManyShowAds;
    /**
     * Read in loadPreferences. When it is true during onCreate, the ads SDK is initialised and an
     * interstitial is loaded, and newLevelisUnlock may then show that ad.
     */
    public static boolean czyWyswietlacReklamy;
    /**
     * Shared by the filler-letter loops and podajLitere. onCreate creates it before setQuiz first
     * uses it.
     */
    Random random;

    /**
     * Source of filler tiles: nextInt(alphabet_character.length) gives an index from 0 to 24 over
     * these 25 letters. Fillers can repeat answer letters, and addMore copes with that by spending
     * the first equal tile it finds.
     */
    public static String[] alphabet_character = {"A","B","C","D","E","F","G","H",
                                                    "I","J","K","L","M","N","O","P","R",
                                                "S","T","U","V","W","X","Y","Z",};

    TextView textView;
    /**
     * Width of the display in pixels, read once in onCreate to size the logo view.
     */
    int screenWidth;
    /**
     * Opened in onCreate with one of three pack configurations and closed in onDestroy. It stays
     * null when CONFIG_REALM matched none of them.
     */
    public Realm realm;

    public Button buttonUserPoint;
    /**
     * Created once in onCreate and released in onDestroy. mediaPlayerHint is instead created again
     * on every hint press.
     */
    public MediaPlayer mediaPlayerRemove, mediaPlayerBtnSgst;
    MediaPlayer mediaPlayerTrue, mediaPlayerHint, mediaPlayerFalse, mediaPlayerSong;

    //intent FB
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private Button buttonShareImage;

    //ads
    public InterstitialAd interstitialAd;

    //achievements google play
    public AchievementsClient achievementsClient;
    public LeaderboardsClient leaderboardsClient;
    private ImageView buttonShowAchievements;

    /**
     * The solved dialog opened in czyOdpowiedzPrawidlowa. Every branch of newLevelisUnlock
     * dismisses it, so it must already be set when that method runs.
     */
    private Dialog dialog;

    /**
     * Forwards every result, including those of the leaderboard (1) and achievement (2) screens,
     * to the Facebook callback manager. That manager reports share results to the callback
     * registered in shareImageFB.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the screen for the quiz that onCreate read from the intent. It first resets
     * visibility to the unsolved layout, then either fills the lists and both grids (solvedGameAct
     * 0) or shows the answer card (1). It expects empty lists, as on a fresh screen; the slide
     * methods clear them and repeat the same steps for later quizzes.
     */
    public void setQuiz(){
        gridViewSuggest.setVisibility(View.VISIBLE);
        buttonSlideRight.setVisibility(View.VISIBLE);
        buttonSlideLeft.setVisibility(View.VISIBLE);
        gridViewAnswer.setVisibility(View.VISIBLE);
        buttonNewLetter.setVisibility(View.VISIBLE);
        cardViewCorrect.setVisibility(View.INVISIBLE);
        buttonShareImage.setVisibility(View.VISIBLE);
        buttonShowAchievements.setVisibility(View.VISIBLE);

        if (solvedGameAct == 0){
            // Loads the unsolved image scaled to 260×200 px into the logo view, whose height
            // onCreate set to a third of the screen width.
            Picasso.get().load(imageGameAct).resize(260, 200).into(imageView);
            imageView.setContentDescription(answerGameAct);

            answerS = answerGameAct;
            // The subList(1, length + 1) calls below need correctAnswer to hold one more element
            // than answerS has characters, with the letters at indexes 1 to length. setupNullList
            // relies on the same count by looping to correctAnswer.length − 1. A leading " " fills
            // index 0, and "(?!^)" splits between characters without the leading empty string
            // that split("") gives only on some platforms.
            correctAnswer = (" " + answerS).split("(?!^)");

            // Both lists get the answer letters, leaving out index 0. For "ABC", correctAnswer is
            // {" ","A","B","C"} and subList(1, 4) yields A, B, C.
            suggestList.addAll(Arrays.asList(correctAnswer).subList(1, answerS.length()+1));
            wskazowkaLista.addAll(Arrays.asList(correctAnswer).subList(1, answerS.length()+1));
            // Pads the tiles to 14. A 3-letter answer gets 11 random letters (i runs from 3 to
            // 13). An answer of 14 or more letters gets none, so its tiles are exactly its own
            // letters.
            for (int i = answerS.length(); i < 14; i++) {
                int localRandom = random.nextInt(alphabet_character.length);
                suggestList.add(alphabet_character[localRandom]);
            }
            // Mixes answer letters among the fillers. The snapshot on the next line must come
            // after this, so its positions match the grid.
            Collections.shuffle(suggestList);

            listGdyPusteMiejscawSuggest.addAll(suggestList);

            podpowiedzLista.addAll(wskazowkaLista);
            // result is still empty here, as the slide methods clear it and it starts empty on a
            // fresh screen, so this adds nothing. result gets its blanks only in setupNullList
            // below.
            newList.addAll(result);

            // A fixed chain of answers, compared ignoring case, hides one slide button. Entries at
            // odd positions (1st, 3rd, …) hide the left button and entries at even positions hide
            // the right one: 68 answers in 34 left–right pairs. An answer not in the chain leaves
            // both buttons visible.
            if (answerGameAct.equalsIgnoreCase("GMAIL")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PLAYSTATION")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("REXONA")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("KAWASAKI")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CHELSEA")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("POWERADE")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CHANEL")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("FORBES")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("REALMADRID")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MITSUBISHI")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LIPTON")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LUKOIL")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EUROPCAR")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("GOOGLEPHOTOS")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CCC")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PEPCO")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DROPBOX")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("AMBI")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CONRAD")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DEICHMANN")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOUGLAS")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("RYANAIR")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EVERNOTE")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("VMWARE")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BLACKREDWHITE")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ADOBE")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOLBY")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("TOTAL")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PERSIL")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("KIRIN")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOLLARAMA")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("INDIA")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("NEONET")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SODEXO")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BESTBUY")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SWISSLIFE")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DIESEL")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PZU")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CASHAPP")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CROPP")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DELIV")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BRIO")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CREATIVE")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BADOIT")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DIDI")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PTT")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ETXEONDO")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("WELLS")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DRIZLY")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PIXAR")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DECATHLON")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("METRO")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BAHAMASAIR")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ENI")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("XEROX")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LANCOME")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BLENDER")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("UNICREDIT")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ENEA")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ASDA")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PGNIG")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EPIPHONE")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("VUZE")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("TDK")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MENCHIES")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MANULIFE")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SSANGYONG")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("FUBONFINANCIAL")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }

            // setupNullList runs while the arguments are evaluated, so result and userAnswer each
            // get one blank per letter before the adapter exists. result itself, not a copy,
            // becomes the adapter's first list.
            gridViewAnswerAdapter = new GridViewAnswerAdapter(setupNullList(), newList, getApplicationContext(), this);
            gridViewAnswer.setAdapter(gridViewAnswerAdapter);

            gridViewSuggestAdapter = new GridViewSuggestAdapter(suggestList, getApplicationContext(), this);
            gridViewSuggest.setAdapter(gridViewSuggestAdapter);
            // Signals the suggest adapter to redraw the tiles just built.
            gridViewSuggestAdapter.notifyDataSetChanged();

        }else if (solvedGameAct == 1){
            // A solved quiz shows its second image and the answer card, and hides the grids and
            // the hint, share and achievements buttons; no lists are filled.
            Picasso.get().load(imageGoodGameAct).resize(260, 200).into(imageView);
            imageView.setContentDescription(answerGameAct);

            buttonNewLetter.setVisibility(View.INVISIBLE);
            gridViewAnswer.setVisibility(View.INVISIBLE);
            gridViewSuggest.setVisibility(View.INVISIBLE);
            buttonShareImage.setVisibility(View.INVISIBLE);
            buttonShowAchievements.setVisibility(View.INVISIBLE);
            cardViewCorrect.setVisibility(View.VISIBLE);
            textViewCorrectAnswer.setText(answerGameAct);

            // The same kind of chain runs for a solved quiz, so which slide button is hidden
            // depends only on the answer, not on the solved flag.
            if (answerGameAct.equalsIgnoreCase("GMAIL")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PLAYSTATION")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("REXONA")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("KAWASAKI")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CHELSEA")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("POWERADE")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CHANEL")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("FORBES")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("REALMADRID")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MITSUBISHI")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LIPTON")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LUKOIL")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EUROPCAR")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("GOOGLEPHOTOS")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CCC")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PEPCO")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DROPBOX")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("AMBI")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CONRAD")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DEICHMANN")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOUGLAS")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("RYANAIR")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EVERNOTE")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("VMWARE")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BLACKREDWHITE")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ADOBE")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOLBY")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("TOTAL")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PERSIL")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("KIRIN")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOLLARAMA")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("INDIA")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("NEONET")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SODEXO")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BESTBUY")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SWISSLIFE")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DIESEL")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PZU")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CASHAPP")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CROPP")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DELIV")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BRIO")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CREATIVE")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BADOIT")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DIDI")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PTT")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ETXEONDO")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("WELLS")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DRIZLY")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PIXAR")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DECATHLON")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("METRO")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BAHAMASAIR")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ENI")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("XEROX")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LANCOME")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BLENDER")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("UNICREDIT")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ENEA")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ASDA")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PGNIG")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EPIPHONE")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("VUZE")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("TDK")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MENCHIES")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MANULIFE")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SSANGYONG")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("FUBONFINANCIAL")){
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Binds views and listeners, reads the quiz from the intent, opens the pack's Realm, then
     * calls setQuiz, loadPreferences and the ad setup in that order. setQuiz needs random and
     * every view it touches to be bound first. loadPreferences needs buttonShareImage for its
     * listener and sets czyWyswietlacReklamy, which the ad block reads next.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_main);

        // mediaPlayerSong is created whatever the setting, so that onPause and onResume can use
        // it once sound is turned on later; it starts here only if sound is on now.
        mediaPlayerSong = MediaPlayer.create(this, R.raw.game_activity);
        mediaPlayerSong.setLooping(true);
        if (StartScreenActivity.PLAY_SOUND){
            mediaPlayerSong.start();
        }
        tableString = " ";
        // Sounds for removing and pressing tiles; they are created once here and released in
        // onDestroy.
        mediaPlayerRemove = MediaPlayer.create(this, R.raw.remove_btn);
        mediaPlayerBtnSgst = MediaPlayer.create(this, R.raw.press_btn);
        // GridViewSuggestAdapter.nextIndex is static, so all suggest adapters share it. It is set
        // to 0 here, each time a quiz's tiles are rebuilt, and before each hint.
        GridViewSuggestAdapter.nextIndex = 0;
        random = new Random();
        // 10 hints and zero counters are defaults, not resets of stored progress. loadPreferences
        // passes the in-memory values as getInt defaults, so these only take effect when nothing
        // has been stored yet.
        userHint = 10;
        howManyQuizesSolved = 0;

        //intent
        if (getIntent() != null){
            // All six extras must be present. The int casts unbox, so a missing DETAIL_ID,
            // DETAIL_IMAGE, DETAIL_IMAGE_GOOD or DETAIL_SOLVED throws, and getExtras() must not
            // return null.
            int idPositionGameActivity = (int) getIntent().getExtras().get(DETAIL_ID);
            imageGameAct = (int) getIntent().getExtras().get(DETAIL_IMAGE);
            answerGameAct = (String) getIntent().getExtras().get(DETAIL_ANSWER);
            imageGoodGameAct = (int) getIntent().getExtras().get(DETAIL_IMAGE_GOOD);
            solvedGameAct = (int) getIntent().getExtras().get(DETAIL_SOLVED);
            // CONFIG_REALM picks the pack and is matched ignoring case against EASY, MEDIUM and
            // HARD.
            configRealm = (String) getIntent().getExtras().get(CONFIG_REALM);

            // Only the chosen pack's counter is zeroed, again as a default for loadPreferences.
            // Any other CONFIG_REALM value opens no Realm, and czyOdpowiedzPrawidlowa checks for
            // that before saving.
            if (configRealm != null){
                    if (configRealm.equalsIgnoreCase("EASY")){
                        realm = Realm.getInstance(MyApplication.configEasy);
                        howManyQuizesEasySolved = 0;
                    }else if (configRealm.equalsIgnoreCase("MEDIUM")){
                        realm = Realm.getInstance(MyApplication.configMedium);
                        howManyQuizesMediumSolved = 0;
                    }else if (configRealm.equalsIgnoreCase("HARD")){
                        realm = Realm.getInstance(MyApplication.configHard);
                        howManyQuizesHardSolved = 0;
                    }
                }

            // Every later quiz is found through this id, first by the slide methods and then by
            // the solve transaction.
            idPositionNext = idPositionGameActivity;
            // The ad counter restarts at 1.5 whenever the screen is created, so seven solves pass
            // before the first interstitial check can match (1.5 + 7 = 8.5).
            howManyShowAds = 1.5;

            // The Play Games clients are built only when signed in; otherwise they stay null.
            // addMore, shareImageFB, the solve handler and saveUserPointToLadeboards all check for
            // null before using them.
            if (StartScreenActivity.isLogged){
                //achievements
                achievementsClient = Games.getAchievementsClient(GameActivity.this, GoogleSignIn.getLastSignedInAccount(GameActivity.this));
                //leaderboards
                leaderboardsClient = Games.getLeaderboardsClient(GameActivity.this, GoogleSignIn.getLastSignedInAccount(GameActivity.this));
            }

            // Bound inside the intent check, yet setQuiz and the slide methods change its
            // visibility, so they depend on this block having run.
            buttonShowAchievements = findViewById(R.id.buttonShowAchievemwnts);
            buttonShowAchievements.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (StartScreenActivity.isLogged){
                        // Calls achievementsClient without a null check, relying on isLogged
                        // having also been true in onCreate when the client was built. Request
                        // code 2 marks the achievements screen's result.
                        achievementsClient.getAchievementsIntent()
                                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                    @Override
                                    public void onSuccess(Intent intent) {
                                        startActivityForResult(intent, 2);
                                    }
                                });
                    }else {
                        // When not signed in, a bottom sheet offers sign-in. OK opens
                        // StartScreenActivity on top of this screen without finishing it.
                        new CFAlertDialog.Builder(GameActivity.this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.log_in_google_account)
                                .setMessage(R.string.do_you_want_to_login)
                                .addButton(getString(R.string.cancel), Color.WHITE, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        })
                                .addButton(getString(R.string.ok), -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                Intent intent = new Intent(GameActivity.this, StartScreenActivity.class);
                                                startActivity(intent);
                                            }
                                        })
                                .show();
                    }
                }
            });

            final Button btnShowLadeboards = findViewById(R.id.buttonShowLadeboards);
            btnShowLadeboards.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (StartScreenActivity.isLogged){
                        // Leaderboards need a network: when isConnected returns false, only an
                        // explanatory sheet is shown and nothing is submitted.
                        boolean isConnected = new ConnectionDetector(GameActivity.this).isConnected(GameActivity.this);
                        if (!isConnected){
                            new CFAlertDialog.Builder(GameActivity.this)
                                    .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                                    .onDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setHeaderView(R.layout.cfdialog_imageview_header)
                                    .setTitle(R.string.no_interntet_connection)
                                    .setMessage(R.string.this_section_interntet_access)
                                    .addButton(getString(R.string.oki), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                        }else {
                            // Submits the current points first, so the board opened next includes
                            // them. Request code 1 marks that screen's result.
                            saveUserPointToLadeboards();
                            leaderboardsClient.getAllLeaderboardsIntent()
                                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                        @Override
                                        public void onSuccess(Intent intent) {
                                            startActivityForResult(intent, 1);
                                        }
                                    });
                        }
                    }else {
                        // Same sign-in offer as the achievements button gives when isLogged is
                        // false.
                        new CFAlertDialog.Builder(GameActivity.this)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                                .setHeaderView(R.layout.cfdialog_imageview_header)
                                .setTitle(R.string.log_in_google_account)
                                .setMessage(R.string.do_you_want_to_login)
                                .addButton(getString(R.string.cancel), Color.WHITE, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        })
                                .addButton(getString(R.string.ok), -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                Intent intent = new Intent(GameActivity.this, StartScreenActivity.class);
                                                startActivity(intent);
                                            }
                                        })
                                .show();
                    }
                }
            });
        }

        // Opens FacebookActivity. When the user returns, onResume runs loadPreferences, which
        // re-reads the "is_logged" flag and wires the share button to match.
        Button buttonOpenFB = findViewById(R.id.buttonOpenFB);
        buttonOpenFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GameActivity.this, FacebookActivity.class);
                startActivity(intent);
            }
        });

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        imageView = findViewById(R.id.imgLogo);
        // The logo view is a third of the screen width tall, e.g. 360 px on a 1080 px wide screen.
        // The Picasso resize only sets the decoded size.
        imageView.getLayoutParams().height = (screenWidth/3);

        textView = new TextView(this);

        buttonUserPoint = findViewById(R.id.buttonUserPoint);
        // Starts at "0"; loadPreferences replaces it with the stored points soon after.
        buttonUserPoint.setText("0");

        buttonNewLetter = findViewById(R.id.buttonNewLetter);
        // Each press spends one hint through addMore; addMore disables this button while the
        // no-hints or solved dialog is up.
        buttonNewLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMore();
            }
        });

        // Opens the shop. Values it may change in the preference files are read back by onResume.
        Button btnOpenShop = findViewById(R.id.buttonOpenShop);
        btnOpenShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GameActivity.this, ShopActivity.class);
                startActivity(intent);
            }
        });

        //gridview chanlenge
        gridViewAnswer = findViewById(R.id.gridViewAnswer);
        gridViewSuggest = findViewById(R.id.gridViewSuggest);

        textViewUserHint = findViewById(R.id.textViewUserHint);
        cardViewCorrect = findViewById(R.id.cardViewCorrect);
        textViewCorrectAnswer = findViewById(R.id.textViewShowCorrectAnswer);

        // Both slide buttons are bound before setQuiz, which shows them and may hide one of them
        // for the first quiz.
        buttonSlideRight = findViewById(R.id.buttonSlideRight);
        buttonSlideLeft = findViewById(R.id.buttonSlideLeft);
        //slide right
        buttonSlideRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideToRight();
            }
        });
        //slide left
        buttonSlideLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideToLeft();
            }
        });

        //facebook intent
        callbackManager = CallbackManager.Factory.create();
        // The share dialog and callback manager must exist before shareImageFB registers its
        // callback and onActivityResult forwards results to them.
        shareDialog = new ShareDialog(this);
        // Must be bound before setQuiz and loadPreferences, which set its visibility and its click
        // listener.
        buttonShareImage = findViewById(R.id.buttonShareImage);

        //metoda startujaca gre i pytania
        setQuiz();

        //pobranie wszysktich preferencji
        loadPreferences();

        //admob
        if (czyWyswietlacReklamy){
            // Runs only if czyWyswietlacReklamy is true after loadPreferences. Otherwise
            // interstitialAd stays null, and newLevelisUnlock checks the same flag before touching
            // it.
            MobileAds.initialize(this,"ADMOB_APP_ID_PLACEHOLDER");
            //reklama pelnoekranowa
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER");
            // Loads the interstitial now so it can be ready when the counter matches. After each
            // display, the listener set in newLevelisUnlock loads the next one.
            interstitialAd.loadAd(new AdRequest.Builder().build());
            //reklama pod spodem
            AdView adViewGameBottom = findViewById(R.id.adView);
            // The banner at the bottom of the layout is loaded only under the same flag.
            adViewGameBottom.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shares the current quiz's unsolved image as a photo through the Facebook share dialog, or
     * explains that a connection is needed. The button that calls this is hidden for solved
     * quizzes, so imageGameAct is the image on screen. The outcome arrives through
     * onActivityResult and the callback registered here.
     */
    private void shareImageFB(){
        boolean isConnected = new ConnectionDetector(this).isConnected(this);
        if (!isConnected){
            new CFAlertDialog.Builder(this)
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                    .onDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setHeaderView(R.layout.cfdialog_imageview_header)
                    .setTitle(R.string.this_section_interntet_access)
                    .setMessage(R.string.connect_to_network_to_save)
                    .addButton(getString(R.string.ok), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
        }else {
            // The callback is registered on every call, before the dialog is shown. Success shows
            // a toast and, when signed in, adds one step to the share achievement; cancel and
            // error only show a toast.
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Toasty.success(GameActivity.this, R.string.shares, Toasty.LENGTH_SHORT).show();
                    if (achievementsClient != null){
                        achievementsClient.increment(getString(R.string.achievement_share_5_logo), 1);
                    }
                }

                @Override
                public void onCancel() {
                    Toasty.info(GameActivity.this,R.string.something_went_wrong_try_again, Toasty.LENGTH_SHORT, true).show();
                }

                @Override
                public void onError(FacebookException error) {
                    Toasty.error(GameActivity.this, " " + error.getMessage(), Toasty.LENGTH_SHORT).show();
                }
            });

            // The drawable is decoded into a Bitmap because the SharePhoto is built from a bitmap.
            // When canShow reports the photo dialog unavailable, nothing is shown.
            Bitmap image = BitmapFactory.decodeResource(getResources(), imageGameAct);
            SharePhoto photo = new SharePhoto.Builder().setBitmap(image).build();
            SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();

            if (ShareDialog.canShow(SharePhotoContent.class)){
                shareDialog.show(content);
            }
        }
    }

    /**
     * Moves to the quiz whose id is one higher and rebuilds the screen as setQuiz does, also
     * redrawing the points and hints labels. It first restores the unsolved layout and clears
     * every per-quiz list, so setupNullList and the tile loops start from empty. The right slide
     * button, the final branch of newLevelisUnlock and every unlock dialog's OK all end here.
     */
    public void slideToRight() {
        buttonSlideRight.setVisibility(View.VISIBLE);
        buttonSlideLeft.setVisibility(View.VISIBLE);
        gridViewSuggest.setVisibility(View.VISIBLE);
        buttonNewLetter.setVisibility(View.VISIBLE);
        gridViewAnswer.setVisibility(View.VISIBLE);
        buttonShareImage.setVisibility(View.VISIBLE);
        cardViewCorrect.setVisibility(View.INVISIBLE);
        buttonShowAchievements.setVisibility(View.VISIBLE);

        // The labels show the static totals, which the solve handler may have raised (+3 points,
        // +1 hint) since they were last drawn.
        buttonUserPoint.setText(String.valueOf(userPoint));
        textViewUserHint.setText(String.valueOf(userHint));

        // The solve handler may already have moved the id back 30 at a multiple of 30, e.g. from
        // 60 to 30, so this shows quiz 31.
        idPositionNext = idPositionNext + 1;

        // All seven lists are cleared because setupNullList and the addAll calls append. Without
        // this, blanks and tiles from the previous quiz would stay in front of the new ones.
        suggestList.clear();
        podpowiedzLista.clear();
        listGdyPusteMiejscawSuggest.clear();
        newList.clear();
        wskazowkaLista.clear();
        userAnswer.clear();
        result.clear();

        answerS = "";

        GridViewSuggestAdapter.nextIndex = 0;
        Quiz quiz = null;
        // A failing query only shows a toast with its message; quiz then stays null.
        try {
            quiz = realm.where(Quiz.class).equalTo(DETAIL_ID, idPositionNext).findFirst();
        }catch (Exception ex){
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // When no quiz has the new id, the four fields keep the previous quiz's values, so that
        // quiz is built again under the new id.
        if (quiz != null){
            imageGameAct = quiz.getImage();
            answerGameAct = quiz.getAnswer();
            imageGoodGameAct = quiz.getImageGood();
            solvedGameAct = quiz.getSolved();
        }

        if (solvedGameAct == 0){
            Picasso.get().load(imageGameAct).resize(260, 200).into(imageView);
            imageView.setContentDescription(answerGameAct);

            answerS = answerGameAct;
            // For a 5-letter answer, correctAnswer has 6 cells, subList(1, 6) yields the 5
            // letters, and the loop adds 9 fillers for 14 tiles.
            correctAnswer = (" " + answerS).split("(?!^)");
            suggestList.addAll(Arrays.asList(correctAnswer).subList(1, answerS.length() + 1));
            wskazowkaLista.addAll(Arrays.asList(correctAnswer).subList(1, answerS.length() + 1));
            for (int i = answerS.length(); i < 14; i++) {
                int localRandom = random.nextInt(alphabet_character.length);
                suggestList.add(alphabet_character[localRandom]);
            }
            Collections.shuffle(suggestList);

            // Taken after the shuffle, so the snapshot holds the tiles in the order the grid will
            // show them.
            listGdyPusteMiejscawSuggest.addAll(suggestList);

            podpowiedzLista.addAll(wskazowkaLista);
            // result was just cleared, so newList stays empty for the adapter below.
            newList.addAll(result);

            // Both slide buttons were made visible at the top of this method, so a button hidden
            // for the previous quiz comes back unless this answer hides it again.
            if (answerGameAct.equalsIgnoreCase("GMAIL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("PLAYSTATION")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("REXONA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("KAWASAKI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("CHELSEA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("POWERADE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("CHANEL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("FORBES")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("REALMADRID")){
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MITSUBISHI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LIPTON")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LUKOIL")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EUROPCAR")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("GOOGLEPHOTOS")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CCC")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PEPCO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DROPBOX")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("AMBI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CONRAD")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DEICHMANN")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOUGLAS")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("RYANAIR")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EVERNOTE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("VMWARE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BLACKREDWHITE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ADOBE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOLBY")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("TOTAL")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PERSIL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("KIRIN")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOLLARAMA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("INDIA")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("NEONET")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SODEXO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BESTBUY")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SWISSLIFE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DIESEL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PZU")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CASHAPP")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CROPP")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DELIV")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BRIO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CREATIVE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BADOIT")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DIDI")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PTT")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ETXEONDO")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("WELLS")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DRIZLY")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PIXAR")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DECATHLON")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("METRO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BAHAMASAIR")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ENI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("XEROX")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LANCOME")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BLENDER")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("UNICREDIT")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ENEA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ASDA")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PGNIG")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EPIPHONE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("VUZE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("TDK")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MENCHIES")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MANULIFE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SSANGYONG")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("FUBONFINANCIAL")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }

            // The answer adapter gets result, filled by setupNullList during argument evaluation,
            // plus the empty newList. The suggest adapter gets suggestList.
            gridViewAnswerAdapter = new GridViewAnswerAdapter(setupNullList(), newList, getApplicationContext(), this);
            gridViewSuggestAdapter = new GridViewSuggestAdapter(suggestList, getApplicationContext(), this) ;

            gridViewAnswer.setAdapter(gridViewAnswerAdapter);
            gridViewSuggest.setAdapter(gridViewSuggestAdapter);

            // Both grids are told to redraw after their new adapters are attached.
            gridViewAnswerAdapter.notifyDataSetChanged();
            gridViewSuggestAdapter.notifyDataSetChanged();

        }else if (solvedGameAct == 1){
            // For a solved quiz, only the image, the answer card and the slide buttons change. The
            // lists stay empty until the next slide.
            Picasso.get().load(imageGoodGameAct).resize(260, 200).into(imageView);
            imageView.setContentDescription(answerGameAct);

            gridViewSuggest.setVisibility(View.INVISIBLE);
            gridViewAnswer.setVisibility(View.INVISIBLE);
            buttonNewLetter.setVisibility(View.INVISIBLE);
            buttonShareImage.setVisibility(View.INVISIBLE);
            buttonShowAchievements.setVisibility(View.INVISIBLE);

            cardViewCorrect.setVisibility(View.VISIBLE);
            textViewCorrectAnswer.setText(answerGameAct);

            // The same alternating chain as for unsolved quizzes hides the left or right slide
            // button.
            if (answerGameAct.equalsIgnoreCase("GMAIL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("PLAYSTATION")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("REXONA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("KAWASAKI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("CHELSEA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("POWERADE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("CHANEL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("FORBES")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("REALMADRID")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MITSUBISHI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LIPTON")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LUKOIL")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EUROPCAR")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("GOOGLEPHOTOS")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CCC")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PEPCO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DROPBOX")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("AMBI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CONRAD")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DEICHMANN")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOUGLAS")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("RYANAIR")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EVERNOTE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("VMWARE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BLACKREDWHITE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ADOBE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOLBY")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("TOTAL")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PERSIL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("KIRIN")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOLLARAMA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("INDIA")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("NEONET")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SODEXO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BESTBUY")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SWISSLIFE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DIESEL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PZU")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CASHAPP")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CROPP")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DELIV")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BRIO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CREATIVE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BADOIT")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DIDI")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PTT")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ETXEONDO")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("WELLS")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DRIZLY")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PIXAR")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DECATHLON")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("METRO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BAHAMASAIR")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ENI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("XEROX")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LANCOME")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BLENDER")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("UNICREDIT")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ENEA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ASDA")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PGNIG")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EPIPHONE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("VUZE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("TDK")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MENCHIES")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MANULIFE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SSANGYONG")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("FUBONFINANCIAL")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Moves to the quiz whose id is one lower and rebuilds the screen like slideToRight, clearing
     * the per-quiz lists first. Unlike slideToRight, it does not redraw the points and hints
     * labels.
     */
    private void slideToLeft() {
        buttonSlideRight.setVisibility(View.VISIBLE);
        gridViewAnswer.setVisibility(View.VISIBLE);
        gridViewSuggest.setVisibility(View.VISIBLE);
        buttonNewLetter.setVisibility(View.VISIBLE);
        buttonShareImage.setVisibility(View.VISIBLE);
        buttonShowAchievements.setVisibility(View.VISIBLE);
        cardViewCorrect.setVisibility(View.INVISIBLE);

        // The new id drives the lookup below and, if this quiz is solved later, the solve
        // transaction.
        idPositionNext = idPositionNext - 1;

        suggestList.clear();
        podpowiedzLista.clear();
        listGdyPusteMiejscawSuggest.clear();
        newList.clear();
        wskazowkaLista.clear();
        userAnswer.clear();
        result.clear();
        answerS = "";
        // Reset for the same reason as in slideToRight: new tiles follow.
        GridViewSuggestAdapter.nextIndex = 0;

        // A missing id returns null, and the fields keep the previous quiz's values.
        Quiz quiz = realm.where(Quiz.class).equalTo(DETAIL_ID, idPositionNext).findFirst();
        if (quiz != null){
            imageGameAct = quiz.getImage();
            answerGameAct = quiz.getAnswer();
            imageGoodGameAct = quiz.getImageGood();
            solvedGameAct = quiz.getSolved();
        }

        if (solvedGameAct == 0){
            Picasso.get().load(imageGameAct).resize(260, 200).into(imageView);
            imageView.setContentDescription(answerGameAct);

            answerS = answerGameAct;
            // Same split as in setQuiz: for "ABCD", subList(1, 5) yields the four letters and the
            // loop adds 10 fillers.
            correctAnswer = (" " + answerS).split("(?!^)");
            suggestList.addAll(Arrays.asList(correctAnswer).subList(1, answerS.length()+1));
            wskazowkaLista.addAll(Arrays.asList(correctAnswer).subList(1, answerS.length()+1));
            for (int i = answerS.length(); i < 14; i++){
                int localRandom = random.nextInt(alphabet_character.length);
                suggestList.add(alphabet_character[localRandom]);
            }
            Collections.shuffle(suggestList);

            // Snapshot after the shuffle, so hints blank tiles at their on-screen positions.
            listGdyPusteMiejscawSuggest.addAll(suggestList);

            podpowiedzLista.addAll(wskazowkaLista);
            newList.addAll(result);

            // Hides the left button for odd entries and the right button for even entries of the
            // chain.
            if (answerGameAct.equalsIgnoreCase("GMAIL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("PLAYSTATION")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("REXONA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("KAWASAKI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("CHELSEA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("POWERADE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("CHANEL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("FORBES")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("REALMADRID")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MITSUBISHI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LIPTON")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LUKOIL")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EUROPCAR")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("GOOGLEPHOTOS")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CCC")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PEPCO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DROPBOX")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("AMBI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CONRAD")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DEICHMANN")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOUGLAS")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("RYANAIR")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EVERNOTE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("VMWARE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BLACKREDWHITE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ADOBE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOLBY")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("TOTAL")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PERSIL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("KIRIN")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOLLARAMA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("INDIA")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("NEONET")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SODEXO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BESTBUY")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SWISSLIFE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DIESEL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PZU")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CASHAPP")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CROPP")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DELIV")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BRIO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CREATIVE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BADOIT")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DIDI")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PTT")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ETXEONDO")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("WELLS")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DRIZLY")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PIXAR")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DECATHLON")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("METRO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BAHAMASAIR")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ENI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("XEROX")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LANCOME")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BLENDER")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("UNICREDIT")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ENEA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ASDA")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PGNIG")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EPIPHONE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("VUZE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("TDK")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MENCHIES")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MANULIFE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SSANGYONG")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("FUBONFINANCIAL")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }

            // setupNullList appends to result and userAnswer, which were cleared above, so each
            // gets exactly one blank per letter.
            gridViewAnswerAdapter = new GridViewAnswerAdapter(setupNullList(), newList, getApplicationContext(), this);
            gridViewSuggestAdapter = new GridViewSuggestAdapter(suggestList, getApplicationContext(), this) ;
            gridViewAnswer.setAdapter(gridViewAnswerAdapter);
            gridViewSuggest.setAdapter(gridViewSuggestAdapter);
            gridViewAnswerAdapter.notifyDataSetChanged();
            gridViewSuggestAdapter.notifyDataSetChanged();

        }else if (solvedGameAct == 1){
            // Solved quiz: second image, answer card, grids and extra buttons hidden.
            Picasso.get().load(imageGoodGameAct).resize(260, 200).into(imageView);
            imageView.setContentDescription(answerGameAct);
            gridViewAnswer.setVisibility(View.INVISIBLE);
            gridViewSuggest.setVisibility(View.INVISIBLE);
            buttonNewLetter.setVisibility(View.INVISIBLE);
            buttonShareImage.setVisibility(View.INVISIBLE);
            buttonShowAchievements.setVisibility(View.INVISIBLE);
            cardViewCorrect.setVisibility(View.VISIBLE);
            textViewCorrectAnswer.setText(answerGameAct);

            // Same chain for solved quizzes.
            if (answerGameAct.equalsIgnoreCase("GMAIL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("PLAYSTATION")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("REXONA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("KAWASAKI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("CHELSEA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("POWERADE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("CHANEL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            } else if (answerGameAct.equalsIgnoreCase("FORBES")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("REALMADRID")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MITSUBISHI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LIPTON")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LUKOIL")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EUROPCAR")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("GOOGLEPHOTOS")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CCC")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PEPCO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DROPBOX")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("AMBI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CONRAD")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DEICHMANN")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOUGLAS")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("RYANAIR")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EVERNOTE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("VMWARE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BLACKREDWHITE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ADOBE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOLBY")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("TOTAL")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PERSIL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("KIRIN")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DOLLARAMA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("INDIA")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("NEONET")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SODEXO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BESTBUY")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SWISSLIFE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DIESEL")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PZU")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CASHAPP")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CROPP")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DELIV")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BRIO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("CREATIVE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BADOIT")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DIDI")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PTT")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ETXEONDO")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("WELLS")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DRIZLY")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PIXAR")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("DECATHLON")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("METRO")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BAHAMASAIR")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ENI")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("XEROX")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("LANCOME")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("BLENDER")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("UNICREDIT")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ENEA")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("ASDA")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("PGNIG")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("EPIPHONE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("VUZE")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("TDK")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MENCHIES")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("MANULIFE")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("SSANGYONG")) {
                buttonSlideLeft.setVisibility(View.INVISIBLE);
            }else if (answerGameAct.equalsIgnoreCase("FUBONFINANCIAL")) {
                buttonSlideRight.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Spends one hint to place one correct letter. With hints left, it runs the answer check,
     * clears letters from result, picks a letter still owed, writes it into the first slot that
     * needs it, spends one matching tile, and rebuilds both grids. With none left, it offers the
     * shop instead, disabling the hint button while that dialog is up.
     */
    private void addMore(){
        if (StartScreenActivity.PLAY_SOUND){
            // Keeps only one hint player alive: the previous one is reset and released before a
            // new one is created for this press.
            if (mediaPlayerHint != null){
                mediaPlayerHint.reset();
                mediaPlayerHint.release();
            }
            mediaPlayerHint = MediaPlayer.create(this, R.raw.hint_btn);
            mediaPlayerHint.start();
        }
        // Five hint achievements each gain one step per hint used, whatever their own targets.
        if (userHint > 0){
            if (achievementsClient != null){
                achievementsClient.increment(getString(R.string.achievement_use_25_hints), 1);
                achievementsClient.increment(getString(R.string.achievement_use_100_hints), 1);
                achievementsClient.increment(getString(R.string.achievement_use_250_hints), 1);
                achievementsClient.increment(getString(R.string.achievement_use_500_hints), 1);
                achievementsClient.increment(getString(R.string.achievement_use_1000_hints), 1);
            }
            // The check runs before the new letter is placed, so it sees the answer as it stood
            // before this hint.
            czyOdpowiedzPrawidlowa();
            // Each slot of result that holds a letter becomes a blank, and suggestList is restored
            // from the snapshot. That drops tiles the player had placed but keeps the blanks left
            // by earlier hints.
            for (int i = 0; i < result.size(); i++){
                if (!result.get(i).equalsIgnoreCase(" ")){
                    result.set(i, " ");
                    suggestList.clear();
                    suggestList.addAll(listGdyPusteMiejscawSuggest);
                }
            }
            GridViewSuggestAdapter.nextIndex = 0;
            // Chooses this hint's letter and removes it from podpowiedzLista.
            podajLitere();
            // Decremented before the letter is placed; the label shows the new count, e.g. 10
            // becomes 9.
            userHint = userHint - 1;
            textViewUserHint.setText(String.valueOf(userHint));
            // Finds the first slot that does not already hold letter and whose correct letter is
            // letter. With "AAB", the first hint that draws "A" fills slot 0, and the next one
            // fills slot 1, because slot 0 now matches.
            for (int i = 0; i < userAnswer.size(); i++){
                if (!userAnswer.get(i).equalsIgnoreCase(letter))
                    if (wskazowkaLista.get(i).equalsIgnoreCase(letter)){
                        // Spends the first tile equal to letter: the slot is set, the tile is
                        // blanked in the snapshot, and suggestList is rebuilt from it. If no tile
                        // matches, the slot is left as it was.
                        for (int j = 0; j < suggestList.size(); j++){
                            if (suggestList.get(j).equalsIgnoreCase(letter)){
                                userAnswer.set(i, letter);
                                listGdyPusteMiejscawSuggest.set(j," ");
                                suggestList.clear();
                                suggestList.addAll(listGdyPusteMiejscawSuggest);
                                break;
                            }
                        }
                        // Stops after the first qualifying slot, so one hint places at most one
                        // letter.
                        break;
                    }
            }
            // newList becomes a copy of userAnswer, and from here the answer adapter is built on
            // userAnswer rather than result.
            newList.clear();
            newList.addAll(userAnswer);
            gridViewAnswerAdapter = new GridViewAnswerAdapter(userAnswer, newList, getApplicationContext(), this);
            gridViewAnswer.setAdapter(gridViewAnswerAdapter);
            gridViewAnswerAdapter.notifyDataSetChanged();
            // The suggest grid gets a new adapter over the rebuilt suggestList, so the spent tile
            // shows as blank.
            gridViewSuggestAdapter = new GridViewSuggestAdapter(suggestList, getApplicationContext(), this);
            gridViewSuggest.setAdapter(gridViewSuggestAdapter);
            gridViewSuggestAdapter.notifyDataSetChanged();
        }else {
            // Disabled while the dialog is open so repeated taps do not stack dialogs; dismiss,
            // cancel and OK each enable it again.
            buttonNewLetter.setClickable(false);
            new CFAlertDialog.Builder(this)
                        .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                        .setTitle(R.string.no_hints)
                        .setMessage(R.string.go_to_the_store)
                        .onDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                dialogInterface.dismiss();
                                buttonNewLetter.setClickable(true);
                            }
                        })
                        .addButton(getString(R.string.cancel), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        buttonNewLetter.setClickable(true);
                                    }
                                })
                        .addButton(getString(R.string.ok), -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // OK opens the shop; when the user returns, onResume
                                        // reloads userHint from preferences.
                                        Intent intent = new Intent(getApplicationContext(), ShopActivity.class);
                                        startActivity(intent);
                                        dialogInterface.dismiss();
                                        buttonNewLetter.setClickable(true);
                                    }
                                })
                        .show();
        }
    }

    /**
     * Picks a random entry of podpowiedzLista and removes one equal entry. For strings,
     * remove(Object) deletes the first equal one, which has the same value as the pick. An empty
     * list leaves letter unchanged.
     */
    private void podajLitere(){
        if (podpowiedzLista.size() > 0){
            letter = podpowiedzLista.get(random.nextInt(podpowiedzLista.size()));
            podpowiedzLista.remove(letter);
        }
    }

    /**
     * Appends correctAnswer.length − 1 blanks (e.g. 3 for "ABC") to result and the same number to
     * userAnswer, then returns result itself, not a copy. Because it appends, both lists must be
     * empty beforehand.
     */
    public List<String> setupNullList(){
        for (int i = 0; i < correctAnswer.length - 1; i++) {
            result.add(i , " ");
        }
        userAnswer.addAll(result);
        return result;
    }

    /**
     * Counts, starting from 1, the filled slots of userAnswer whose letter matches wskazowkaLista
     * at the same index, but only while both lists are the same size. When the count equals
     * answerS.length(), it saves the quiz as solved and opens the solved dialog, whose button
     * awards the solve and calls newLevelisUnlock. addMore also calls it before each hint.
     */
    @Override
    public void czyOdpowiedzPrawidlowa() {
        int counter = 1;
        for (int i = 0; i < userAnswer.size(); i++){
            if (!userAnswer.get(i).equalsIgnoreCase(" ")){
                if (userAnswer.size() == wskazowkaLista.size())
                    if (userAnswer.get(i).equalsIgnoreCase(wskazowkaLista.get(i))){
                        counter++;
                        if (counter == answerS.length()){
                            if (userAnswer.get(i).equalsIgnoreCase(wskazowkaLista.get(i))){
                                if (realm != null){
                                    // A background Realm transaction looks up the quiz by
                                    // idPositionNext when it runs, sets solved to 1 and writes it
                                    // back. A null realm skips the save, but the dialog still
                                    // opens.
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(@NonNull Realm realm) {
                                            Quiz quiz = realm.where(Quiz.class).equalTo(DETAIL_ID, idPositionNext).findFirst();
                                            if (quiz != null){
                                                quiz.setSolved(1);
                                                realm.insertOrUpdate(quiz);
                                            }
                                        }
                                    });
                                }
                                dialog = new Dialog(this);
                                dialog.setContentView(R.layout.activity_dialog_hint);
                                // Transparent window background, so only the layout's own shape
                                // shows.
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // Neither touching outside nor the back key closes this dialog, so
                                // the counters and navigation in its button handler are not
                                // skipped.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show();

                                // The hint button stays disabled until the dialog's button is
                                // pressed, so no hint is spent on a finished answer.
                                buttonNewLetter.setClickable(false);

                                final Button buttonNextHint = dialog.findViewById(R.id.buttonNextHint);
                                buttonNextHint.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        buttonNewLetter.setClickable(true);
                                        // Each solve adds 1 to the ad counter, 3 points, 1 hint
                                        // and 1 to the overall total; the labels show the new
                                        // values after the next slideToRight.
                                        howManyShowAds = howManyShowAds + 1;
                                        userPoint = userPoint + 3;
                                        userHint = userHint + 1;
                                        howManyQuizesSolved = howManyQuizesSolved + 1;

                                        if (achievementsClient != null){
                                            // Five solve achievements each gain one step per
                                            // solve.
                                            achievementsClient.increment(getString(R.string.achievement_solve_5_logo), 1);
                                            achievementsClient.increment(getString(R.string.achievement_solve_25_logo), 1);
                                            achievementsClient.increment(getString(R.string.achievement_solve_100_logo), 1);
                                            achievementsClient.increment(getString(R.string.achievement_solve_500_logo), 1);
                                            achievementsClient.increment(getString(R.string.achievement_solve_1000_logo), 1);
                                        }

                                        // Only the counter of the pack this screen opened rises;
                                        // configRealm must be non-null here, since
                                        // equalsIgnoreCase is called on it.
                                        if (configRealm.equalsIgnoreCase("EASY")){
                                            howManyQuizesEasySolved = howManyQuizesEasySolved + 1;
                                            if (achievementsClient != null){
                                                achievementsClient.increment(getString(R.string.achievement_complete_easy_level), 1);
                                            }
                                        }
                                        if (configRealm.equalsIgnoreCase("MEDIUM")){
                                            howManyQuizesMediumSolved = howManyQuizesMediumSolved + 1;
                                            if (achievementsClient != null){
                                                achievementsClient.increment(getString(R.string.achievement_complete_medium_level), 1);
                                            }
                                        }
                                        if (configRealm.equalsIgnoreCase("HARD")){
                                            howManyQuizesHardSolved = howManyQuizesHardSolved + 1;
                                            if (achievementsClient != null){
                                                achievementsClient.increment(getString(R.string.achievement_complete_hard_level), 1);
                                            }
                                        }
                                        // Solving quiz 30, 60, …, 360 moves the id back 30, and
                                        // slideToRight then adds 1, so solving 90 leads to 61. Any
                                        // other id is left alone, and the next quiz is simply id +
                                        // 1.
                                        if (idPositionNext == 30) {
                                            idPositionNext = 0;
                                        } else if (idPositionNext == 60) {
                                            idPositionNext = 30;
                                        } else if (idPositionNext == 90) {
                                            idPositionNext = 60;
                                        } else if (idPositionNext == 120) {
                                            idPositionNext = 90;
                                        } else if (idPositionNext == 150) {
                                            idPositionNext = 120;
                                        } else if (idPositionNext == 180) {
                                            idPositionNext = 150;
                                        } else if (idPositionNext == 210) {
                                            idPositionNext = 180;
                                        } else if (idPositionNext == 240) {
                                            idPositionNext = 210;
                                        } else if (idPositionNext == 270) {
                                            idPositionNext = 240;
                                        } else if (idPositionNext == 300) {
                                            idPositionNext = 270;
                                        } else if (idPositionNext == 330) {
                                            idPositionNext = 300;
                                        } else if (idPositionNext == 360) {
                                            idPositionNext = 330;
                                        }
                                        // newLevelisUnlock closes this dialog and decides whether
                                        // to move on at once or wait for another dialog.
                                        newLevelisUnlock();
                                    }
                                });
                            }
                        }
                    }
            }
        }
    }

    /**
     * Decides what follows a confirmed solve. Two independent checks run. First the overall total
     * is compared with the pack unlock thresholds, then the current pack's own count is compared
     * with its level thresholds. If both match, both dialogs are shown. Every branch dismisses
     * dialog. An unlock branch moves to the next quiz only when its own OK button is pressed,
     * while the final else of each pack moves on at once unless a pack dialog has opened.
     */
    private void newLevelisUnlock(){

        //MEDIUM po 300 rozwiazanych zadaniach
        //HARD po 580 rozwiazanych zadaniach

        if (howManyQuizesSolved == 300){
            // At 300 overall solves, the solved dialog closes and a pack dialog that cannot be
            // cancelled opens; its OK adds 20 hints and moves on.
            dialog.dismiss();
            if (!dialog.isShowing()){
                final Dialog dialogUnlockMediumPack = new Dialog(this);
                dialogUnlockMediumPack.setContentView(R.layout.unlock_new_pack_medium);
                Objects.requireNonNull(dialogUnlockMediumPack.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogUnlockMediumPack.setCanceledOnTouchOutside(false);
                dialogUnlockMediumPack.setCancelable(false);
                dialogUnlockMediumPack.show();
                Button buttonOkUnlockNewPack = dialogUnlockMediumPack.findViewById(R.id.buttonOkUnlockNewPack);
                buttonOkUnlockNewPack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // +20 hints, then slideToRight, which redraws the hint label with the new
                        // total, e.g. 12 becomes 32.
                        userHint = userHint + 20;
                        dialogUnlockMediumPack.dismiss();
                        if (!dialogUnlockMediumPack.isShowing()) {
                            slideToRight();
                        }
                    }
                });
            }
        }else if (howManyQuizesSolved == 580){
            // Same handling at 580 overall solves, with the hard-pack layout and its own button
            // id.
            dialog.dismiss();
            if (!dialog.isShowing()){
                final Dialog dialogUnlockHardPack = new Dialog(this);
                dialogUnlockHardPack.setContentView(R.layout.unlock_new_pack_hard);
                Objects.requireNonNull(dialogUnlockHardPack.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogUnlockHardPack.setCanceledOnTouchOutside(false);
                dialogUnlockHardPack.setCancelable(false);
                dialogUnlockHardPack.show();
                Button buttonOkUnlockNewPack = dialogUnlockHardPack.findViewById(R.id.buttonOkUnlockNewPackH);
                buttonOkUnlockNewPack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        userHint = userHint + 20;
                        dialogUnlockHardPack.dismiss();
                        if (!dialogUnlockHardPack.isShowing()){
                            slideToRight();
                        }
                    }
                });
            }
        }
        // Easy-pack level thresholds are 48, 72, 96, …, 264: ten values 24 apart. Each shows a
        // dialog that cannot be cancelled, and its OK adds 10 hints and moves on.
        if (configRealm.equalsIgnoreCase("EASY")){
            if (howManyQuizesEasySolved ==  48){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // +10 hints per level, e.g. 5 becomes 15, then slideToRight shows the
                            // next quiz.
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesEasySolved ==  72){
                // Second step, 48 + 24 = 72, handled the same way.
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesEasySolved ==  96){
                // Third step, 96 = 48 + 2 × 24.
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesEasySolved ==  120){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesEasySolved ==  144){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesEasySolved ==  168){
                // Sixth step, 168 = 48 + 5 × 24.
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesEasySolved ==  192){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesEasySolved ==  216){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesEasySolved ==  240){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesEasySolved ==  264){
                // Last easy step, 264 = 48 + 9 × 24; counts above it take the final branch.
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else{
                // Runs for every easy count not on a threshold: it checks the ad counter, then
                // moves on.
                if (czyWyswietlacReklamy){
                    // Matches only when the counter is an odd multiple of 8.5: 8.5 after seven
                    // solves from 1.5, or 25.5 if 8.5 was reached on a threshold branch and so was
                    // not reset.
                    if ((howManyShowAds % 8.5) == 0) {
                        howManyShowAds = 1.5;
                        // The listener loads a fresh ad after each close, so the next match has
                        // one ready. If none is loaded yet, this solve shows no ad but the counter
                        // still resets to 1.5.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                interstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                }
                dialog.dismiss();
                // Skips moving on at 300 or 580 overall, where the pack dialog's OK calls
                // slideToRight instead.
                if (!dialog.isShowing() && howManyQuizesSolved != 300 && howManyQuizesSolved != 580){
                    slideToRight();
                }
            }
        }else if (configRealm.equalsIgnoreCase("MEDIUM")){
            // The medium pack uses the same ten thresholds as easy, 48 to 264, with the same +10
            // hint reward.
            if (howManyQuizesMediumSolved ==  48){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // +10 hints on the medium level dialog's OK, then the next quiz.
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesMediumSolved ==  72){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesMediumSolved ==  96){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesMediumSolved ==  120){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesMediumSolved ==  144){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesMediumSolved ==  168){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesMediumSolved ==  192){
                // Seventh medium step, 192 = 48 + 6 × 24.
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesMediumSolved ==  216){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesMediumSolved ==  240){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesMediumSolved ==  264){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else{
                // Non-threshold medium counts: same ad check and move-on as in the easy pack.
                if (czyWyswietlacReklamy){
                    if ((howManyShowAds % 8.5) == 0) {
                        howManyShowAds = 1.5;
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                interstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                }
                dialog.dismiss();
                // Waits at 300 or 580 overall, when a pack dialog opened above.
                if (!dialog.isShowing() && howManyQuizesSolved != 300 && howManyQuizesSolved != 580){
                    slideToRight();
                }
            }
        }else if (configRealm.equalsIgnoreCase("HARD")){
            // The hard pack has eight thresholds, 48 to 216, so every count above 216 takes the
            // final branch.
            if (howManyQuizesHardSolved ==  48){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // +10 hints on the hard level dialog's OK, then the next quiz.
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesHardSolved ==  72){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesHardSolved ==  96){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesHardSolved ==  120){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesHardSolved ==  144){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesHardSolved ==  168){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesHardSolved ==  192){
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else if (howManyQuizesHardSolved ==  216){
                // Last hard step, 216 = 48 + 7 × 24.
                dialog.dismiss();
                if (!dialog.isShowing()){
                    final Dialog dialogUnlockNewLevel = new Dialog(this);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();
                    Button buttonOkUnlockNewLevel = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    buttonOkUnlockNewLevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userHint = userHint + 10;
                            dialogUnlockNewLevel.dismiss();
                            if (!dialogUnlockNewLevel.isShowing()){
                                slideToRight();
                            }
                        }
                    });
                }
            }else{
                // Non-threshold hard counts: same ad check and move-on.
                if (czyWyswietlacReklamy){
                    if ((howManyShowAds % 8.5) == 0) {
                        howManyShowAds = 1.5;
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                interstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                }
                dialog.dismiss();
                // Waits at 300 or 580 overall, when a pack dialog opened above.
                if (!dialog.isShowing() && howManyQuizesSolved != 300 && howManyQuizesSolved != 580){
                    slideToRight();
                }
            }
        }
    }

    /**
     * Writes points, hints and the four solve counters; onPause calls it. userPoint is first read
     * back from buttonUserPoint's text, so the stored points are the number shown, and that text
     * must parse as an int.
     */
    private void savePreferences(){
        // The file name is shared with loadPreferences.
        SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        userPoint = Integer.parseInt(buttonUserPoint.getText().toString());
        editor.putInt(PREF_POINT, userPoint);
        editor.putInt(USER_HINT, userHint);
        editor.putInt(HOW_MANY_QUIZES_SOLVED, howManyQuizesSolved);
        editor.putInt(HOW_MANY_QUIZES_EASY_SOLVED, howManyQuizesEasySolved);
        editor.putInt(HOW_MANY_QUIZES_MEDIUM_SOLVED, howManyQuizesMediumSolved);
        editor.putInt(HOW_MANY_QUIZES_HARD_SOLVED, howManyQuizesHardSolved);
        // apply writes in the background, so onPause does not wait on disk.
        editor.apply();
    }
    /**
     * Restores points, hints and counters, using the in-memory values as defaults, and updates
     * both labels. It then wires the share button from the "is_logged" flag and reads the ads
     * flag, each falling back to a static field of another screen when nothing is stored. onCreate
     * calls it after setQuiz, and onResume calls it every time.
     */
    private void loadPreferences(){
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        userPoint = sharedPreferences.getInt(PREF_POINT, userPoint);
        buttonUserPoint.setText(String.valueOf(userPoint));
        userHint = sharedPreferences.getInt(USER_HINT, userHint);
        textViewUserHint.setText(String.valueOf(userHint));
        howManyQuizesSolved = sharedPreferences.getInt(HOW_MANY_QUIZES_SOLVED, howManyQuizesSolved);
        howManyQuizesEasySolved = sharedPreferences.getInt(HOW_MANY_QUIZES_EASY_SOLVED, howManyQuizesEasySolved);
        howManyQuizesMediumSolved = sharedPreferences.getInt(HOW_MANY_QUIZES_MEDIUM_SOLVED, howManyQuizesMediumSolved);
        howManyQuizesHardSolved = sharedPreferences.getInt(HOW_MANY_QUIZES_HARD_SOLVED, howManyQuizesHardSolved);

        SharedPreferences sharedPreferencesLogged = getSharedPreferences("logged", MODE_PRIVATE);
        boolean isLogged = sharedPreferencesLogged.getBoolean("is_logged", FacebookActivity.logged);
        // The button stays clickable either way; only a true flag shares, otherwise it asks the
        // user to log in first.
        if (isLogged){
            buttonShareImage.setClickable(true);
            buttonShareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareImageFB();
                }
            });
        }else {
            buttonShareImage.setClickable(true);
            buttonShareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toasty.info(GameActivity.this, R.string.please_first_login_in_facebook, Toasty.LENGTH_LONG).show();
                }
            });
        }
        SharedPreferences sharedPreferencesAds = getSharedPreferences("show_ads", MODE_PRIVATE);
        // Read again on each resume, but ads are set up only in onCreate.
        czyWyswietlacReklamy = sharedPreferencesAds.getBoolean("show_ads_or_no", ShopActivity.showAds);
    }
    /**
     * Saves progress and submits the points every time the screen leaves the foreground, so they
     * reach storage before the screen can be stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        savePreferences();
        saveUserPointToLadeboards();
        // onCreate creates mediaPlayerSong whatever PLAY_SOUND was then.
        if (StartScreenActivity.PLAY_SOUND) if (mediaPlayerSong.isPlaying()) mediaPlayerSong.pause();
    }
    /**
     * Restarts the song only if sound is on and it is not already playing, which avoids a restart
     * right after onCreate started it. It then reloads preferences so changes written to the files
     * while away show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (StartScreenActivity.PLAY_SOUND) if (!mediaPlayerSong.isPlaying()) mediaPlayerSong.start();
        loadPreferences();
    }
    /**
     * Releases each media player that exists and sets it to null, then closes this screen's Realm
     * instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayerTrue != null){
            mediaPlayerTrue.release();
            mediaPlayerTrue = null;
        }
        if (mediaPlayerFalse != null){
            mediaPlayerFalse.release();
            mediaPlayerFalse = null;
        }
        if (mediaPlayerSong != null) {
            mediaPlayerSong.release();
            mediaPlayerSong = null;
        }
        if (mediaPlayerRemove != null){
            mediaPlayerRemove.release();
            mediaPlayerRemove = null;
        }
        if (mediaPlayerBtnSgst != null){
            mediaPlayerBtnSgst.release();
            mediaPlayerBtnSgst = null;
        }
        if (mediaPlayerHint != null){
            mediaPlayerHint.release();
            mediaPlayerHint = null;
        }
        // The instance opened in onCreate for this pack is closed with the screen.
        if (realm != null){
            realm.close();
        }
    }
    /**
     * super finishes the screen first; the song is then stopped if sound is on, and onDestroy
     * releases it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (StartScreenActivity.PLAY_SOUND)
            if (mediaPlayerSong != null)
                mediaPlayerSong.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Submits userPoint to one leaderboard only when signed in and the client exists; onPause
     * calls it, and so does the leaderboards button before it opens the board.
     */
    private void saveUserPointToLadeboards(){
        if (StartScreenActivity.isLogged){
            if (leaderboardsClient != null){
                leaderboardsClient.submitScore(getString(R.string.leaderboard_the_best_players), userPoint);
            }
        }
    }
}
