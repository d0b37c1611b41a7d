/*
 * Launches the activity that the package manager reports as the app's launcher entry and prints
 * the text of every visible TextView in its window, in view-tree order.
 */
package cn.callalin.android.qichetoutiao.lib;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Starts the app as a phone would and prints what its screen shows (not part of the test run). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent only names the component, so the class is loaded by name and narrowed
        // to Activity before Robolectric builds it; setup() takes it through create, start and
        // resume.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // isShown is false if any ancestor is hidden, so text in hidden containers is skipped,
        // even though the recursion still visits their children.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
