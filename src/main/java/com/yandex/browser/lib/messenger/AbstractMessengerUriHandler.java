/*
 * Routes URIs to a messenger web SDK. handleUri accepts a URI only when the shared
 * MessengerLauncher has a web SDK wrapper and the URI passes the GUID URL check. It then passes
 * the URI on with the subclass's getSource tag. The launcher's context provider points back at
 * getLaunchContext, which picks a context from the live activity list. Subclasses supply the
 * source tag and the schemes.
 */
package com.yandex.browser.lib.messenger;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.yandex.browser.base.utils.Functions$wrap$3;
import com.yandex.browser.lib.messenger.websdk.GuidUtilsKt;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import java.util.ArrayList;

import org.chromium.base.ApplicationStatus;

public abstract class AbstractMessengerUriHandler extends ContextfulUriHandler {
    /**
     * The provider refers back to getLaunchContext on this handler.
     */
    public final MessengerLauncher messengerLauncher = new MessengerLauncher(new Functions$wrap$3(0, this,
            AbstractMessengerUriHandler.class, "getLaunchContext", "getLaunchContext()Landroid/content/Context;", 0, 18));

    public abstract String getSource();

    public AbstractMessengerUriHandler(Context context) {
        super(context);
    }

    // Prefers the handler's own activity, then a started running activity, then the last known activity.
    public static final Context getLaunchContext(AbstractMessengerUriHandler handler) {
        Context context = handler.mContext;
        if (context instanceof Activity) {
            return context;
        }
        Activity activity = null;
        // Without an initialized ApplicationStatus there is no activity list, so the handler's own
        // context is returned unchanged.
        if (ApplicationStatus.isInitialized()) {
            ArrayList runningActivities = ApplicationStatus.getRunningActivities();
            int size = runningActivities.size();
            for (int i = 0; i < size; i++) {
                Activity running = (Activity) runningActivities.get(i);
                // Only ComponentActivity instances whose lifecycle is STARTED or RESUMED qualify,
                // and the first match in list order wins.
                if (running instanceof ComponentActivity && ((LifecycleRegistry) ((ComponentActivity) running)
                        .getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    activity = running;
                    break;
                }
            }
            if (activity == null) {
                // sActivity may itself be null, in which case the method falls through to
                // returning the handler's context.
                activity = ApplicationStatus.sActivity;
            }
        }
        if (activity != null) {
            return activity;
        }
        return context;
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        MessengerLauncher messengerLauncher = this.messengerLauncher;
        // webSdk starts null, so every URI gets NOT_HANDLED until some caller assigns a wrapper.
        if (messengerLauncher.contextProvider != null && messengerLauncher.webSdk != null
                && GuidUtilsKt.isMessengerWebSdkGuidUrl(uri)) {
            messengerLauncher.openMessengerLink(uri, getSource());
            return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
        }
        return UriHandlerResult.NOT_HANDLED;
    }
}
