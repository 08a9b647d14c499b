/*
 * Abstract ObservableBoolean whose mValue decides whether a scheduled task may be posted.
 */
package com.yandex.browser.base.utils;

import com.yandex.browser.base.utils.stateobservables.ObservableBoolean;

public abstract class RepeatingTaskLauncher$ExecutionValve extends ObservableBoolean {
}
