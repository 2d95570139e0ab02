/*
 * Creates one Realm configuration per pack at process start and keeps them in static fields for
 * every screen. Each pack's Realm is seeded only while it holds no quiz. Seeding reads one answer
 * per line of a classpath text file and writes them in a single transaction.
 */
package easygame.pl.quizgameapp.ApplicationPack;

import android.app.Application;

import easygame.pl.quizgameapp.Common.Quiz;
import easygame.pl.quizgameapp.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens one Realm per pack. On the first run each is filled from its quiz data file, where line n
 * holds the answer of quiz id n.
 */
public class MyApplication extends Application {

    public static RealmConfiguration configEasy;
    public static RealmConfiguration configMedium;
    public static RealmConfiguration configHard;

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init must run before any configuration is built below.
        Realm.init(this);
        configEasy = openPack("EASY");
        configMedium = openPack("MEDIUM");
        configHard = openPack("HARD");
    }

    private RealmConfiguration openPack(final String pack) {
        // For example, "MEDIUM" gives the file medium.realm.
        RealmConfiguration config = new RealmConfiguration.Builder().name(pack.toLowerCase() + ".realm").build();
        Realm realm = Realm.getInstance(config);
        if (realm.where(Quiz.class).findFirst() == null) {
            final List<String> answers = readAnswers(pack);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Line i+1 becomes quiz id i+1, with the same two drawables and solved 0, so a
                    // 360-line file fills twelve levels of 30.
                    for (int i = 0; i < answers.size(); i++) {
                        realm.insertOrUpdate(new Quiz(i + 1, R.drawable.v1_quiz_logo, answers.get(i),
                                R.drawable.v1_quiz_logo_solved, 0, pack));
                    }
                }
            });
        }
        realm.close();
        return config;
    }

    private List<String> readAnswers(String pack) {
        List<String> answers = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MyApplication.class.getResourceAsStream("/quizzes/" + pack + ".txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines still add an entry and so still take an id.
                answers.add(line.trim());
            }
        } catch (IOException e) {
            // Nothing catches this, so a read failure stops application startup.
            throw new IllegalStateException("Cannot read the " + pack + " quizzes", e);
        }
        return answers;
    }
}
