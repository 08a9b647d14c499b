/*
 * Ends a process whose pid arrives as an intent extra, optionally starts the app's main entry
 * point again in a new task, then finishes and kills the process this activity runs in.
 */
package com.yandex.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class BrowserRestartActivity extends Activity {
    public static final int initFlag;

    static {
        initFlag = 0;
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(bundle);
        Intent intent = getIntent();
        int mainPid = -1;
        try {
            // A missing extra or a failed read leaves the pid at -1.
            mainPid = intent.getIntExtra("com.yandex.browser.BrowserRestartActivity.main_pid", -1);
        } catch (Throwable e) {
            Log.e("cr_IntentUtils", "getIntExtra failed on intent ".concat(String.valueOf(intent)));
        }
        android.os.Process.myPid();
        android.os.Process.killProcess(mainPid);
        boolean restart = false;
        try {
            // Restart is off unless the extra is present and reads true.
            restart = intent.getBooleanExtra("com.yandex.browser.BrowserRestartActivity.restart", false);
        } catch (Throwable e) {
            Log.e("cr_IntentUtils", "getBooleanExtra failed on intent ".concat(String.valueOf(intent)));
        }
        if (restart) {
            Context sApplicationContext = org.chromium.base.Log.sApplicationContext;
            Intent mainIntent = new Intent("android.intent.action.MAIN");
            mainIntent.setPackage(sApplicationContext.getPackageName());
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the start goes through
            // the application context rather than an activity.
            mainIntent.setFlags(268435456);
            sApplicationContext.startActivity(mainIntent);
        }
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
