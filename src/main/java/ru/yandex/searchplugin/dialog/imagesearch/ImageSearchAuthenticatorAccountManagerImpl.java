/*
 * Routes a QR login confirmation either to an authenticator flow or to the wrapped image search
 * account manager. When the authenticator feature and its config flag are on and the scanned URI
 * has a machine_readable_login parameter, it first resolves a PassportAccountInfo for that login.
 * For an account with two-factor auth, it runs a coroutine task built from the activity, login,
 * lifecycle and uri, and then tries a passport web page. Any path that does not end in a started
 * flow leaves handled false and ends in the wrapped manager's launchAuthByQrConfirm. The lifecycle
 * field must be assigned before the call for the coroutine task to run.
 */
package ru.yandex.searchplugin.dialog.imagesearch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.Lifecycle;
import androidx.room.util.DBUtilApp;

import com.yandex.auth.browser.api.PassportAccountsProvider;
import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.auth.browser.impl.PassportAccountsProviderImpl;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.imagesearch.passport.ImageSearchAccountManager;
import com.yandex.searchapp.authenticator.AuthenticatorActivityStarterImpl;
import com.yandex.xplat.xflags.VersionVertex;

import java.net.URISyntaxException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.LinesSequence;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.FilteringSequence$iterator$1;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.JobKt;
import kotlinx.serialization.json.JsonObject$$ExternalSyntheticLambda0;

import ru.rustore.sdk.pushclient.coroutines.PushSuspendTask;

import yads.vn;

public final class ImageSearchAuthenticatorAccountManagerImpl implements ImageSearchAccountManager {
    public final AuthenticatorActivityStarterImpl activityStarter;
    public final ApplicationCoroutineDispatchers coroutineDispatchers;
    public final VersionVertex checkAccountExists;
    public final ImageSearchAccountManagerImpl imageSearchAccountManager;
    /**
     * Assigned from outside after construction. While it is null, the coroutine task is skipped
     * and only the web page attempt is made.
     */
    public Lifecycle lifecycle;
    public final PassportAccountsProvider passportAccountsProvider;

    public ImageSearchAuthenticatorAccountManagerImpl(ImageSearchAccountManagerImpl imageSearchAccountManager, PassportAccountsProviderImpl passportAccountsProvider, ApplicationCoroutineDispatchersImpl coroutineDispatchers, VersionVertex checkAccountExists, AuthenticatorActivityStarterImpl activityStarter) {
        this.imageSearchAccountManager = imageSearchAccountManager;
        this.passportAccountsProvider = passportAccountsProvider;
        this.coroutineDispatchers = coroutineDispatchers;
        this.checkAccountExists = checkAccountExists;
        this.activityStarter = activityStarter;
    }

    @Override // com.yandex.imagesearch.passport.ImageSearchAccountManager
    public final void launchAuthByQrConfirm(Uri uri, FragmentActivity fragmentActivity) {
        String queryParameter;
        if (Features.AUTHENTICATOR.isAvailable() && ConfigCore.getParam_gJ3kvFI(Features.AUTHENTICATOR, "use_smart_camera_login", false) && (queryParameter = uri.getQueryParameter("machine_readable_login")) != null) {
            // runBlocking blocks the calling thread until the lookup finishes. A null result, or
            // an account without two-factor auth, goes straight to the wrapped manager.
            PassportAccountInfo passportAccountInfo = (PassportAccountInfo) JobKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PushSuspendTask(this, queryParameter, 29));
            if (passportAccountInfo != null && passportAccountInfo.is2faEnabled()) {
                if (this.lifecycle == null) {
                    DBUtilApp.assertsAreIgnored();
                }
                Lifecycle currentLifecycle = this.lifecycle;
                boolean handled;
                if (currentLifecycle != null) {
                    try {
                        // The task runs on the background dispatcher combined with the lifecycle
                        // scope's coroutine context, while the caller waits for its Boolean
                        // result.
                        handled = ((Boolean) JobKt.runBlocking(((ApplicationCoroutineDispatchersImpl) this.coroutineDispatchers).getBackground().plus(FlowExtAppKt.getCoroutineScope(currentLifecycle).coroutineContext), new vn(this, fragmentActivity, queryParameter, currentLifecycle, uri, null, 19))).booleanValue();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so callers still see the interruption, and
                        // treats the attempt as unhandled so the web page is tried next.
                        Thread.currentThread().interrupt();
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                if (!handled) {
                    Uri.Builder scheme = new Uri.Builder().scheme("https");
                    Uri.Builder authority = scheme.authority("passport.yandex.ru");
                    Uri.Builder path = authority.path("am/key/authenticator");
                    // Each distinct query parameter name that passes the filter is copied with its
                    // first value, since getQueryParameter returns only the first of repeated
                    // values.
                    FilteringSequence filter = SequencesKt.filter(new LinesSequence(uri.getQueryParameterNames(), 5), new JsonObject$$ExternalSyntheticLambda0(4));
                    Uri.Builder builder = path;
                    FilteringSequence$iterator$1 iterator = new FilteringSequence$iterator$1(filter);
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        builder = builder.appendQueryParameter(name, uri.getQueryParameter(name));
                    }
                    Intent parseIntent = null;
                    try {
                        parseIntent = DaggerKt.parseIntent(builder.build());
                    } catch (Exception e) {
                        // parseIntent may throw URISyntaxException without declaring it.
                        if (!(e instanceof URISyntaxException)) {
                            throw (RuntimeException) e;
                        }
                        // A URI that cannot be parsed leaves parseIntent null, so the request
                        // falls through to the wrapped manager.
                        DBUtilApp.assertsAreIgnored();
                    }
                    if (parseIntent != null) {
                        try {
                            fragmentActivity.startActivity(parseIntent);
                            handled = true;
                        } catch (SecurityException | ActivityNotFoundException e) {
                            // Falls back to the default account manager below.
                        }
                    }
                }
                // Still false when the intent could not be built or started, which leads to the
                // wrapped manager below.
                if (handled) {
                    return;
                }
            }
        }
        this.imageSearchAccountManager.launchAuthByQrConfirm(uri, fragmentActivity);
    }
}
