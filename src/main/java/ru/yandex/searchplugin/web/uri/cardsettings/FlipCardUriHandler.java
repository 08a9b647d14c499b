/*
 * Handles flipcard URIs from sources 2 and 21 by disabling cards locally and asking for an undo
 * snackbar. handleUri reads card_ids and an optional expiry, and adds each new id to the disabled
 * list of the LocalCardsStateImpl owned by the lazily obtained SettingsController. It then
 * notifies the controller's snackbar tracker with an event whose two callbacks share those ids and
 * that state.
 */
package ru.yandex.searchplugin.web.uri.cardsettings;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.android.utils.UriUtils;
import com.yandex.android.websearch.util.Safe;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie$Companion;

import ru.yandex.searchplugin.GdprHandlerRunnable;
import ru.yandex.searchplugin.datasync.LocalCardsStateImpl;
import ru.yandex.searchplugin.datasync.SettingsController;
import ru.yandex.searchplugin.datasync.SettingsController$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.morda.ShowUndoSnackbarEvent;

public final class FlipCardUriHandler implements UriHandler {

    public final Lazy mSettingsControllerProvider;

    public FlipCardUriHandler(final Lazy settingsControllerProvider) {
        mSettingsControllerProvider = settingsControllerProvider;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"flipcard"};
    }

    @Override
    public final UriHandlerResult handleUri(final Uri uri, final Bundle extras) {
        // A missing EXTRA_URI_HANDLER_FROM reads as 0, so the URI gets NOT_HANDLED before any of
        // it is parsed.
        final int from = extras.getInt("EXTRA_URI_HANDLER_FROM");
        if (from == 2 || from == 21) {
            final ArrayList<String> cardIds = Cookie$Companion.wrapParams(uri, "card_ids");
            UriUtils.getQueryParameterSafe(uri, "undo_snackbar_text");
            final String expireTimestamp = UriUtils.getQueryParameterSafe(uri, "expire_timestamp");
            long expirationDateMs;
            if (TextUtils.isEmpty(expireTimestamp)) {
                // Without a valid timestamp the cards expire in two weeks
                expirationDateMs = System.currentTimeMillis() + 1209600000L;
            } else {
                try {
                    // The parsed number is used as an absolute millisecond time, not as an offset
                    // from now; a value such as "12x" throws and takes the fallback.
                    expirationDateMs = Long.parseLong(expireTimestamp);
                } catch (final NumberFormatException e) {
                    // Without a valid timestamp the cards expire in two weeks
                    expirationDateMs = System.currentTimeMillis() + 1209600000L;
                }
            }
            // With no card ids nothing changes and no snackbar is sent, yet HANDLED is still
            // returned below.
            if (!Safe.isEmpty(cardIds)) {
                final SettingsController settingsController = (SettingsController) mSettingsControllerProvider.get();
                final LocalCardsStateImpl localCardsState =
                        (LocalCardsStateImpl) settingsController.mLocalCardsStateProvider.get();
                // The contains check keeps duplicates out: an id listed twice in card_ids, or one
                // already disabled, is added once.
                for (final String cardId : cardIds) {
                    final List<String> disabledCards = localCardsState.mDisabledCards;
                    if (!disabledCards.contains(cardId)) {
                        disabledCards.add(cardId);
                    }
                }
                // The disabled list is already updated when observers are notified; only the
                // second callback receives expirationDateMs.
                settingsController.mShowUndoSnackbarTracker.notifyObservers(new ShowUndoSnackbarEvent(
                        new GdprHandlerRunnable(7, cardIds, localCardsState),
                        new SettingsController$$ExternalSyntheticLambda1(expirationDateMs, settingsController, 0,
                                cardIds, localCardsState)));
            }
            return UriHandlerResult.HANDLED;
        }
        return UriHandlerResult.NOT_HANDLED;
    }
}
