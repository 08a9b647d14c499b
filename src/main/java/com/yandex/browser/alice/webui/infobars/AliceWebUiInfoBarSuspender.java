/*
 * Subclass of NotificationsSuspender that adds no members, giving the Alice web UI a distinct
 * suspender type.
 */
package com.yandex.browser.alice.webui.infobars;

import com.yandex.browser.notifications.NotificationsSuspender;

public final class AliceWebUiInfoBarSuspender extends NotificationsSuspender {
}
