/*
 * Closes a fragment by suspending until its close delegate holder finishes closing.
 */
package com.yandex.iot.ui.presentation

internal suspend fun IotFragment.closeDelegate() {
    closeDelegateHolder.close()
}
