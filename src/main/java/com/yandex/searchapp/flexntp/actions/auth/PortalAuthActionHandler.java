/*
 * Handles flex auth actions. When the account facade reports a logged-in user, a success runnable
 * built from the action context and action runs at once. Otherwise it stores a failure runnable,
 * but only if the action has an onFailure. It then launches the portal login flow through the
 * result launcher stored for the last resumed activity. The handler passes itself to a lifecycle
 * callback registered on the application. The login launch depends on authLaunchers and
 * lastResumedActivity holding an entry for the current activity.
 */
package com.yandex.searchapp.flexntp.actions.auth;

import android.app.Activity;
import android.app.Application;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.browser.flexntp.actions.AuthAction;
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchParams;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.pulse.metrics.MetricsState$$ExternalSyntheticLambda0;
import com.yandex.browser.cache.DiskCacheActivityCallbacks;

import flex.core.model.Action;
import flex.feature.action.handler.ActionContext;
import flex.feature.action.handler.ActionHandler;

import java.util.LinkedHashMap;

import kotlin.collections.MapsKt;

public final class PortalAuthActionHandler implements ActionHandler {

    @NonNull
    public final PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncher;

    @NonNull
    public final PortalAccountFacadeImpl authProvider;

    /**
     * One result launcher per activity. A login is launched only when the last resumed activity
     * has an entry here.
     */
    @NonNull
    public final LinkedHashMap<Activity, ActivityResultLauncher> authLaunchers;

    @Nullable
    public Activity lastResumedActivity;

    /**
     * Overwritten on every call where the user is not logged in. It is null when the action
     * carries no onFailure.
     */
    @Nullable
    public MetricsState$$ExternalSyntheticLambda0 lastFailureRunnable;

    /**
     * Set at the start of every handle call. It is cleared only on the logged-in path, so it stays
     * pending while a login flow is outstanding.
     */
    @Nullable
    public MetricsState$$ExternalSyntheticLambda0 lastSuccessRunnable;

    public PortalAuthActionHandler(
        @NonNull Application application,
        @NonNull PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncher,
        @NonNull PortalAccountFacadeImpl authProvider
    ) {
        this.portalLoginFlowActivityLauncher = portalLoginFlowActivityLauncher;
        this.authProvider = authProvider;
        authLaunchers = new LinkedHashMap<>();
        // The callbacks are registered in the constructor and receive this handler. They live as
        // long as the application.
        application.registerActivityLifecycleCallbacks(new DiskCacheActivityCallbacks(this, 7));
    }

    @Override
    public void handle(@NonNull Action action, @NonNull ActionContext markwonVisitor) {
        AuthAction authAction = (AuthAction) action;
        // Built before the login check so both branches share one success runnable.
        lastSuccessRunnable = new MetricsState$$ExternalSyntheticLambda0(13, markwonVisitor, authAction);
        if (authProvider.isLoggedIn$1()) {
            MetricsState$$ExternalSyntheticLambda0 lastSuccessRunnable = this.lastSuccessRunnable;
            if (lastSuccessRunnable != null) {
                lastSuccessRunnable.run();
            }
            // Cleared after running so a later trigger cannot run the same success twice.
            this.lastSuccessRunnable = null;
        } else {
            Action onFailure = authAction.getOnFailure();
            this.lastFailureRunnable = onFailure != null
                ? new MetricsState$$ExternalSyntheticLambda0(14, markwonVisitor, onFailure)
                : null;
            Activity lastResumedActivity = this.lastResumedActivity;
            // With no resumed activity or no launcher for it, nothing is launched and no error is
            // raised. The stored runnables simply remain set.
            if (lastResumedActivity != null
                && authLaunchers.containsKey(lastResumedActivity)) {
                // getValue would throw for a missing key, but the containsKey check above rules
                // that out.
                ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) MapsKt.getValue(
                    authLaunchers,
                    lastResumedActivity
                );
                // The launch parameters carry only the action's source.
                portalLoginFlowActivityLauncher.launchForResult(
                    activityResultLauncher,
                    new PortalLoginFlowActivityLaunchParams(authAction.getSource())
                );
            }
        }
    }
}
