/*
 * Checks under Robolectric that the package's launcher intent resolves to SplashActivity and that
 * the activity, started with that intent, does not finish itself.
 */
package io.dalvimex.snappy.client.main.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherIntentOpensSplash() {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when no activity declares the launcher category, and the next line then
        // fails with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertFalse(activity.isFinishing());
    }
}
