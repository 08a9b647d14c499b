/*
 * Handles showcard URIs from sources 2 and 21 by passing card_ids and topic_card_ids to
 * SettingsController.showCards, with no expiry or snackbar text, unlike the hide handler.
 */
package ru.yandex.searchplugin.web.uri.cardsettings;

import android.net.Uri;
import android.os.Bundle;

import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import com.yandex.android.websearch.util.Safe;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import java.util.ArrayList;

import okhttp3.Cookie$Companion;

import ru.yandex.searchplugin.datasync.SettingsController;

public final class ShowCardUriHandler implements UriHandler {

    public final Lazy mSettingsControllerProvider;

    public ShowCardUriHandler(final Lazy settingsControllerProvider) {
        mSettingsControllerProvider = settingsControllerProvider;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"showcard"};
    }

    @Override
    public final UriHandlerResult handleUri(final Uri uri, final Bundle extras) {
        final int from = extras.getInt("EXTRA_URI_HANDLER_FROM");
        if (from == 2 || from == 21) {
            final ArrayList<String> cardIds = Cookie$Companion.wrapParams(uri, "card_ids");
            final ArrayList<String> topicCardIds = Cookie$Companion.wrapParams(uri, "topic_card_ids");
            // With both lists empty the controller is never obtained from the lazy provider, yet
            // HANDLED is still returned.
            if (!Safe.isEmpty(cardIds) || !Safe.isEmpty(topicCardIds)) {
                final SettingsController settingsController = (SettingsController) mSettingsControllerProvider.get();
                // The argument order differs from hideCards: here card ids come first and topic
                // card ids second.
                settingsController.showCards(cardIds, topicCardIds, new WebViewCompat$$ExternalSyntheticLambda2(1));
            }
            return UriHandlerResult.HANDLED;
        }
        return UriHandlerResult.NOT_HANDLED;
    }

}
