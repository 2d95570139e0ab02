package easygame.pl.quizgameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import easygame.pl.quizgameapp.Activity.LevelActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartScreenTest extends QuizAppTest {

    @Test
    public void launcherFromTheManifestStartsAndPlayOpensThePackPicker() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        Class<? extends Activity> start = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(start).setup().get();
        activity.findViewById(R.id.buttonPlay).performClick();

        Intent next = started(activity);
        assertNotNull(next);
        assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
    }
}
