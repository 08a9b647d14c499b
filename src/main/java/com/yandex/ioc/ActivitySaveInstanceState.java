/*
 * Listener handed a Bundle; addListener keeps it in its own list.
 */
package com.yandex.ioc;

import android.os.Bundle;

public interface ActivitySaveInstanceState extends LifecycleCallbackDispatcher$Listener {
    void onSaveInstanceState(Bundle bundle);
}
