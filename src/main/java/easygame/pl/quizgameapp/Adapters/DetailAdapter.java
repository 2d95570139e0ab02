/*
 * Binds a fixed list of quizzes to grid cells of image views and loads each logo with Picasso. A
 * tap sends every field of that quiz to GameActivity as intent extras, so the game screen starts
 * with the quiz already in hand.
 */
package easygame.pl.quizgameapp.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import easygame.pl.quizgameapp.Activity.GameActivity;
import easygame.pl.quizgameapp.Common.Quiz;
import easygame.pl.quizgameapp.R;

import java.util.List;

/**
 * One logo per quiz of a level, the solved image once it is solved; a tap opens the quiz in
 * GameActivity.
 */
public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.ViewHolder> {
    private Context context;
    private List<Quiz> quizList;
    /**
     * context inflates the cells and activity starts the game screen; the detail screens pass
     * themselves as both.
     */
    private Activity activity;

    public DetailAdapter(Context context, List<Quiz> quizList, Activity activity) {
        this.context = context;
        this.quizList = quizList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Quiz quiz = quizList.get(position);
        // Only solved == 1 selects the solved image; 0 or any other value shows the plain logo,
        // scaled to 200 by 200 pixels.
        Picasso.get().load(quiz.getSolved() == 1 ? quiz.getImageGood() : quiz.getImage()).resize(200, 200).into(holder.imageView);
        // The listener is set again on every bind because holders are reused for other positions.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GameActivity.class);
                intent.putExtra(GameActivity.DETAIL_ID, quiz.getId());
                intent.putExtra(GameActivity.DETAIL_IMAGE, quiz.getImage());
                intent.putExtra(GameActivity.DETAIL_ANSWER, quiz.getAnswer());
                intent.putExtra(GameActivity.DETAIL_IMAGE_GOOD, quiz.getImageGood());
                intent.putExtra(GameActivity.DETAIL_SOLVED, quiz.getSolved());
                // The pack name, such as EASY, tells the game screen which Realm holds this quiz.
                intent.putExtra(GameActivity.CONFIG_REALM, quiz.getConfigString());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is fixed at construction; the detail screens build a new adapter on each resume
        // instead of updating this one.
        return quizList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageViewDetail);
        }
    }
}
