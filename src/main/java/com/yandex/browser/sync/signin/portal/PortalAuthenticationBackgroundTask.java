/*
 * Runs as a scheduled background job that signs out of portal accounts whose uids are stored under
 * the "extra_removed_am_accounts" preference. Before native loads it only checks the network. With
 * native loaded it adds its own suppressor to the account facade, which stops per-TLD fetching if
 * it is the first one, and then asks a fetcher for the portal account list. Accounts found both in
 * that list and in the stored set are queued and passed to signOutPortalAccounts one uid per call.
 * The empty, finished and error paths clear the preference, lift the suppression through
 * unsuppressAmAuthorization and report to the finish callback.
 */
package com.yandex.browser.sync.signin.portal;

import J.N;

import android.content.Context;

import androidx.camera.view.PreviewView$1$$ExternalSyntheticLambda2;
import androidx.room.util.DBUtilApp;
import androidx.webkit.WebViewFeatureApp;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.PortalAccountsResponseError;
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType;
import com.yandex.browser.portal.auth.impl.PerTldAccountFacade;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal$BgSignOutRequest;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.sync.signin.portal.account.PortalAccountInfoFetcherBridge;
import com.yandex.chatlist.UtilsKt;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.chromium.base.Callback;
import org.chromium.components.background_task_scheduler.NativeBackgroundTask;
import org.chromium.components.background_task_scheduler.BackgroundTask$TaskFinishedCallback;
import org.chromium.components.background_task_scheduler.TaskParameters;

/**
 * Background task that finishes portal tokens drop for accounts removed from AM.
 */
public final class PortalAuthenticationBackgroundTask extends NativeBackgroundTask {

    /**
     * Token this task puts into the facade's updateSuppressors set; unsuppressAmAuthorization
     * removes this same object, so it must stay the same instance for the whole run.
     */
    public final XmlStartupInfoParser mSuppressor;

    /**
     * Created in onStartTaskWithNative and destroyed in the success callback; it is null until
     * native start.
     */
    public AssertionDialog mPortalAccountInfoFetcher;

    public PortalAuthenticationBackgroundTask() {
        XmlStartupInfoParser suppressor = new XmlStartupInfoParser();
        DBUtilApp.assertsAreIgnored();
        mSuppressor = suppressor;
    }

    @Override
    public final int onStartTaskBeforeNativeLoaded(Context context, TaskParameters taskParameters,
                                                BackgroundTask$TaskFinishedCallback taskFinishedCallback) {
        // The only check before native is network availability: 1 is returned without a network
        // and 0 with one, and the finish callback is not used on this path.
        if (!WebViewFeatureApp.isNetworkAvailable(context)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onStartTaskWithNative(TaskParameters taskParameters, BackgroundTask$TaskFinishedCallback taskFinishedCallback) {
        PortalAccountFacadeImpl accountsCache = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                .cachePortalAccountFacadeImpl();
        CopyOnWriteArraySet accountUpdateSuppressors = accountsCache.updateSuppressors;
        // Fetching is stopped only when the set is still empty, that is, when this task is the
        // first suppressor; if another suppressor is already there, fetching is left as it is.
        if (accountUpdateSuppressors.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) accountsCache.tldAccountFacades.entrySet()) {
                ((PerTldAccountFacade) entry.getValue()).stopFetching();
            }
            accountsCache.isFetchingActive = false;
        }
        // Adding happens after the emptiness check so that the first suppressor is the one that
        // stops fetching; adding the same object again does not change the set.
        accountUpdateSuppressors.add(mSuppressor);

        PortalUrlsProviderImpl portalUrlsProvider = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                .cachePortalUrlsProviderImpl();
        ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                .cachePortalAccountInfoFetcherFactory();
        // The fetcher is bound to the current TLD and the passport environment subdomain taken
        // from the URL provider.
        AssertionDialog accountInfoFetcher = new AssertionDialog(portalUrlsProvider.getTld(),
                portalUrlsProvider.passportEnvironmentProvider.getEnvironmentSubdomain());
        this.mPortalAccountInfoFetcher = accountInfoFetcher;
        // The native call gets the bridge's native handle and two callbacks: one receives the
        // fetched account list, the other a response error.
        N.MUIXgjH9(((PortalAccountInfoFetcherBridge) accountInfoFetcher.callbacks).mNativePortalAccountInfoFetcherBridge,
                new Callback<List<PortalAccountInfo>>() {
            @Override
            public void onResult(List<PortalAccountInfo> portalAccounts) {
                UtilsKt.assertNotNull(mPortalAccountInfoFetcher, "PortalAccountInfoFetcher must not be null in callback");
                // The fetcher is destroyed as soon as the list arrives, so it plays no part in the
                // sign-outs that follow.
                mPortalAccountInfoFetcher.destroy();
                final Set<Long> removedAccounts = new HashSet<>();
                // Stored uids are strings; entries that do not parse as a long are skipped, so a
                // stored {"12", "x"} yields {12}.
                for (String accountUid : (Set<String>) CommonPreferences.getStringSet("extra_removed_am_accounts")) {
                    try {
                        removedAccounts.add(Long.parseLong(accountUid));
                    } catch (NumberFormatException ignored) {
                    }
                }
                // Keeps fetched accounts whose uid was stored, in the order of the fetched list;
                // stored {12, 34} and fetched uids [34, 56] leave [34].
                final List<Long> accountsToSignOut = new ArrayList<>(removedAccounts.size());
                for (PortalAccountInfo portalAccount : portalAccounts) {
                    if (removedAccounts.contains(portalAccount.uid)) {
                        accountsToSignOut.add(portalAccount.uid);
                    }
                }
                accountsToSignOut.toString();
                portalAccounts.toString();
                // With nothing to sign out, the stored uids are dropped, suppression is lifted and
                // the task finishes without asking for reschedule.
                if (accountsToSignOut.isEmpty()) {
                    CommonPreferences.remove("extra_removed_am_accounts");
                    unsuppressAmAuthorization();
                    taskFinishedCallback.taskFinished(/* needsReschedule */ false);
                } else {
                    // A deque is used so that signOutPortalAccounts can poll one uid per call.
                    ArrayDeque<Long> uids = new ArrayDeque<>(accountsToSignOut);
                    signOutPortalAccounts(uids, taskFinishedCallback);
                }
            }
        }, new Callback<PortalAccountsResponseError>() {
            @Override
            public void onResult(PortalAccountsResponseError error) {
                // On a fetch error the stored uids are still dropped and suppression lifted, but
                // the task asks to be rescheduled.
                CommonPreferences.remove("extra_removed_am_accounts");
                unsuppressAmAuthorization();
                taskFinishedCallback.taskFinished(/* needsReschedule */ true);
            }
        });
    }

    @Override
    public final boolean onStopTaskBeforeNativeLoaded() {
        // Nothing is undone before native, since the suppressor is only added in
        // onStartTaskWithNative.
        return true;
    }

    @Override
    public final boolean onStopTaskWithNative(TaskParameters taskParameters) {
        // Stopping after native lifts this task's suppression so fetching can resume; the stored
        // uids stay in preferences.
        unsuppressAmAuthorization();
        return true;
    }

    /**
     * Takes one uid per call from the head of the queue; an empty queue triggers the same cleanup
     * as the no-accounts path and finishes without reschedule. For a uid it queues a background
     * sign-out request with AUTO type, the controller's passport TLD and its environment
     * subdomain. The request also gets a callback built from this task, the remaining queue and
     * the finish callback.
     */
    public final void signOutPortalAccounts(final ArrayDeque<Long> accountsToSignOut,
                                       final BackgroundTask$TaskFinishedCallback taskFinishedCallback) {
        Long uid = accountsToSignOut.poll();
        if (uid == null) {
            CommonPreferences.remove("extra_removed_am_accounts");
            unsuppressAmAuthorization();
            // task is finished
            taskFinishedCallback.taskFinished(/* needsReschedule */ false);
        } else {
            PortalAuthenticationControllerInternal authenticationController =
                    ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                            .cachePortalAuthenticationControllerInternal();
            // The long uid is turned into an AccountUid by the factory from the application
            // component.
            AccountUid accountUid =
                    ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                            .accessInternalAccountUidFactory()
                            .create(uid);
            PreviewView$1$$ExternalSyntheticLambda2 onSignedOut =
                    new PreviewView$1$$ExternalSyntheticLambda2(this, accountsToSignOut, taskFinishedCallback, 24);
            String tld = authenticationController.passportTldOrDefault(null);
            String environmentSubdomain =
                    authenticationController.mPortalUrlsProvider.passportEnvironmentProvider.getEnvironmentSubdomain();
            authenticationController.addRequest(new PortalAuthenticationControllerInternal$BgSignOutRequest(
                    authenticationController,
                    AuthenticationType.AUTO,
                    accountUid,
                    tld,
                    environmentSubdomain,
                    onSignedOut,
                    true));
        }
    }

    /**
     * Removes this task's suppressor and restarts fetching only if it was present and no other
     * suppressor remains; a second call finds nothing to remove and does nothing, so the stop path
     * and a finish path can both call it.
     */
    public final void unsuppressAmAuthorization() {
        PortalAccountFacadeImpl accountsCache =
                ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                        .cachePortalAccountFacadeImpl();
        CopyOnWriteArraySet updateSuppressors = accountsCache.updateSuppressors;
        if (updateSuppressors.remove(mSuppressor) && updateSuppressors.isEmpty()) {
            accountsCache.startFetching();
        }
    }
}
