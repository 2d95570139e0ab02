package easygame.pl.quizgameapp.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import easygame.pl.quizgameapp.Adapters.DetailAdapter;
import easygame.pl.quizgameapp.ApplicationPack.MyApplication;
import easygame.pl.quizgameapp.Common.Quiz;
import easygame.pl.quizgameapp.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The 30 quizzes of one easy level, from the "level" extra; level n holds ids 30(n-1)+1 to 30n.
 * The list is read again each time the screen shows, so a quiz solved meanwhile shows as solved.
 * The medium and hard screens are the same screen for their packs.
 */
public class GeneralGameDetailEasyActivity extends AppCompatActivity {

    protected RecyclerView recyclerView;
    protected int level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_game_detail);
        recyclerView = findViewById(R.id.recyclerViewDetail);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        level = getIntent().getIntExtra(levelExtra(), 1);
    }

    protected String levelExtra() {
        return "level";
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLevel();
    }

    protected void showLevel() {
        showLevel(MyApplication.configEasy);
    }

    protected void showLevel(RealmConfiguration config) {
        Realm realm = Realm.getInstance(config);
        List<Quiz> quizList = new ArrayList<>(realm.where(Quiz.class).between("id", 30 * (level - 1) + 1, 30 * level).findAll());
        realm.close();
        recyclerView.setAdapter(new DetailAdapter(this, quizList, this));
    }
}
