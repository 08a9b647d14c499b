/*
 * Yes-or-no check on the current device through a Context, used for the entries of
 * BAR_BANNED_DEVICES.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

public interface DeviceMatcher {

    boolean match(Context ctx);
}
