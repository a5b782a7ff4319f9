/*
 * run() asks the package manager for the app's launcher activity and builds it through create,
 * start and resume with setup(). It then walks the window's view tree and prints each visible
 * view's class, adding the text of TextViews and indenting two spaces per level.
 */
package website.techalbania.generaldns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher would, under Robolectric, and prints what the screen shows:
 * mvn -B test-compile exec:exec@run-app. main() hands this class to JUnitCore, whose
 * RobolectricTestRunner builds the sandbox; surefire does not run it (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppLauncher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 0 only when the single test passed, so the exec step fails on any
        // error; failure traces go to stderr.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line then throws; JUnitCore reports that as a failure.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, launch).setup().get();
        System.out.println("started " + a.getClass().getName());
        dump(a.getWindow().getDecorView(), "");
    }

    private static void dump(View v, String indent) {
        // A hidden or gone view is skipped together with its whole subtree, because children are
        // visited only below this check.
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
