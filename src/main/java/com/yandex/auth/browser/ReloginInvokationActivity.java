/*
 * Hosts a relogin flow that SyncReloginController drives. onCreate hands the controller this
 * activity, the launching intent's extras and a callback wrapping finish, so the controller can
 * close the activity when it is done. onDestroy clears that callback's runnable and tells the
 * controller to stop, keeping the controller from acting on a destroyed activity.
 */
package com.yandex.auth.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.base.utils.async.CancelableRunnable;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.sync.SyncReloginController;

public class ReloginInvokationActivity extends AppCompatActivity {

    private final CancelableRunnable mFinishCallback = new CancelableRunnable(this::finish);

    /**
     * 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK; Android requires it when an activity is started
     * from a non-Activity context such as a service or receiver. A null bundle produces an intent
     * with no extras.
     */
    public static Intent getReloginActivityIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ReloginInvokationActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private static SyncReloginController getSyncReloginController() {
        return ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).accessSyncReloginController();
    }

    @Override
    public void attachBaseContext(Context baseContext) {
        // The base context is wrapped first; SplitCompat.installActivity then makes code and
        // resources from dynamically installed split modules available to this activity.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(baseContext));
        SplitCompat.installActivity(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);
        SyncReloginController syncReloginController = getSyncReloginController();
        Bundle extras = getIntent().getExtras();

        syncReloginController.startReloginFromActivity(this, extras, this.mFinishCallback);
    }

    @Override
    public void onDestroy() {
        // Detaches finish from the callback given to the controller before stopping the flow.
        mFinishCallback.mRunnable = null;
        SyncReloginController syncReloginController = getSyncReloginController();
        syncReloginController.stopReloginFromActivity(this);
        super.onDestroy();
    }
}
