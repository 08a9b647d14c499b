/*
 * One class serves two handlers, chosen by the constructor and stored in classId: 0 for http and
 * https links, 1 for the neuralsearch scheme. The handlers field holds the nested handler array in
 * mode 0 and the Context in mode 1, and each method casts it by classId. In mode 0 the nested
 * handlers are tried in order, and the first result other than NOT_HANDLED is returned. Otherwise
 * the link opens in the browser fragment when an internal route hint is present, or through
 * Device.openLink. Mode 1 relaunches the main browser activity with the URI as VIEW data.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.divpro.di.ViewModule;

import flex.utils.android.DimensionKt;

import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.yabrowser.BrowserFragmentIntentBuilder;

public final class HttpUriHandler extends ContextfulUriHandler {
    /**
     * Typed as Object because its content depends on classId; a cast that does not match classId
     * throws ClassCastException.
     */
    public final Object handlers;
    /**
     * 0 for the nested-handler chain, 1 for neuralsearch; set only by the constructors.
     */
    public final int classId;

    public HttpUriHandler(@NonNull final Context context, @NonNull final HttpUriHandler$NestedUriHandler[] nestedUriHandlers) {
        super(context);
        classId = 0;
        handlers = nestedUriHandlers;
    }

    /**
     * The provider argument is not stored; only the context is kept, in handlers.
     */
    public HttpUriHandler(@NonNull final Context context, ViewModule provider) {
        super(context);
        classId = 1;
        handlers = context;
    }

    @Override
    public final String[] getSchemes() {
        switch(classId) {
            case 0:
                return new String[]{"https", "http"};
            case 1:
                return new String[]{"neuralsearch"};
        }
        throw null;
    }

    @Override
    public final UriHandlerResult handleUri(@NonNull Uri uri, @Nullable Bundle hints) {
        switch (classId) {
            case 0: //HttpUriHandler
                UriHandler[] uriHandlerArr = (UriHandler[]) handlers;
                // Order matters: the first nested handler whose result is not NOT_HANDLED ends the
                // search, and later handlers never see the URI.
                for (UriHandler uriHandler : uriHandlerArr) {
                    UriHandlerResult handleUri = uriHandler.handleUri(uri, hints);
                    if (handleUri != UriHandlerResult.NOT_HANDLED) {
                        return handleUri;
                    }
                }
                // The referrer is optional and is passed on only when present.
                final String uriHandlerReferer = hints == null ? null : hints.getString("EXTRA_URI_HANDLER_REFERER", null);
                final int from = hints.getInt("EXTRA_URI_HANDLER_FROM", -1);
                // When DimensionKt.notEmpty accepts the internal route hint, the browser-fragment
                // path is used instead of the generic openLink path.
                final boolean isExtendedRoute = DimensionKt.notEmpty(hints.getString("EXTRA_URI_HANDLER_INTERNAL_ROUTE", null));
                if (isExtendedRoute) {
                    String linkStr = uri.toString();
                    TextUtils.isEmpty(linkStr);
                    Uri realUrlUri = Device.convertLinkToUri(linkStr);
                    BrowserFragmentIntentBuilder intentBuilder = new BrowserFragmentIntentBuilder();
                    intentBuilder.mUri = realUrlUri;
                    intentBuilder.mSource = from;
                    // A null referrer leaves the builder's own referrer field untouched.
                    if (uriHandlerReferer != null) {
                        intentBuilder.mReferrer = uriHandlerReferer;
                    }

                    Intent browserActivityStarterIntent = intentBuilder.build(mContext);
                    // Wraps the fragment intent in a main-activity launch intent tagged with the
                    // same source, as BrowserUriHandler does.
                    Intent intent2 = Device.getMainActivityLaunchIntent(mContext, from, browserActivityStarterIntent, null);

                    Device.safeStartActivity(mContext, intent2, true);
                } else {
                    Device.openLink(mContext, uri.toString(), uriHandlerReferer, from);
                }
                // Reached on both fallback paths once no nested handler accepted the URI.
                return UriHandlerResult.HANDLED_IN_BROWSER;
            case 1: // neuralsearch
                Context context = (Context) this.handlers;
                // The explicit target makes sure the VIEW intent carrying the neuralsearch URI
                // goes to the main activity, which DaggerKt.tryStartActivityNewTask starts in a
                // new task.
                Intent intent = new Intent(context, YandexBrowserMainActivity.class);
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                DaggerKt.tryStartActivityNewTask(context, intent);
                return UriHandlerResult.HANDLED_IN_BROWSER;
        }
        throw null;
    }
}
