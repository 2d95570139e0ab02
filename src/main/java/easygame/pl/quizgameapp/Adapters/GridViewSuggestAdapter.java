/*
 * Backs the grid of letter buttons that the player taps to spell an answer, and runs the whole
 * reward flow once a tap completes a correct answer. Each tap copies the letters already placed in
 * the activity's userAnswer into its result list, writes the tapped letter into the next blank
 * slot, blanks that letter's entry in suggestSource, and rebuilds both the answer and the
 * suggestion grids with new adapters. State is shared through the GameActivity instance and its
 * static counters, and through the static nextIndex, which survives each adapter rebuild. When
 * every slot is filled, a result equal to wskazowkaLista marks the quiz solved in Realm and opens
 * a dialog whose Next button pays rewards, may show an interstitial ad, moves idPositionNext and
 * then calls newLevelisUnlock. newLevelisUnlock either opens a milestone dialog or advances with
 * slideToRight; a full but wrong answer shakes the image instead.
 */
package easygame.pl.quizgameapp.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.appolica.flubber.Flubber;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import easygame.pl.quizgameapp.Activity.GameActivity;
import easygame.pl.quizgameapp.Activity.StartScreenActivity;
import easygame.pl.quizgameapp.Common.Quiz;
import easygame.pl.quizgameapp.R;

import io.realm.Realm;

import java.util.List;
import java.util.Objects;

/**
 * Adapter over a list of one-letter strings in which the string " " marks a used or empty cell. It
 * reads and writes the shared game state directly rather than through callbacks, so the order of
 * its steps matters to GameActivity.
 */
public class GridViewSuggestAdapter extends BaseAdapter
{
    /**
     * The suggestion letters, one per grid cell. The field holds the caller's own list object, and
     * a click writes " " into it at the tapped position, so the caller sees the change, and the
     * next adapter built over the same list draws that cell empty.
     */
    private List<String> suggestSource;
    private Context context;
    /**
     * Index in mainActivity.result where the next tapped letter is written. Because it is static,
     * its value is shared by every instance and carries over to the new adapter that each click
     * installs. The click loop moves it to the first blank slot whenever it passes a filled one,
     * and it rises by one after each placed letter.
     */
    public static int nextIndex = 0;
    /**
     * The game screen. This adapter reads and writes its lists (userAnswer, result,
     * wskazowkaLista, newList), grids, stored adapters, media player, Realm handle and ad object
     * directly.
     */
    private GameActivity mainActivity;
    /**
     * The solved dialog, opened when a correct answer is completed. newLevelisUnlock dismisses it
     * without a null check, so it must be assigned before that method runs. That holds here
     * because only the Next button inside this dialog calls the method.
     */
    private Dialog dialog;

    /**
     * Stores the three references as given, so later edits to suggestSource by either this adapter
     * or its caller are visible to both.
     */
    public GridViewSuggestAdapter(List<String> suggestSource, Context context, GameActivity mainActivity)
    {
        this.suggestSource = suggestSource;
        this.context = context;
        this.mainActivity = mainActivity;
    }

    @Override
    public int getCount()
    {
        // There is one grid cell per entry, blanks included, so used letters keep their place
        // instead of shifting the rest of the grid left.
        return suggestSource.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the raw string, which is " " for a used or empty cell.
        return suggestSource.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position serves as the id, so an id identifies a cell only within one adapter
        // instance.
        return position;
    }

    /**
     * Builds one square Button per cell. A new view is made only when the grid passes no
     * convertView. A recycled view is returned as it is, keeping the text, background and click
     * listener it was built with, so it is not restyled for the entry now at position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // +DISPLAY METRICS
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Each button side is one ninth of the screen width in pixels, using integer division. For
        // example, a width of 1080 gives 120 px squares, and a width of 1000 gives 111 px,
        // dropping the remainder.
        final int screenWidth = displayMetrics.widthPixels;
        final Button button;

        if(convertView==null)
        {
            // An entry equal to " " becomes a button with no text and no click listener, so
            // tapping a spent cell does nothing.
            if(suggestSource.get(position).equals(" "))
            {
               // pusty button
                button = new Button(context);
                // Uses the same square size and padding as the letter buttons, so the grid keeps
                // its columns aligned whether a cell is spent or not.
                button.setLayoutParams(new AbsListView.LayoutParams(screenWidth/9, screenWidth/9));
                button.setPadding(8,8,8,8);
                // Sets a solid fill parsed from a hex colour string instead of the drawable used
                // by letter buttons; this is what makes a spent cell look different.
                button.setBackgroundColor(Color.parseColor("#bbdefb"));
            }
            else{
                button = new Button(context);
                button.setLayoutParams(new AbsListView.LayoutParams(screenWidth/9, screenWidth/9));
                button.setPadding(8,8,8,8);
                // Letter cells get the drawable background and white 25sp text.
                button.setBackgroundResource(R.drawable.v1_button_suggest);
                button.setTextColor(Color.WHITE);
                button.setTextSize(25);
                button.setVisibility(View.VISIBLE);
                // The label is the entry as the view is built. The listener below reads
                // suggestSource at the final position when the tap happens, not the label.
                button.setText(suggestSource.get(position));

                // Each tap moves this letter into the answer and rebuilds both grids. When the
                // answer becomes full, the tap also judges it.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (StartScreenActivity.PLAY_SOUND){
                            // The click sound plays only while the start screen's sound flag is
                            // on.
                            mainActivity.mediaPlayerBtnSgst.start();
                        }

                        // copy the letters already placed by the user into result
                        String letter = suggestSource.get(position);
                        // Letters the player has filled in userAnswer overwrite the same index in
                        // result. Blank entries in userAnswer leave result untouched, so letters
                        // that earlier taps placed in result survive. The loop requires result to
                        // have at least userAnswer.size() entries.
                        for(int i = 0 ; i < mainActivity.userAnswer.size() ; i++)
                        {
                            if(!mainActivity.userAnswer.get(i).equalsIgnoreCase(" "))
                            {
                                mainActivity.result.set(i, mainActivity.userAnswer.get(i));
                            }
                        }
                        // put the letter into the next free answer slot
                        for(int i = 0; i < mainActivity.answerS.length(); i++)
                        {

                            // Scans answer positions up to answerS.length() and stops at the first
                            // blank slot in result. Each filled slot it passes resets nextIndex to
                            // the first blank in result. For example, with result [A, " ", " "],
                            // index 0 sets nextIndex to 1, then index 1 writes the letter into
                            // slot 1 and leaves nextIndex at 2. If slot 0 is itself blank,
                            // nextIndex keeps its carried-over value.
                            if(mainActivity.result.get(i).equalsIgnoreCase(" "))
                            {
                                // The write goes to nextIndex, not to the loop index i.
                                mainActivity.result.set(nextIndex, letter);

                                // The suggestion entry is blanked only when a slot was found. With
                                // no blank slot left, a tap changes neither list, and the letter
                                // stays available.
                                suggestSource.set(position, " ");

                                // Points nextIndex at the slot after the one just written, ready
                                // for the next tap. The break ensures one tap places at most one
                                // letter.
                                nextIndex++;
                                break;
                            }
                            else
                            {
                                // indexOf returns -1 when result has no blank, so nextIndex ends
                                // at -1 if every scanned slot is filled.
                                nextIndex = mainActivity.result.indexOf(" ");
                            }
                        }

                        // Builds a new answer adapter over the updated result and newList and
                        // installs it on the answer grid, so the placed letter shows at once.
                        GridViewAnswerAdapter adapterAnswer = new GridViewAnswerAdapter(mainActivity.result, mainActivity.newList,  context, mainActivity);
                        // ODSWIEZ NATYCHMIAST
                        mainActivity.gridViewAnswer.setAdapter(adapterAnswer);
                        // Notifies the adapter stored in the activity's gridViewAnswerAdapter
                        // field. The grid itself now shows adapterAnswer.
                        mainActivity.gridViewAnswerAdapter.notifyDataSetChanged();

                        // A new suggest adapter over the same, now modified, suggestSource redraws
                        // the grid with the tapped cell empty. The static nextIndex is the only
                        // adapter state carried into it.
                        GridViewSuggestAdapter adapterSuggest =  new GridViewSuggestAdapter(suggestSource, context, mainActivity);

                        mainActivity.gridViewSuggest.setAdapter(adapterSuggest);
                        // As with the answer grid, the change notice goes to the adapter stored in
                        // the activity's field, not to adapterSuggest.
                        mainActivity.gridViewSuggestAdapter.notifyDataSetChanged();

                        // count the filled answer slots
                        int filledSlots = 0;
                        // Counts the non-blank entries of result; the answer is judged only when
                        // all slots are filled. For example, a five-slot result holding four
                        // letters gives filledSlots 4, so the tap ends after the redraw.
                        for(int i = 0; i < mainActivity.result.size() ; i++)
                        {
                            if(!mainActivity.result.get(i).equalsIgnoreCase(" ")){
                                filledSlots++;

                            }
                        }
                        // An answer that still lacks letters skips both the success flow and the
                        // shake.
                        if(filledSlots == mainActivity.result.size())
                        {
                            // List.equals compares slot by slot, in order and with case, so every
                            // index must match wskazowkaLista exactly. The same letters in another
                            // order take the shake branch.
                            if(mainActivity.result.equals(mainActivity.wskazowkaLista))
                            {
                                // mark the quiz as solved
                                if (mainActivity.realm != null) {
                                    // The solved flag is written in an asynchronous Realm
                                    // transaction, so the dialog below opens without waiting for
                                    // it. The lookup reads GameActivity.idPositionNext when the
                                    // transaction runs, and so relies on the Next button below not
                                    // having moved that field yet. With no Realm instance on the
                                    // activity, the write is skipped.
                                    mainActivity.realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(@NonNull Realm realm) {
                                            final Quiz quiz = realm.where(Quiz.class)
                                                    .equalTo("id", GameActivity.idPositionNext)
                                                    .findFirst();
                                            // findFirst returns null when no quiz has this id; the
                                            // database is then left unchanged.
                                            if (quiz != null) {
                                                // Solved is stored as the integer 1, and
                                                // insertOrUpdate writes the object back inside the
                                                // same transaction.
                                                quiz.setSolved(1);
                                                realm.insertOrUpdate(quiz);
                                            }


                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        // The success callback is empty, so nothing in the game
                                        // waits for the write to finish.
                                        @Override
                                        public void onSuccess() {
                                        }
                                    });

                                }



                                // A new solved dialog is built for each correct answer and kept in
                                // the dialog field so that newLevelisUnlock and the ad listener
                                // can close it.
                                dialog = new Dialog(mainActivity);
                                dialog.setContentView(R.layout.activity_dialog);
                                // A transparent window background means only the dialog
                                // layout's own drawing is visible.
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // Neither a touch outside nor the back key closes the dialog, so
                                // the rewards and level checks behind the Next button cannot be
                                // skipped.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show();
                                // Finds the Next button in the layout just set. findViewById
                                // returns null if the layout lacks that id, and setting the
                                // listener would then throw.
                                Button buttonNext =  dialog.findViewById(R.id.buttonNext);
                                buttonNext.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // howManyShowAds is a floating-point counter that rises by
                                        // 1 on each Next press, whether or not ads are enabled.
                                        GameActivity.howManyShowAds += 1;


                                        if (GameActivity.czyWyswietlacReklamy){
                                            // An ad turn comes only when the counter is an exact
                                            // multiple of 8.5. After the reset to 1.5 below,
                                            // presses take it to 2.5, 3.5 and so on, reaching 8.5
                                            // on the seventh press. From then on, every seventh
                                            // Next press is an ad turn. The halves involved are
                                            // exact in binary, so the remainder test is exact.
                                            if (GameActivity.howManyShowAds % 8.5 == 0)
                                            {
                                                // Resetting to 1.5 starts the next seven-press
                                                // cycle.
                                                GameActivity.howManyShowAds = 1.5;
                                                // The listener closes the solved dialog only after
                                                // the ad closes, and then requests a new ad so one
                                                // can be ready for the next ad turn.
                                                mainActivity.interstitialAd.setAdListener(new AdListener() {
                                                    @Override
                                                    public void onAdClosed() {
                                                        super.onAdClosed();
                                                        // By the time the ad closes, newLevelisUnlock may
                                                        // already have dismissed this dialog. Dialog.dismiss
                                                        // on a dialog that is not showing does nothing.
                                                        dialog.dismiss();
                                                        mainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
                                                    }
                                                });

                                                // With no ad loaded, the turn is still used up: the
                                                // counter has already been reset, and the dialog
                                                // simply closes.
                                                if (mainActivity.interstitialAd.isLoaded()){
                                                    mainActivity.interstitialAd.show();
                                                }else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }else {
                                            // With ads disabled, the dialog closes here. On a
                                            // non-ad press with ads enabled, it stays open at this
                                            // point, and newLevelisUnlock closes it later in the
                                            // same handler.
                                            dialog.dismiss();
                                        }



                                        // Nagradzaj usera za wygrana punktami
                                        GameActivity.userPoint += 3;
                                        // Each Next press adds 3 points, 1 hint and 1 to the total
                                        // solved count before the milestone checks run.
                                        // newLevelisUnlock therefore sees a total that includes
                                        // this quiz. For example, the 300th solve reaches it with
                                        // howManyQuizesSolved at 300.
                                        GameActivity.userHint += 1;
                                        GameActivity.howManyQuizesSolved += 1;



                                        if (StartScreenActivity.isLogged)
                                        {
                                            if (mainActivity.achievementsClient != null)
                                            {
                                                // Only a signed-in player with an achievements
                                                // client gets progress. Each of the five solve-count
                                                // achievements advances one step per solve.
                                                mainActivity.achievementsClient.increment(mainActivity.getString(R.string.achievement_solve_5_logo), 1);
                                                mainActivity.achievementsClient.increment(mainActivity.getString(R.string.achievement_solve_25_logo), 1);
                                                mainActivity.achievementsClient.increment(mainActivity.getString(R.string.achievement_solve_100_logo), 1);
                                                mainActivity.achievementsClient.increment(mainActivity.getString(R.string.achievement_solve_500_logo), 1);
                                                mainActivity.achievementsClient.increment(mainActivity.getString(R.string.achievement_solve_1000_logo), 1);
                                            }
                                        }

                                        // LEVELS
                                        if (mainActivity.configRealm != null){
                                            // At most one per-level counter rises, chosen by the
                                            // case-insensitive configRealm text. A value other
                                            // than EASY, MEDIUM or HARD raises none. The raised
                                            // counter is what newLevelisUnlock tests next.
                                            if (mainActivity.configRealm.equalsIgnoreCase("EASY")){
                                                GameActivity.howManyQuizesEasySolved +=1;
                                                if (StartScreenActivity.isLogged){
                                                    if (mainActivity.achievementsClient != null){
                                                        // The level achievement advances one step, under the
                                                        // same sign-in and client checks as the solve-count
                                                        // ones.
                                                        mainActivity.achievementsClient.increment(mainActivity.getString(R.string.achievement_complete_easy_level), 1);
                                                    }
                                                }
                                            }
                                            if (mainActivity.configRealm.equalsIgnoreCase("MEDIUM")){
                                                GameActivity.howManyQuizesMediumSolved +=1;
                                                if (StartScreenActivity.isLogged){
                                                    if (mainActivity.achievementsClient != null){
                                                        mainActivity.achievementsClient.increment(mainActivity.getString(R.string.achievement_complete_medium_level), 1);
                                                    }
                                                }
                                            }
                                            if (mainActivity.configRealm.equalsIgnoreCase("HARD")){
                                                GameActivity.howManyQuizesHardSolved +=1;
                                                if (StartScreenActivity.isLogged){
                                                    if (mainActivity.achievementsClient != null){
                                                        mainActivity.achievementsClient.increment(mainActivity.getString(R.string.achievement_complete_hard_level), 1);
                                                    }
                                                }
                                            }
                                        }



                                        // Refreshes the on-screen hint count now because a hint
                                        // was just added. The 10-hint and 20-hint milestone
                                        // bonuses are added later, when an OK button is pressed,
                                        // so this line does not show them.
                                        mainActivity.textViewUserHint.setText(String.valueOf(GameActivity.userHint));

                                        // Only idPositionNext values that are multiples of 30 from
                                        // 30 to 360 are changed, each moving down by exactly 30.
                                        // For example, 90 becomes 60 and 30 becomes 0, while 45 or
                                        // 390 stay as they are. The else-if chain allows at most
                                        // one step per press.
                                        if(GameActivity.idPositionNext == 30){
                                            GameActivity.idPositionNext = 0;
                                        }else if(GameActivity.idPositionNext == 60){
                                            GameActivity.idPositionNext = 30;
                                        } else  if (GameActivity.idPositionNext == 90){
                                            GameActivity.idPositionNext = 60;
                                        } else  if (GameActivity.idPositionNext == 120){
                                            GameActivity.idPositionNext = 90;
                                        } else if(GameActivity.idPositionNext == 150){
                                            GameActivity.idPositionNext = 120;
                                        }
                                        else if (GameActivity.idPositionNext == 180)
                                        {
                                            GameActivity.idPositionNext = 150;
                                        }
                                        else if(GameActivity.idPositionNext == 210){
                                            GameActivity.idPositionNext = 180;
                                        } else if (GameActivity.idPositionNext == 240){
                                            GameActivity.idPositionNext = 210;

                                        } else  if(GameActivity.idPositionNext == 270){
                                            GameActivity.idPositionNext = 240;

                                        } else if (GameActivity.idPositionNext == 300)
                                        {
                                            GameActivity.idPositionNext = 270;

                                        }
                                        else if(GameActivity.idPositionNext == 330){
                                            GameActivity.idPositionNext = 300;
                                        } else  if (GameActivity.idPositionNext == 360)
                                        {
                                            GameActivity.idPositionNext = 330;
                                        }



                                        // Runs last, after every counter has been updated, because
                                        // its tests read the new totals and it is where the solved
                                        // dialog is closed and the screen is left.
                                        newLevelisUnlock();


                                    }
                                });




                            }
                            else if(!mainActivity.result.equals(mainActivity.wskazowkaLista))
                            {
                                // shake
                                Flubber.with()
                                        .animation(Flubber.AnimationPreset.SHAKE)
                                        .duration(900)
                                        .createFor(mainActivity.imageView)
                                        .start();
                            }

                        }



                        }
                });

            }

        }
        else{
            // The cast requires that the grid only hands back views this adapter created. The view
            // keeps its old label, background and listener.
            button = (Button) convertView;
        }
        return button;
    }



    /**
     * Decides what follows the Next button. The pack checks on the total solved count run first
     * and are independent of the level-area checks after them, so one call can open a pack dialog
     * and still run the level branch for configRealm. configRealm must be non-null here, because
     * equalsIgnoreCase is called on it directly. In each level area, a milestone count opens a
     * level dialog, and any other count closes the solved dialog and advances at once unless the
     * total is 300 or 580.
     */
    private void newLevelisUnlock()
    {

        // Odblokuj MEDIUM Pack
        if(GameActivity.howManyQuizesSolved == 300)
        {
            // Closing the solved dialog first means only the pack dialog is on screen. The
            // isShowing test then requires the dismissal to have taken effect before the pack
            // dialog opens.
            dialog.dismiss();

            if(!dialog.isShowing())
            {
                final Dialog dialogUnlockNewPackM = new Dialog(mainActivity);
                // Uses its own layout, unlike the level dialogs, which share one layout.
                dialogUnlockNewPackM.setContentView(R.layout.unlock_new_pack_medium);
                Objects.requireNonNull(dialogUnlockNewPackM.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogUnlockNewPackM.setCanceledOnTouchOutside(false);
                dialogUnlockNewPackM.setCancelable(false);
                // Like the solved dialog, it cannot be cancelled by a touch or the back key.
                dialogUnlockNewPackM.show();

                Button button = dialogUnlockNewPackM.findViewById(R.id.buttonOkUnlockNewPack);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The 20-hint bonus is added only when OK is pressed, which is the only
                        // way to leave the dialog.
                        GameActivity.userHint += 20;
                        // Dismissing before the isShowing test means the move to the next screen
                        // happens only once this dialog has closed.
                        dialogUnlockNewPackM.dismiss();
                        if(!dialogUnlockNewPackM.isShowing())
                        {
                            // This is the move on for a total of exactly 300, because the
                            // level-area fallback skips its own slideToRight at that total.
                            mainActivity.slideToRight();

                        }

                    }
                });
            }
        }
        // Odblokuj HARD Pack
        else if(GameActivity.howManyQuizesSolved == 580)
        {
            // Mirrors the medium-pack branch at a total of 580 solves, with its own layout and OK
            // button id.
            dialog.dismiss();

            if(!dialog.isShowing())
            {
                final Dialog dialogUnlockNewPackH = new Dialog(mainActivity);
                dialogUnlockNewPackH.setContentView(R.layout.unlock_new_pack_hard);
                Objects.requireNonNull(dialogUnlockNewPackH.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogUnlockNewPackH.setCanceledOnTouchOutside(false);
                dialogUnlockNewPackH.setCancelable(false);
                dialogUnlockNewPackH.show();

                Button button = dialogUnlockNewPackH.findViewById(R.id.buttonOkUnlockNewPackH);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Pays the same 20-hint bonus as the medium pack, and only from this OK
                        // button.
                        GameActivity.userHint += 20;
                        dialogUnlockNewPackH.dismiss();

                        if(!dialogUnlockNewPackH.isShowing())
                        {
                            // The level-area fallback skips its own slideToRight at a total of
                            // 580, so this call is what leaves the screen.
                            mainActivity.slideToRight();
                        }
                    }
                });
            }
        }


        // EASY LEVEL AREA
        if(mainActivity.configRealm.equalsIgnoreCase("EASY"))
        {
            // The EASY milestones run every 24 solves from 48 to 264: 48, 72, 96, 120, 144, 168,
            // 192, 216, 240 and 264. The test uses the count already raised for this solve, so the
            // 48th easy solve opens the dialog.
            if(GameActivity.howManyQuizesEasySolved == 48)
            {
                // The solved dialog is dismissed here even on an ad turn whose ad is still
                // showing; the ad listener's later dismiss then does nothing.
                dialog.dismiss();

                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    // A new dialog object is built for each milestone. All level milestones in all
                    // three areas share this layout and the buttonOkUnlockNewLevel id.
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    // It cannot be cancelled, so the OK button below is the only way to close it.
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Each level milestone pays 10 hints, half the pack bonus, and only
                            // when OK is pressed.
                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                // Advancing waits for the OK press, so the player stays on this
                                // screen while the level dialog is up.
                                mainActivity.slideToRight();

                            }

                        }
                    });
                }
            }
            else  if(GameActivity.howManyQuizesEasySolved == 72)
            {
                // 72 is 3 × 24. This block repeats the 48 case step for step, including the
                // 10-hint reward.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);

                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The reward is added before the dialog closes, so it is counted even
                            // if the next screen reads userHint at once.
                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else if(GameActivity.howManyQuizesEasySolved == 96)
            {
                // 96 is 4 × 24. The chain reaches this test only after the 48 and 72 tests fail,
                // so a single call opens at most one level dialog.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);

                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Hints are the only reward for a level milestone; points and the
                            // solve counts were already raised by the Next button.
                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else  if(GameActivity.howManyQuizesEasySolved == 120)
            {
                // 120 is 5 × 24. As in every milestone block, the solved dialog closes first so
                // that only the level dialog is visible.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                // The move to the next screen happens from this OK press, not from
                                // the Next button.
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }

            else   if(GameActivity.howManyQuizesEasySolved == 144)
            {
                // 144 is 6 × 24, the sixth EASY milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // 10 more hints, credited only when the OK button is pressed.
                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }

            else if(GameActivity.howManyQuizesEasySolved == 168)
            {
                // 168 is 7 × 24, the seventh EASY milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                // Called only after the dismiss above has taken effect.
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }

            else if(GameActivity.howManyQuizesEasySolved == 192)
            {
                // 192 is 8 × 24, the eighth EASY milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else if(GameActivity.howManyQuizesEasySolved == 216)
            {
                // 216 is 9 × 24. It is the last milestone that all three areas share; only EASY
                // and MEDIUM go on to 240 and 264.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else if(GameActivity.howManyQuizesEasySolved == 240)
            {
                // 240 is 10 × 24. This block and the 264 one exist only in the EASY and MEDIUM
                // areas.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else if(GameActivity.howManyQuizesEasySolved == 264)
            {
                // 264 is 11 × 24 and the last EASY milestone. Any higher easy count takes the
                // fallback below.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }

            else
                {
                    // Not a milestone, so close the solved dialog and go straight to the next
                    // screen, unless a pack dialog is open and moves on from its own OK button.
                    dialog.dismiss();
                    // The extra total checks keep this branch from advancing when the pack branch
                    // above opened its dialog at 300 or 580; that dialog's OK button moves on
                    // instead. For example, an easy count of 50 with a total of 120 closes the
                    // solved dialog and advances here at once.
                    if(!dialog.isShowing() && GameActivity.howManyQuizesSolved != 300 && GameActivity.howManyQuizesSolved != 580)
                    {
                        mainActivity.slideToRight();
                    }
            }



        }

        // MEDIUM LEVEL AREA
        else if(mainActivity.configRealm.equalsIgnoreCase("MEDIUM"))
        {
            // MEDIUM uses the same ten milestones as EASY, from 48 to 264 in steps of 24, tested
            // against the medium counter. Each block's steps match the EASY ones.
            if(GameActivity.howManyQuizesMediumSolved == 48)
            {
                dialog.dismiss();

                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // A medium milestone pays the same 10 hints as an EASY one.
                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else  if(GameActivity.howManyQuizesMediumSolved == 72)
            {
                // 72 is 3 × 24, the second MEDIUM milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);

                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else if(GameActivity.howManyQuizesMediumSolved == 96)
            {
                // 96 is 4 × 24, reached only after the earlier medium tests fail.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);

                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else  if(GameActivity.howManyQuizesMediumSolved == 120)
            {
                // 120 is 5 × 24, the fifth MEDIUM milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }

            else   if(GameActivity.howManyQuizesMediumSolved == 144)
            {
                // 144 is 6 × 24, the sixth MEDIUM milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }

            else if(GameActivity.howManyQuizesMediumSolved == 168)
            {
                // 168 is 7 × 24, the seventh MEDIUM milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }

            else if(GameActivity.howManyQuizesMediumSolved == 192)
            {
                // 192 is 8 × 24, the eighth MEDIUM milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else if(GameActivity.howManyQuizesMediumSolved == 216)
            {
                // 216 is 9 × 24, the ninth MEDIUM milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else if(GameActivity.howManyQuizesMediumSolved == 240)
            {
                // 240 is 10 × 24. HARD has no block for this count.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else if(GameActivity.howManyQuizesMediumSolved == 264)
            {
                // 264 is 11 × 24 and the last MEDIUM milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }

            else
            {
                // Non-milestone medium counts close the solved dialog here.
                dialog.dismiss();
                // Follows the same rule as in EASY: there is no move at totals of 300 or 580,
                // where the pack dialog's OK button advances instead.
                if(!dialog.isShowing() && GameActivity.howManyQuizesSolved != 300 && GameActivity.howManyQuizesSolved != 580)
                {
                    mainActivity.slideToRight();
                }
            }



        }





        // HARD LEVEL AREA
        else if(mainActivity.configRealm.equalsIgnoreCase("HARD"))
        {
            // The HARD milestones stop at 216: 48, 72, 96, 120, 144, 168, 192 and 216, eight in
            // all. Hard counts of 240 and 264 therefore take the fallback at the end of this area.
            if(GameActivity.howManyQuizesHardSolved == 48)
            {
                dialog.dismiss();

                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // A hard milestone pays the same 10 hints as the other areas.
                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else  if(GameActivity.howManyQuizesHardSolved == 72)
            {
                // 72 is 3 × 24, the second HARD milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);

                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else if(GameActivity.howManyQuizesHardSolved == 96)
            {
                // 96 is 4 × 24, the third HARD milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);

                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else  if(GameActivity.howManyQuizesHardSolved == 120)
            {
                // 120 is 5 × 24, the fourth HARD milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }

            else   if(GameActivity.howManyQuizesHardSolved == 144)
            {
                // 144 is 6 × 24, the fifth HARD milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }

            else if(GameActivity.howManyQuizesHardSolved == 168)
            {
                // 168 is 7 × 24, the sixth HARD milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }

            else if(GameActivity.howManyQuizesHardSolved == 192)
            {
                // 192 is 8 × 24, the seventh HARD milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else if(GameActivity.howManyQuizesHardSolved == 216)
            {
                // 216 is 9 × 24 and the last HARD milestone.
                dialog.dismiss();
                if(!dialog.isShowing())
                {
                    final Dialog dialogUnlockNewLevel = new Dialog(mainActivity);
                    dialogUnlockNewLevel.setContentView(R.layout.unlock_new_level_dialog);
                    Objects.requireNonNull(dialogUnlockNewLevel.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogUnlockNewLevel.setCanceledOnTouchOutside(false);
                    dialogUnlockNewLevel.setCancelable(false);
                    dialogUnlockNewLevel.show();

                    Button button = dialogUnlockNewLevel.findViewById(R.id.buttonOkUnlockNewLevel);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            GameActivity.userHint += 10;
                            dialogUnlockNewLevel.dismiss();
                            if(!dialogUnlockNewLevel.isShowing())
                            {
                                // The last level dialog in the chain; once it closes, the game
                                // moves on through slideToRight like every other branch.
                                mainActivity.slideToRight();

                            }
                        }
                    });
                }
            }
            else
            {
                // Any count that is not a milestone closes the solved dialog and moves straight on
                // without an extra dialog, unless a pack dialog is open.
                dialog.dismiss();
                // For example, a hard count of 240 with a total of 300 closes the solved dialog
                // here but leaves advancing to the medium-pack OK button. A hard count of 100 with
                // a total of 200 advances at once.
                if(!dialog.isShowing() && GameActivity.howManyQuizesSolved != 300 && GameActivity.howManyQuizesSolved != 580)
                {
                    mainActivity.slideToRight();
                }
            }



        }





    }

}
