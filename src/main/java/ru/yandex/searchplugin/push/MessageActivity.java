/*
 * Trampoline activity with no screen of its own: it re-sends its launch extras as the app's own
 * ".MESSAGE" action, falls back to the app's launcher intent if nothing handles that action, then
 * finishes at once.
 */
package ru.yandex.searchplugin.push;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.ComponentsUsage;


import ru.yandex.searchplugin.utils.Device;

public class MessageActivity extends Activity {

    
    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context before the activity uses it. The Play Core SplitCompat call makes
        // code and resources from installed feature splits available to this activity.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(base));
        SplitCompat.installActivity(this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Reports back presses, then returns the normal dispatch result, so key handling itself is
        // unchanged.
        AsmOnClick.onBackClicked(this, event);
        return super.dispatchKeyEvent(event);
    }
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);

        Intent intent = new Intent();
        // The action is prefixed with the package name, so only this app's intent filter matches
        // it.
        intent.setAction(getApplicationContext().getPackageName() + ".MESSAGE");
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target forward instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }

        try {
            Device.startActivity(MessageActivity.this, intent);
        } catch (ActivityNotFoundException exception) {
            try {
                // Fallback: open the app's main entry with the same flags and extras when no
                // activity handles the custom action.
                final Intent launchIntent = Device.getLaunchIntent(this);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (extras != null) {
                    launchIntent.putExtras(extras);
                }
                Device.startActivity(getApplicationContext(), launchIntent);
            } catch (ActivityNotFoundException ignore) {
                // Ignore. Can't do anything else...
            }
        }
        // Reached whether or not either launch worked, so this activity never stays on screen.
        finish();
    }
    
}
