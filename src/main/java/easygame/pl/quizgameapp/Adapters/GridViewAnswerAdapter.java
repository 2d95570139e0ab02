/*
 * Shows the answer row of the letter quiz as a grid of square buttons, one per entry of the answer
 * list. Besides building each button, getView sets the column count and stretch mode of the
 * activity's answer grid from the list size. Tapping a filled letter hands it back to a matching
 * empty slot of the activity's suggestion list, blanks it in the answer list and moves
 * GridViewSuggestAdapter.nextIndex to the first gap. Both grids then get fresh adapters built from
 * the activity's lists, so the activity's fields are the state the two adapters share.
 */
package easygame.pl.quizgameapp.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import easygame.pl.quizgameapp.Activity.GameActivity;
import easygame.pl.quizgameapp.Activity.StartScreenActivity;

import java.util.List;

public class GridViewAnswerAdapter extends BaseAdapter {
    /**
     * Letters shown one per cell; clicks write a single space into it in place, and a space marks
     * an empty cell.
     */
    private List<String> answer;
    /**
     * Compared position by position with answer in getView; when non-empty it must be at least as
     * long as answer, because it is read at each position.
     */
    private List<String> newList;

    private Context context;
    /**
     * Activity whose grids, lists, sound player and adapter fields the click handler reads and
     * replaces.
     */
    private GameActivity mainActivity;

    public GridViewAnswerAdapter(List<String> answer, List<String> newList, Context context, GameActivity mainActivity) {
        this.answer = answer;
        this.newList = newList;
        this.context = context;
        this.mainActivity = mainActivity;
    }

    @Override
    public int getCount() {
        return answer.size();
    }

    @Override
    public Object getItem(int position) {
        return answer.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final Button btn;
        final int width = context.getResources().getDisplayMetrics().widthPixels;

        if (view == null) {
            btn = new Button(context);
            // Cells are square at a ninth of the screen width, e.g. a 1080 px wide screen gives
            // 120 x 120 px buttons.
            btn.setLayoutParams(new GridView.LayoutParams(width / 9, width / 9));

            btn.setPadding(8, 8, 8, 8);
            btn.setBackgroundColor(Color.parseColor("#1a237e"));
            btn.setTextSize(25);
            btn.setTextColor(Color.WHITE);

            btn.setText(answer.get(position));//Odpowiedz

            // The answer length fixes the grid's columns: 2 to 5 letters are centred with even
            // spacing between fixed cells, 6 or 7 stretch the cells to fill the row, and any other
            // size gets 7 columns, so longer answers wrap onto further rows.
            if (answer.size() == 2) {
                mainActivity.gridViewAnswer.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
                mainActivity.gridViewAnswer.setGravity(Gravity.CENTER);
                mainActivity.gridViewAnswer.setNumColumns(2);
            } else if (answer.size() == 3) {
                mainActivity.gridViewAnswer.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
                mainActivity.gridViewAnswer.setGravity(Gravity.CENTER);
                mainActivity.gridViewAnswer.setNumColumns(3);
            } else if (answer.size() == 4) {
                mainActivity.gridViewAnswer.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
                mainActivity.gridViewAnswer.setGravity(Gravity.CENTER);
                mainActivity.gridViewAnswer.setNumColumns(4);
            } else if (answer.size() == 5) {
                mainActivity.gridViewAnswer.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
                mainActivity.gridViewAnswer.setGravity(Gravity.CENTER);
                mainActivity.gridViewAnswer.setNumColumns(5);
            } else if (answer.size() == 6) {
                mainActivity.gridViewAnswer.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                mainActivity.gridViewAnswer.setNumColumns(6);
            } else if (answer.size() == 7) {
                mainActivity.gridViewAnswer.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                mainActivity.gridViewAnswer.setNumColumns(7);
            } else {
                mainActivity.gridViewAnswer.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                mainActivity.gridViewAnswer.setNumColumns(7);
            }


            // The listener is attached only to a newly created button, so a recycled view keeps
            // the listener, text and look it was given when made.
            btn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A blank cell has nothing to give back, so only the redraw below
                            // runs.
                            if (!answer.get(position).equalsIgnoreCase(" ")) {
                                String tappedLetter = answer.get(position);
                                if (StartScreenActivity.PLAY_SOUND)
                                    mainActivity.mediaPlayerRemove.start();
                                // Returns the letter to the first suggestion slot that is empty
                                // now and whose letter in listGdyPusteMiejscawSuggest matches,
                                // ignoring case; suggestList is indexed by the same positions, so
                                // it must be at least as long, and if no slot matches it is left
                                // unchanged.
                                for (int i = 0; i < mainActivity.listGdyPusteMiejscawSuggest.size(); i++) {
                                    if (mainActivity.suggestList.get(i).equalsIgnoreCase(" ") && mainActivity.listGdyPusteMiejscawSuggest.get(i).equalsIgnoreCase(tappedLetter)) {
                                        mainActivity.suggestList.set(i, tappedLetter);
                                        break;
                                    }
                                }
                                // Blanks the tapped cell at the first case-insensitive match;
                                // nextIndex moves to the lowest blank index only when that first
                                // match is the tapped position itself, e.g. answer A,B,C with B
                                // tapped becomes A, ,C and nextIndex 1.
                                for (int i = 0; i < answer.size(); i++) {
                                    if (answer.get(i).equalsIgnoreCase(tappedLetter)) {
                                        answer.set(position, " ");
                                        if (answer.get(i).equalsIgnoreCase(" ")) {
                                            GridViewSuggestAdapter.nextIndex = answer.indexOf(" ");
                                            break;
                                        }
                                    }
                                }
                            }
                            // Runs on every tap, blank or not: new adapters built from the
                            // activity's result and suggestList make both grids redraw from the
                            // updated data.
                            GridViewAnswerAdapter answerAdapter = new GridViewAnswerAdapter(mainActivity.result, mainActivity.newList, context, mainActivity);
                            mainActivity.gridViewAnswer.setAdapter(answerAdapter);
                            mainActivity.gridViewAnswerAdapter.notifyDataSetChanged();


                            GridViewSuggestAdapter suggestAdapter = new GridViewSuggestAdapter(mainActivity.suggestList, context, mainActivity);
                            mainActivity.gridViewSuggest.setAdapter(suggestAdapter);
                            mainActivity.gridViewSuggestAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            btn = (Button) view;
        }

        // A cell whose newList entry equals its answer letter, compared case-sensitively here,
        // gets the highlight text colour and is made unclickable so it cannot be given back; a
        // null or empty newList skips this.
        if (newList != null) {
            if (newList.size() != 0) {
                if (newList.get(position).equals(answer.get(position))) {
                    btn.setBackgroundColor(Color.parseColor("#1a237e"));
                    btn.setTextColor(Color.parseColor("#ffd600"));
                    btn.setText(answer.get(position));//Odpowiedz
                    btn.setClickable(false);
                }
            }
        }
        return btn;
    }
}
