/*
 * Turns a "mordaaction" URI into an observer notification. handleUri reads the query, and when
 * card or action is non-empty it posts a fresh MordaActionEvent to the tracker given at
 * construction and reports HANDLED; otherwise it reports NOT_HANDLED. The event carries none of
 * the query values.
 */
package ru.yandex.searchplugin.web.uri.morda;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.event.morda.MordaActionEvent;
import ru.yandex.searchplugin.morda.ShowUndoSnackbarTracker;

public final class MordaActionUriHandler implements UriHandler {

    public final ShowUndoSnackbarTracker mordaActionTracker;

    public MordaActionUriHandler(ShowUndoSnackbarTracker mordaActionTracker) {
        this.mordaActionTracker = mordaActionTracker;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"mordaaction"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle intentExtras) {
        String action = UriUtils.getQueryParameterSafe(uri, "action");
        String card = UriUtils.getQueryParameterSafe(uri, "card");
        UriUtils.getQueryParameterSafe(uri, "action_uri");
        UriUtils.getQueryParameterSafe(uri, "div_id");
        UriUtils.getQueryParameterSafe(uri, "file_name");
        UriUtils.getQueryParameterSafe(uri, "on_complete_action");
        // Either test alone is enough because && binds tighter than ||. For example,
        // "mordaaction:?card=x" with no action is handled, while a URI with both absent or empty
        // falls through.
        if (card != null && card.length() != 0
                || action != null && action.length() != 0) {
            MordaActionEvent event = new MordaActionEvent();
            this.mordaActionTracker.notifyObservers(event);
            return UriHandlerResult.HANDLED;
        }
        return UriHandlerResult.NOT_HANDLED;
    }
}
