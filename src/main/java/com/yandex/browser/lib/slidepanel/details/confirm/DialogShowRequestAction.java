/*
 * Abstract no-argument Kotlin function, so instances can be invoked as plain callbacks.
 */
package com.yandex.browser.lib.slidepanel.details.confirm;

import kotlin.jvm.functions.Function0;

public abstract class DialogShowRequestAction implements Function0 {
}
