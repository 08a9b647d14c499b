/*
 * Turns "intent:" URIs into Android intents and tries ways to open them in order, stopping at the
 * first that works: a preferred fallback URL, routing inside this app, launching the target
 * package, a share chooser, starting the intent directly, the caller's fallback executor, and
 * finally the app store. An origin code read from the bundle decides whether the intent is limited
 * to browsable targets and whether the fallback URL is preferred. Both entry points share
 * handleInternal and differ only in the activity and fallback executor they pass.
 */
package ru.yandex.searchplugin.web.uri;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import coil.util.DrawableUtilsApp;

import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerManager;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.yatagan.Lazy;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.update.AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.utils.Device;

public final class IntentUriHandler extends ContextfulUriHandler {
    /**
     * Share-type actions; an intent with one of these and no package is shown through a system
     * chooser instead of being started directly.
     */
    public static final Set<String> LIKE_SHARE_RETWEET_ACTIONS;
    /**
     * When true, origins 21 and 2 open browser_fallback_url through the handler manager before the
     * intent itself is tried.
     */
    public final boolean mHandleFallbackUrlInsteadOfIntent;
    public final PlayMarketStarter mPlayMarketStarter;
    public final Lazy<UriHandlerManager> mUriHandlerManagerProvider;

    static {
        ArraySet<String> actions = new ArraySet<>(3);
        actions.addAll(Arrays.asList("android.intent.action.SEND", "android.intent.action.SEND_MULTIPLE", "android.intent.action.SENDTO"));
        LIKE_SHARE_RETWEET_ACTIONS = Collections.unmodifiableSet(actions);
    }

    public IntentUriHandler(Context context, boolean handleFallbackUrlInsteadOfIntent, PlayMarketStarter playMarketStarter, Lazy<UriHandlerManager> uriHandlerManagerProvider) {
        super(context);
        this.mHandleFallbackUrlInsteadOfIntent = handleFallbackUrlInsteadOfIntent;
        this.mPlayMarketStarter = playMarketStarter;
        this.mUriHandlerManagerProvider = uriHandlerManagerProvider;
    }

    public String[] getSchemes() {
        return new String[]{"intent"};
    }

    public UriHandlerResult handleNavigation(Activity activity, Uri uri, Bundle bundle) {
        // Passing the activity lets a missing package be offered in a store popup.
        return handleInternal(activity, uri, bundle, new SuggestViewSuggestSdkController$$ExternalSyntheticLambda0(7, this, activity));
    }

    public UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        // With a null activity the store popup is skipped and the store is launched directly.
        return handleInternal(null, uri, bundle, new AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(this, 4));
    }

    public final UriHandlerResult handleInternal(Activity activity, Uri uri, Bundle bundle, IntentUriHandler$FallbackExecutor executor) {
        UriHandlerResult handled = UriHandlerResult.HANDLED;
        // Stays -1 when there is no bundle or no EXTRA_URI_HANDLER_FROM entry, which fails the
        // 21/2 check below.
        int from = -1;
        if (bundle != null) {
            from = bundle.getInt("EXTRA_URI_HANDLER_FROM", -1);
        }
        Intent intent;
        try {
            intent = Intent.parseUri(uri.toString(), 0);
        } catch (URISyntaxException e) {
            Objects.toString(uri);
            // A URI that Intent.parseUri rejects is still reported as HANDLED, and nothing is
            // started.
            return handled;
        }
        // Intents coming from external sources may only target browsable activities, never an explicit component.
        if (4 != from && (DrawableUtilsApp.isExternalForMainActivity(from) || 5 == from)) {
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
        }
        Intent selector = intent.getSelector();
        // The selector gets the same restriction, because it can also decide which activity
        // resolves the intent.
        if (selector != null) {
            if (4 != from && (DrawableUtilsApp.isExternalForMainActivity(from) || 5 == from)) {
                selector.addCategory("android.intent.category.BROWSABLE");
                selector.setComponent(null);
            }
            intent.setSelector(selector);
        }
        String packageName = intent.getPackage();
        // A null package is not equal to this app's package, so it counts as foreign.
        boolean isOwnPackage = TextUtils.equals(packageName, mContext.getPackageName());
        // Example: from 21, a package of another app and the flag on give true; from 5, or this
        // app's own package, give false.
        boolean handleFallback = !isOwnPackage && (from == 21 || from == 2) && mHandleFallbackUrlInsteadOfIntent;
        String fallbackUrl = Uri.decode(intent.getStringExtra("browser_fallback_url"));
        UriHandlerManager manager = mUriHandlerManagerProvider.get();
        // Any manager result other than NOT_HANDLED ends here as HANDLED, replacing the manager's
        // own result; otherwise the intent itself is tried below.
        if (handleFallback && fallbackUrl != null && manager != null
                && manager.handleUriWithResult(Uri.parse(fallbackUrl), bundle) != UriHandlerResult.NOT_HANDLED) {
            return handled;
        }
        UriHandlerResult handledInForeignActivity = UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
        // For this app's own package, an explicit component is started first, then the data URI is
        // routed back through the manager with the same origin code.
        if (isOwnPackage) {
            if (intent.getComponent() != null && Device.safeStartActivity(mContext, intent, true)) {
                return handledInForeignActivity;
            }
            Uri data = intent.getData();
            if (data != null && manager != null && mUriHandlerManagerProvider.get().handleUri(from, data)) {
                return handled;
            }
        }
        boolean noPackage = TextUtils.isEmpty(packageName);
        // The app launch is tried only with a package and a URI that has no authority, and the
        // chooser only for a share action with no package; if either starts, the final
        // HANDLED_IN_FOREIGN_ACTIVITY is returned.
        if ((noPackage || !TextUtils.isEmpty(uri.getAuthority()) || !Device.launchApplication(mContext, packageName, null, false))
                && (!LIKE_SHARE_RETWEET_ACTIONS.contains(intent.getAction()) || !noPackage
                || !Device.safeStartActivity(mContext, Intent.createChooser(intent, null), true))) {
            // Tries the intent as is, then the executor with the fallback URL; success of either,
            // or simply having no package, returns HANDLED, so the store step needs a package.
            if (Device.safeStartActivity(mContext, intent, true)
                    || fallbackUrl != null && executor.executeFallback(from, Uri.parse(fallbackUrl)) || noPackage) {
                return handled;
            }
            // Nothing could handle the intent: offer to install the target package.
            String marketReferrer = intent.getStringExtra("market_referrer");
            // If the popup opens, control falls through to the final return, which gives the same
            // result as the direct store launch.
            if (activity == null
                    || !mPlayMarketStarter.tryOpenMarketInPopup(activity, Device.getMarketIntent(packageName, marketReferrer))) {
                Device.launchMarket(mContext, packageName, null, marketReferrer);
                return handledInForeignActivity;
            }
        }
        return handledInForeignActivity;
    }
}
