/*
 * Lifecycle hooks that ActivityBrowserLoader invokes on its owner, with separate "WithNative"
 * variants that it calls only when its ready bit is set.
 */
package com.yandex.browser.loader;

import android.content.Intent;
import android.os.Bundle;

/**
 * The loader calls handleActivityResult, handleRequestPermissionsResult and handleDestroy only
 * while ready; handleNativeLoaded and the browser-process hooks are not called by the loader.
 */
public interface ActivityBrowserLoader$Callbacks {
    void handleActivityConstructed(Bundle bundle);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void handleBrowserProcessFailed();

    void handleBrowserProcessStarted(Bundle bundle);

    void handleDestroy();

    void handleNativeLoaded();

    void handleNewIntent(Intent intent);

    void handlePause();

    void handlePauseWithNative();

    void handleProvideAssistData(Bundle bundle);

    void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void handleResume();

    void handleResumeWithNative();

    void handleSaveInstanceState(Bundle bundle);

    void handleSaveInstanceStateWithNative(Bundle bundle);

    void handleStart();

    void handleStartWithNative();

    void handleStop();

    void handleStopWithNative();
}
