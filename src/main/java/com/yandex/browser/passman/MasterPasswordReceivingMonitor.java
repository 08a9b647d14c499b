/*
 * An empty type; the storage controller keeps an instance in mReceivingMonitor.
 */
package com.yandex.browser.passman;

public final class MasterPasswordReceivingMonitor {
}
