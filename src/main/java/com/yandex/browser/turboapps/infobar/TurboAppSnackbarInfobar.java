/*
 * Shows a snackbar infobar with a navigation error message and a reload action, and sends any
 * button press to the given callback. On dismissal or container teardown it removes any pending
 * dismiss-task callbacks from its handler.
 */
package com.yandex.browser.turboapps.infobar;

import android.content.Context;
import android.os.Handler;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

import org.chromium.chrome.browser.infobar.SnackbarInfoBar;

public final class TurboAppSnackbarInfobar extends SnackbarInfoBar {
    public final Function0 buttonListener;
    public final Handler handler;
    public final TurboAppSnackbarDismissTask dismissTask;

    public TurboAppSnackbarInfobar(Context context, Function0 infoBarButtonListener) {
        super(null, context.getString(R.string.bro_turboapp_snackbar_navigation_error_message), context.getString(R.string.bro_turboapp_snackbar_reload_action_message));
        this.buttonListener = infoBarButtonListener;
        // The no-argument Handler uses the calling thread's Looper, so this constructor must run
        // on a thread that has one.
        this.handler = new Handler();
        this.dismissTask = new TurboAppSnackbarDismissTask(this);
    }

    @Override
    public final void dismissJavaOnlyInfoBar() {
        this.handler.removeCallbacks(this.dismissTask);
        super.dismissJavaOnlyInfoBar();
    }

    @Override
    public final int getInfoBarIdentifier() {
        return 8217;
    }

    @Override
    public final void onButtonClicked(boolean isPrimary) {
        // Runs the same callback whatever isPrimary is.
        this.buttonListener.invoke();
    }

    @Override
    public final void onContainerDestroyed() {
        this.handler.removeCallbacks(this.dismissTask);
    }
}
