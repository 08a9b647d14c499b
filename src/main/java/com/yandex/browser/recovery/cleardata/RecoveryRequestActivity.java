package com.yandex.browser.recovery.cleardata;

import android.content.Context;
import android.os.Bundle;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.activity.ComponentBasedActivity;
import com.yandex.browser.cleardata.Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl;
import com.yandex.browser.root.ClearDataRoot;

/**
 * Hosts the recovery request dialog in a title-less window. RecoveryRequestReceiver starts it on
 * NEED_RECOVERY.
 */
public class RecoveryRequestActivity extends ComponentBasedActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        ClearDataRoot.INSTANCE.getClass();
        // Feature 1 is no title. It must be requested before super.onCreate installs the content.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        // The dialog is shown through the support fragment manager, so it is looked up there too.
        if (getSupportFragmentManager().findFragmentByTag("RecoveryDialog") != null) {
            // After recreation the restored dialog is already showing, so a second one is not
            // added.
            return;
        }
        new RecoveryDialog().show(getSupportFragmentManager(), "RecoveryDialog");
    }

    @Override
    public final BaseBrowserActivityComponent create() {
        return new Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl(ClearDataRoot.INSTANCE.getComponent(), this);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase));
        SplitCompat.installActivity(this);
    }
}
