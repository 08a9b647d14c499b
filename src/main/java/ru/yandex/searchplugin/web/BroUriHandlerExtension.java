/*
 * Bundles the URI handlers used by the web layer into one object. The constructor only stores its
 * arguments, except that the intent provider is wrapped in a new TranslateTtsListenerImpl held as
 * mAliceUriHandler, and the provider itself is not kept. Handlers passed as Optional may be empty,
 * so code that reads them has to check presence before use. No routing logic lives here, and since
 * every field is public and final, the set of handlers is fixed after construction.
 */
package ru.yandex.searchplugin.web;

import android.app.Application;

import com.yandex.browser.keyboard.KeyboardUriHandler;
import com.yandex.browser.lib.alice.AliceIntentProvider;
import com.yandex.browser.ntp.NtpActionsUriHandler;
import com.yandex.browser.report.realtime.RTLoggerUriHandler;
import com.yandex.browser.tabgroups.TabListUriHandler;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl;
import ru.yandex.searchplugin.widgets.InstallAppWidgetUriHandler;
import ru.yandex.searchplugin.widgets.weather.WeatherWidgetUriHandler;

public final class BroUriHandlerExtension {
    /**
     * Several fields share the NtpActionsUriHandler type (add shortcut, contacts, favorites, NTP
     * actions, share), so each must receive its matching constructor argument; swapping two would
     * still compile.
     */
    public final NtpActionsUriHandler mAddShortcutUriHandler;
    public final TranslateTtsListenerImpl mAliceUriHandler;
    /**
     * Optional fields like this one may hold no handler, so check isPresent before calling get.
     */
    public final Optional mAuthenticatorUriHandler;
    public final Optional mBonuscardsUriHandler;
    public final Optional mBooksUriHandler;
    public final NtpActionsUriHandler mContactsUriHandler;
    public final Application mContext;
    public final Optional mFabAliceReaderUriHandler;
    public final NtpActionsUriHandler mFavoritesUriHandler;
    public final InstallAppWidgetUriHandler mInstallAppWidgetUriHandler;
    public final IntentHandlersToUriHandlerAdapter mIntentHandlersAdapter;
    public final KeyboardUriHandler mKeyboardUriHandler;
    public final Optional mMistUpdateUriHandler;
    public final NtpActionsUriHandler mNtpActionsUriHandler;
    public final Optional mPersonalDataManagerUriHandler;
    public final RTLoggerUriHandler mRtLoggerUriHandler;
    public final NtpActionsUriHandler mShareUriHandler;
    public final Optional mSummarizationUriHandler;
    public final TabListUriHandler mTabListUriHandler;
    public final Optional mVideoTranslateUriHandler;
    public final WeatherWidgetUriHandler mWeatherWidgetUriHandler;

    /**
     * Arguments arrive in a different order than the fields are declared; each is stored under its
     * matching name, and aliceIntentProvider is the only argument not stored as given.
     */
    public BroUriHandlerExtension(Application context, AliceIntentProvider aliceIntentProvider, KeyboardUriHandler keyboardUriHandler, Optional booksUriHandler, Optional personalDataManagerUriHandler, NtpActionsUriHandler addShortcutUriHandler, Optional bonuscardsUriHandler, Optional videoTranslateUriHandler, Optional fabAliceReaderUriHandler, WeatherWidgetUriHandler weatherWidgetUriHandler, NtpActionsUriHandler contactsUriHandler, Optional mistUpdateUriHandler, IntentHandlersToUriHandlerAdapter intentHandlersAdapter, NtpActionsUriHandler ntpActionsUriHandler, NtpActionsUriHandler favoritesUriHandler, InstallAppWidgetUriHandler installAppWidgetUriHandler, Optional authenticatorUriHandler, TabListUriHandler tabListUriHandler, Optional summarizationUriHandler, NtpActionsUriHandler shareUriHandler, RTLoggerUriHandler rtLoggerUriHandler) {
        this.mContext = context;
        this.mBooksUriHandler = booksUriHandler;
        this.mMistUpdateUriHandler = mistUpdateUriHandler;
        this.mInstallAppWidgetUriHandler = installAppWidgetUriHandler;
        // Built here rather than injected, so every extension instance creates its own wrapper
        // around the provider.
        this.mAliceUriHandler = new TranslateTtsListenerImpl(aliceIntentProvider);
        this.mKeyboardUriHandler = keyboardUriHandler;
        this.mPersonalDataManagerUriHandler = personalDataManagerUriHandler;
        this.mAddShortcutUriHandler = addShortcutUriHandler;
        this.mBonuscardsUriHandler = bonuscardsUriHandler;
        this.mVideoTranslateUriHandler = videoTranslateUriHandler;
        this.mFabAliceReaderUriHandler = fabAliceReaderUriHandler;
        this.mWeatherWidgetUriHandler = weatherWidgetUriHandler;
        this.mContactsUriHandler = contactsUriHandler;
        this.mIntentHandlersAdapter = intentHandlersAdapter;
        this.mNtpActionsUriHandler = ntpActionsUriHandler;
        this.mFavoritesUriHandler = favoritesUriHandler;
        this.mAuthenticatorUriHandler = authenticatorUriHandler;
        this.mTabListUriHandler = tabListUriHandler;
        this.mSummarizationUriHandler = summarizationUriHandler;
        this.mShareUriHandler = shareUriHandler;
        this.mRtLoggerUriHandler = rtLoggerUriHandler;
    }
}
