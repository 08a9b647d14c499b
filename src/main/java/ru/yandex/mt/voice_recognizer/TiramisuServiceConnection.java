/*
 * Service connection whose connected and disconnected callbacks are empty, so the binder handed
 * over on connection is never used or kept.
 */
package ru.yandex.mt.voice_recognizer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class TiramisuServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {}

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {}
}
