/*
 * Holds the application and split-install wrapper given at construction, along with a list of
 * tasks.
 */
package com.yandex.lib.dfm;

import android.app.Application;

import com.yandex.browser.dfm.SplitInstallManagerWrapper;
import com.yandex.iot.qr.domain.QrReducer;

import java.util.ArrayList;

public final class DfmLoaderImpl {
    public final Application context;
    /**
     * A raw list that starts empty, so its element type is not checked at compile time.
     */
    public final ArrayList tasks = new ArrayList();
    public final SplitInstallManagerWrapper splitInstallManager;

    public DfmLoaderImpl(Application application, SplitInstallManagerWrapper splitInstallManagerWrapper, QrReducer qrReducer) {
        this.context = application;
        this.splitInstallManager = splitInstallManagerWrapper;
    }
}
