/*
 * Checks ForceCondensedLayoutResolver.shouldForceCondensedLayout against two inputs: the build's
 * manufacturer and model, set through ShadowBuild, and the default home app, registered through
 * Robolectric's package manager shadow. The tests expect true for a listed device whose own
 * launcher is the home app. They expect false when the model differs, when no home app resolves,
 * or when another launcher is the home app.
 */
package ru.yandex.searchplugin.widgets.big;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ForceCondensedLayoutResolverTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void setHomeApp(String packageName) {
        // The entry is registered for the MAIN action with the HOME category, the intent that
        // resolves to the device's home app.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = new ResolveInfo();
        info.isDefault = true;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Launcher";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(home, info);
    }

    @Test
    public void theBigWidgetIsCondensedOnAListedDeviceWithItsOwnLauncher() {
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setModel("STF-L09");
        setHomeApp("com.huawei.android.launcher");
        assertTrue(ForceCondensedLayoutResolver.shouldForceCondensedLayout(context));
    }

    @Test
    public void anotherLauncherOrModelOrNoHomeAppKeepsTheMeasuredLayout() {
        ShadowBuild.setManufacturer("acer");
        ShadowBuild.setModel("E39");
        // No home app is registered yet, so this model, which matches further down, still gives
        // false here.
        assertFalse(ForceCondensedLayoutResolver.shouldForceCondensedLayout(context));
        setHomeApp("com.acer.shell.home");
        // The listed launcher with another model from the same maker gives false.
        ShadowBuild.setModel("E38");
        assertFalse(ForceCondensedLayoutResolver.shouldForceCondensedLayout(context));
        ShadowBuild.setModel("E39");
        assertTrue(ForceCondensedLayoutResolver.shouldForceCondensedLayout(context));
        // The listed launcher is removed before another is added, so the last check cannot find
        // it.
        shadowOf(context.getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), "com.acer.shell.home");
        setHomeApp("com.other.launcher");
        assertFalse(ForceCondensedLayoutResolver.shouldForceCondensedLayout(context));
    }
}
