/*
 * Supplies request parameters as a suspending ParameterInjector. inject moves the work onto the
 * default coroutine dispatcher and passes it the request builder and this instance, which gives it
 * the context, morda URI provider, preferences and forced cookie source. The caller is either
 * suspended or given Unit once the work is done.
 */
package ru.yandex.searchplugin;

import android.content.Context;

import com.yandex.android.websearch.net.NetworkModule;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import ru.rustore.sdk.pushclient.u.d$a;
import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector;
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class CookieParameterInjector implements ParameterInjector {
    public final Context context;
    public final SearchAppMordaUriProvider mordaUriProvider;
    public final AppPreferencesManagerImpl appPreferencesManager;
    public final NetworkModule.ForcedCookieSource forcedCookieStorage;

    public CookieParameterInjector(Context context,
                               SearchAppMordaUriProvider mordaUriProvider,
                               AppPreferencesManagerImpl appPreferencesManager,
                               NetworkModule.ForcedCookieSource forcedCookieStorage) {
        this.context = context;
        this.mordaUriProvider = mordaUriProvider;
        this.appPreferencesManager = appPreferencesManager;
        this.forcedCookieStorage = forcedCookieStorage;
    }

    @Override
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        // withContext switches to Dispatchers.Default for the block and returns to the caller's
        // context afterwards; it yields COROUTINE_SUSPENDED when it must wait.
        Object withContext = BuildersKt.withContext(Dispatchers.getDefault(), new d$a(requestBuilder, this, null), continuation);
        // The suspension marker must be passed up unchanged so the coroutine machinery resumes the
        // caller later; any completed result is replaced by Unit.
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

}
