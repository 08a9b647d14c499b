/*
 * Binder interface that declares no methods beyond those of IInterface.
 */
package com.yandex.browser.lib.firstscreen.onboarding;

import android.os.IInterface;

public interface IProfileLoginMigrationBridge extends IInterface {
}
