/*
 * Concrete ExecutionValve with no members; the launcher's instance starts open, set true.
 */
package com.yandex.browser.base.utils;

public final class RepeatingTaskLauncher$EmptyValve extends RepeatingTaskLauncher$ExecutionValve {
}
