/*
 * Callback that receives a URI together with a package name to process.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.DefaultUri;

public interface SbpCallback {
    void process(DefaultUri uri, String packageName);
}
