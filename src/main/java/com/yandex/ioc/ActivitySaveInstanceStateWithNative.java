/*
 * Listener handed a Bundle, kept in a list separate from ActivitySaveInstanceState.
 */
package com.yandex.ioc;

import android.os.Bundle;

public interface ActivitySaveInstanceStateWithNative extends LifecycleCallbackDispatcher$Listener {
    void onSaveInstanceStateWithNative(Bundle bundle);
}
