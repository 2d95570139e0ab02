package easygame.pl.quizgameapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.facebook.Profile;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.squareup.picasso.Picasso;

import easygame.pl.quizgameapp.Activity.FacebookActivity;
import easygame.pl.quizgameapp.Activity.GameActivity;
import easygame.pl.quizgameapp.Activity.ShopActivity;
import easygame.pl.quizgameapp.Activity.StartScreenActivity;
import easygame.pl.quizgameapp.Activity.TypeOfGameEasyActivity;
import easygame.pl.quizgameapp.Activity.TypeOfGameHardActivity;
import easygame.pl.quizgameapp.Activity.TypeOfGameMediumActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    protected Context context;

    @Before
    public void setUpHost() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(100, 0);
            }
        });
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        setOnline(true);
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);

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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the given one started last. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
