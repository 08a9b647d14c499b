/*
 * Launches a clock app or a browsable URI, in a mode fixed by the constructor: the (int, Intent)
 * constructor sets classId 0 and the Uri constructor sets classId 1. In mode 0 the step's own
 * intent is tried first when it has an action; if that fails, each component in CLOCK_IMPLS is
 * tried in order until one launch returns a non-null result. In mode 1 the URI goes through
 * UrlDecorator.FAKE into a VIEW intent, and the launch is marked with EXTRA_FROM_SEARCHLIB.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class TimeLaunchStep extends LaunchStrategies$IntentHandlerStep {
    /**
     * Each entry is a package name and an activity class name; the fallback loop reads exactly 7
     * entries, so its bound must match this array's length.
     */
    public static final String[][] CLOCK_IMPLS = {new String[]{"com.android.deskclock", "com.android.deskclock.AlarmClock"}, new String[]{"com.google.android.deskclock", "com.android.deskclock.DeskClock"}, new String[]{"com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage"}, new String[]{"com.asus.deskclock", "com.asus.deskclock.DeskClock"}, new String[]{"com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl"}, new String[]{"com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock"}, new String[]{"com.sonyericsson.organizer", "com.sonyericsson.organizer.Organizer_WorldClock"}};
    public int classId;

    public TimeLaunchStep(int i, Intent intent) {
        super(i, intent);
        this.classId = 0;
    }

    public TimeLaunchStep(Uri uri) {
        super(0, new Intent("android.intent.action.VIEW").addCategory("android.intent.category.BROWSABLE").setData(UrlDecorator.FAKE.decorate(uri)));
        this.classId = 1;
    }

    @Override
    public String launchIntentInternal(Context context, Intent intent) {
        String result;
        switch (this.classId) {
            case 0:
                // The action check reads the step's own mIntent, not the intent argument; an empty
                // or null action skips straight to the fallback list.
                String launched = !TextUtils.isEmpty(((Intent) this.mIntent).getAction()) ? super.launchIntentInternal(context, intent) : null;
                if (launched == null) {
                    // Fall back to the known vendor clock apps
                    for (int i = 0; i < 7; i++) {
                        String[] clockImpl = CLOCK_IMPLS[i];
                        ComponentName componentName = new ComponentName(clockImpl[0], clockImpl[1]);
                        result = LaunchStrategies$BaseIntentHandlerStep.tryLaunchIntent(context, new Intent().setComponent(componentName).addFlags(268468224), null);
                        if (result != null) {
                            return result;
                        }
                    }
                    return null;
                }
                return launched;
            default:
                // Mode 1 launches nothing and returns null when the intent or its data is null.
                if (intent == null || intent.getData() == null) {
                    return null;
                }
                intent.putExtra("EXTRA_FROM_SEARCHLIB", true);
                return super.launchIntentInternal(context, intent);
        }
    }
}
