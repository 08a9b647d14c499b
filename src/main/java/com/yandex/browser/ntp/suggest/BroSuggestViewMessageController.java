/*
 * Holds the notifications controller for suggest-view messages and defines the info bar shown when
 * a suggest query is too long. The nested info bar only supplies a fixed identifier and a
 * localized message, and it passes the dismiss listener and icon ids unchanged to the InfoBar base
 * class.
 */
package com.yandex.browser.ntp.suggest;

import android.content.Context;

import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.phone.PhoneNotificationsController;
import com.yandex.yazeka.R;

import org.chromium.components.infobars.InfoBar;
import org.chromium.components.infobars.InfoBarListeners$Dismiss;

public final class BroSuggestViewMessageController {

    public final NotificationsController notificationsController;

    public static final class QueryTooLongInfoBar extends InfoBar {

        @Override
        public int getInfoBarIdentifier() {
            return 8218;
        }

        @Override
        public CharSequence getMessageText(Context context) {
            // The text is resolved from the given context on each call, so it follows that
            // context's locale.
            return context.getString(R.string.suggest_query_too_long);
        }

        public QueryTooLongInfoBar(InfoBarListeners$Dismiss dismiss, int iconDrawableId, int iconTintId) {
            super(dismiss, iconDrawableId, iconTintId);
        }
    }

    /**
     * Accepts the phone controller but stores it under the general NotificationsController type.
     */
    public BroSuggestViewMessageController(PhoneNotificationsController notificationsController) {
        this.notificationsController = notificationsController;
    }
}
