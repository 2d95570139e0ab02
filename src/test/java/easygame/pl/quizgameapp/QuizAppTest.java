/*
 * Shared base for the app's Robolectric tests: setUpHost prepares each test, and the helpers drive
 * screens as a player would. tapEasyQuiz lays out a level list with levelList and taps a row.
 * openEasyQuiz builds the game from the intent that tap started. solve spells an answer through
 * tapTile, waits for the Realm write and presses Next. Other helpers read and write a quiz's
 * solved flag directly or poll until Picasso shows an image, with short sleeps while the main
 * looper runs.
 */
package easygame.pl.quizgameapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.facebook.Profile;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import easygame.pl.quizgameapp.Activity.FacebookActivity;
import easygame.pl.quizgameapp.Activity.GeneralGameDetailEasyActivity;
import easygame.pl.quizgameapp.Activity.GameActivity;
import easygame.pl.quizgameapp.Activity.ShopActivity;
import easygame.pl.quizgameapp.Activity.StartScreenActivity;
import easygame.pl.quizgameapp.Activity.TypeOfGameEasyActivity;
import easygame.pl.quizgameapp.Activity.TypeOfGameHardActivity;
import easygame.pl.quizgameapp.Activity.TypeOfGameMediumActivity;
import easygame.pl.quizgameapp.ApplicationPack.MyApplication;
import easygame.pl.quizgameapp.Common.Quiz;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/**
 * What the host gives every test: media info for the app's sounds, AsyncTasks run at once, a
 * connected network, and the process-wide state that a real process starts with.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizAppTest {

    /**
     * Set to the test's application in setUpHost, before any test body runs.
     */
    protected Context context;

    @Before
    public void setUpHost() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Robolectric's media player needs media info for each data source the app plays. Each
        // source gets a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(100, 0);
            }
        });
        // Tasks handed to AsyncTask's default executor run at once on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        setOnline(true);
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        // The static singleton outlives a test. Clearing it lets the provider setup build a
        // Picasso instance for this test's application.
        picasso.set(null, null);
        Robolectric.setupContentProvider(PicassoProvider.class, "easygame.pl.quizgameapp.com.squareup.picasso");

        // Static state survives from one test to the next in the same JVM, so each value is reset
        // here. A test that needs a signed-in account or other values sets them after this.
        StartScreenActivity.PLAY_SOUND = true;
        StartScreenActivity.isLogged = false;
        ShopActivity.showAds = true;
        FacebookActivity.logged = false;
        GameActivity.userPoint = 0;
        GameActivity.howManyQuizesEasySolved = 0;
        GameActivity.howManyQuizesMediumSolved = 0;
        GameActivity.howManyQuizesHardSolved = 0;
        GoogleSignIn.setDeviceAccount(null);
        Profile.setCurrentProfile(null);
        // Reflection finds the fields, so none has to be named here. Every static boolean in the
        // three pickers whose name starts with isLevel becomes false, and each one starting with
        // saveUnlock becomes true.
        for (Class<?> picker : new Class<?>[]{TypeOfGameEasyActivity.class, TypeOfGameMediumActivity.class, TypeOfGameHardActivity.class}) {
            for (Field field : picker.getDeclaredFields()) {
                if (field.getType() == boolean.class && java.lang.reflect.Modifier.isStatic(field.getModifiers())
                        && (field.getName().startsWith("isLevel") || field.getName().startsWith("saveUnlock"))) {
                    field.setAccessible(true);
                    field.set(null, field.getName().startsWith("saveUnlock"));
                }
            }
        }
    }

    protected void setOnline(boolean online) {
        // Wi-Fi is reported as connected or disconnected and mobile data is removed. The active
        // network is Wi-Fi only when online, so every check sees the same state.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setActiveNetworkInfo(online ? wifi : null);
    }

    protected static void idle() {
        // Runs the tasks already due on the paused main looper; delayed tasks still wait for their
        // time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the given one started last. */
    protected static Intent started(Activity activity) {
        // Removes and returns the next intent in the activity's record of started activities, or
        // null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays the level list out whole, as a tall screen shows it. */
    protected static RecyclerView levelList(Activity detail) {
        // Without a real screen the list has no size and lays out no rows. An exact 480 by 6000 px
        // measure and layout give the tests room to find all of a level's 30 rows as children.
        RecyclerView list = detail.findViewById(R.id.recyclerViewDetail);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return list;
    }

    /** Opens an easy level's list and taps its quiz at the given position: the intent it starts. */
    protected static Intent tapEasyQuiz(int level, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralGameDetailEasyActivity.class).putExtra("level", level);
        GeneralGameDetailEasyActivity detail = Robolectric.buildActivity(GeneralGameDetailEasyActivity.class, intent).setup().get();
        levelList(detail).getChildAt(position).performClick();
        return started(detail);
    }

    protected static GameActivity openEasyQuiz(int level, int position) {
        return Robolectric.buildActivity(GameActivity.class, tapEasyQuiz(level, position)).setup().get();
    }

    /**
     * Finds each id in the pack's Realm and sets its solved flag to 1, all in one transaction. An
     * id the pack lacks makes findFirst return null, and the resulting exception cancels the whole
     * transaction.
     */
    protected static void markSolved(RealmConfiguration config, final int... ids) {
        Realm.getInstance(config).executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int id : ids) {
                    Quiz quiz = realm.where(Quiz.class).equalTo("id", id).findFirst();
                    quiz.setSolved(1);
                    realm.insertOrUpdate(quiz);
                }
            }
        });
    }

    protected static int solved(RealmConfiguration config, int id) {
        return Realm.getInstance(config).where(Quiz.class).equalTo("id", id).findFirst().getSolved();
    }

    /** Waits for the game's asynchronous write of a solve. */
    protected static boolean awaitSolved(RealmConfiguration config, int id) throws InterruptedException {
        // Polls the pack's Realm up to 100 times, 20 ms apart (about 2 s), and returns whether the
        // quiz reads as solved at the end.
        for (int i = 0; i < 100 && solved(config, id) != 1; i++) {
            Thread.sleep(20);
        }
        return solved(config, id) == 1;
    }

    /** Taps the first tile that shows the letter. */
    protected static void tapTile(GameActivity game, String letter) {
        int position = game.suggestList.indexOf(letter);
        // Creates a fresh view for the position from the adapter and clicks it, so no laid-out
        // grid is needed. The click reaches whatever listener the adapter set on that view.
        game.gridViewSuggest.getAdapter().getView(position, null, game.gridViewSuggest).performClick();
    }

    protected static void spell(GameActivity game, String word) {
        for (char letter : word.toCharArray()) {
            tapTile(game, String.valueOf(letter));
        }
    }

    /** Spells an easy quiz's answer, waits for the solve to be written and presses the solved dialog's Next. */
    protected static void solve(GameActivity game, String answer, int id) throws InterruptedException {
        spell(game, answer);
        // Only the easy pack is checked, so id has to be an easy quiz's id.
        if (!awaitSolved(MyApplication.configEasy, id)) {
            throw new AssertionError(answer + " was not written solved");
        }
        // Next belongs to the dialog the game shows after the solve, taken here as the most recent
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNext).performClick();
    }

    /** Waits until Picasso has put the named drawable into the view; the name of the one shown. */
    protected static String shownDrawable(ImageView view, String name) throws InterruptedException {
        // Each round sleeps 10 ms for Picasso's worker threads and moves the main looper 50 ms
        // ahead to deliver results, for at most 100 rounds. The last name read is returned, so a
        // failed assertion shows it.
        for (int i = 0; i < 100 && !shownDrawable(view).equals(name); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return shownDrawable(view);
    }

    private static String shownDrawable(ImageView view) {
        // Anything that is not a bitmap reads as the empty name.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return "";
        }
        String description = shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription();
        // The name is the text after drawable/ up to the next space, or up to the end. For
        // example, ...drawable/v1_quiz_logo becomes v1_quiz_logo.
        int name = description.indexOf("drawable/") + "drawable/".length();
        return description.substring(name, description.indexOf(' ', name) < 0 ? description.length() : description.indexOf(' ', name));
    }
}
