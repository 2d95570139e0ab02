/*
 * Loads one medium level's quiz entries from Realm off the main thread and shows them in a
 * RecyclerView. The static GeneralGameDetailMediumActivity.level_medium picks a block of 30 ids,
 * doInBackground copies the matching rows into plain Quiz objects before closing its Realm
 * instance, and onPostExecute, on the UI thread, wraps that copy in a DetailAdapter. An AsyncTask
 * can be executed only once, so each load needs a new task.
 */
package easygame.pl.quizgameapp.Background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import easygame.pl.quizgameapp.Activity.GeneralGameDetailMediumActivity;
import easygame.pl.quizgameapp.Adapters.DetailAdapter;
import easygame.pl.quizgameapp.Common.Quiz;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BackgroundTaskMedium extends AsyncTask<Void,Quiz,Void> {
    /**
     * Used to open a Realm instance on the worker thread itself, since a Realm instance is bound
     * to the thread that opened it.
     */
    RealmConfiguration config;
    private RealmResults<Quiz> realmResults;
    private Realm realm;
    /**
     * Unmanaged copies handed to the adapter; they stay readable after the Realm instance is
     * closed.
     */
    private List<Quiz> imageList = new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    private RecyclerView recyclerView;
    @SuppressLint("StaticFieldLeak")
    private Context context;

    private DetailAdapter detailAdapter;
    @SuppressLint("StaticFieldLeak")
    private GeneralGameDetailMediumActivity generalGameDetailMediumActivity;

    public BackgroundTaskMedium(RecyclerView recyclerView, Context context,RealmConfiguration config, GeneralGameDetailMediumActivity generalGameDetailMediumActivity) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.config = config;
        this.generalGameDetailMediumActivity = generalGameDetailMediumActivity;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Quiz... values) {
    }

    @Override
    protected Void doInBackground(Void... voids) {
        realm = Realm.getInstance(config);
        try {

        // Level n selects ids 30(n-1)+1 through 30n inclusive, e.g. level 3 gives 61 to 90; a
        // level outside 1 to 12 leaves realmResults null and the list empty.
        if (GeneralGameDetailMediumActivity.level_medium == 1) {
           realmResults = realm.where(Quiz.class).between("id", 1, 30).findAll();
        }
        else if (GeneralGameDetailMediumActivity.level_medium == 2) {
            realmResults = realm.where(Quiz.class).between("id", 31, 60).findAll();
        }
        else if (GeneralGameDetailMediumActivity.level_medium == 3) {
            realmResults = realm.where(Quiz.class).between("id", 61, 90).findAll();
        }
        else if (GeneralGameDetailMediumActivity.level_medium == 4) {
            realmResults = realm.where(Quiz.class).between("id", 91, 120).findAll();
        }
        else if (GeneralGameDetailMediumActivity.level_medium == 5) {
            realmResults = realm.where(Quiz.class).between("id", 121, 150).findAll();
        }
        else if (GeneralGameDetailMediumActivity.level_medium == 6) {
            realmResults = realm.where(Quiz.class).between("id", 151, 180).findAll();
        }
        else if (GeneralGameDetailMediumActivity.level_medium == 7) {
            realmResults = realm.where(Quiz.class).between("id", 181, 210).findAll();
        }
        else if (GeneralGameDetailMediumActivity.level_medium == 8) {
            realmResults = realm.where(Quiz.class).between("id", 211, 240).findAll();
        }
        else if (GeneralGameDetailMediumActivity.level_medium == 9) {
            realmResults = realm.where(Quiz.class).between("id", 241, 270).findAll();
        }
        else if (GeneralGameDetailMediumActivity.level_medium == 10) {
            realmResults = realm.where(Quiz.class).between("id", 271, 300).findAll();
        }
        else if (GeneralGameDetailMediumActivity.level_medium == 11) {
            realmResults = realm.where(Quiz.class).between("id", 301, 330).findAll();
        }
        else if (GeneralGameDetailMediumActivity.level_medium == 12) {
            realmResults = realm.where(Quiz.class).between("id", 331, 360).findAll();
        }
        } catch (Exception e) {
            // A failed query is only logged; realmResults then stays unassigned and the task goes
            // on to show an empty list.
            Log.e("BackgroundTaskError", String.valueOf(e.getMessage()));
        }

        if (realmResults != null) {
            for (int i = 0; i < realmResults.size(); i++) {
                // Each row is copied field by field into a new Quiz so no managed object leaves
                // this thread or is read after realm.close() below.
                imageList.add(new Quiz(realmResults.get(i).getId(), realmResults.get(i).getImage(), realmResults.get(i).getAnswer(), realmResults.get(i).getImageGood(), realmResults.get(i).getSolved(), realmResults.get(i).getConfigString()));
            }
        }
        realm.close();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the UI thread after doInBackground returns, which is why the RecyclerView is
        // only touched here.
        detailAdapter = new DetailAdapter(context, imageList,generalGameDetailMediumActivity);
        recyclerView.setAdapter(detailAdapter);
    }
}
