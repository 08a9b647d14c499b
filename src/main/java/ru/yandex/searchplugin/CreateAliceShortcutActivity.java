/*
 * Runs only to answer a home-screen request to create a shortcut: that request posts a UI action
 * to a task queue, and any other launch finishes at once with no UI. Before any other setup, the
 * base context is wrapped and SplitCompat is installed so that code from dynamically delivered
 * modules can be reached. Key events pass through a back-click hook before normal dispatch.
 */
package ru.yandex.searchplugin;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.ComponentsUsage;

import org.chromium.base.task.PostTask;

import ru.yandex.mt.ui.MtUiActionRunnable;

public class CreateAliceShortcutActivity extends AppCompatActivity {
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context base) {
        // SplitCompat.installActivity needs the base context already attached, so it must follow
        // the super call.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(base));
        SplitCompat.installActivity(this);
    }

    @Override // android.app.Activity
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event reaches the hook, not only Back; its result is ignored and normal
        // dispatch always follows.
        AsmOnClick.onBackClicked(this, event);
        return super.dispatchKeyEvent(event);
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(bundle);
        // A missing action gives a null here, which equals() treats as a mismatch, so the activity
        // finishes.
        if ("android.intent.action.CREATE_SHORTCUT".equals(getIntent().getAction())) {
            PostTask.postTask(new MtUiActionRunnable(this, 25), 4);
        } else {
            finish();
        }
    }
}
