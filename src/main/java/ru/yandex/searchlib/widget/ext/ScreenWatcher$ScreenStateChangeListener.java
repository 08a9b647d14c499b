/*
 * Screen-state callback; true means the screen turned on.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

public interface ScreenWatcher$ScreenStateChangeListener {
    void onScreenStateChange(Context context, boolean isScreenOn);
}
