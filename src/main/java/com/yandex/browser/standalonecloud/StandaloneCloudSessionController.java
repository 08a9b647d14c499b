/*
 * The callbacks a session host drives: create and destroy, building the content view, show with
 * optional arguments, hide, back press and system-dialog close.
 */
package com.yandex.browser.standalonecloud;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StandaloneCloudSessionController {

    void onCreate();

    void onDestroy();

    @NonNull
    View onCreateContentView();

    void onShow(@Nullable Bundle args);

    void onHide();

    void onBackPressed();

    void onCloseSystemDialogs();
}
