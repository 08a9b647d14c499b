/*
 * Reports Bluetooth being switched off. The receiver handles adapter state-change broadcasts,
 * matching its intentFilter, and calls onBluetoothOff when the new state is off.
 */
package com.yandex.quasar.ble

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.yandex.browser.ComponentsUsage

class BluetoothStateBroadcastReceiver(val callback: BluetoothOffStateCallback) : BroadcastReceiver() {
    val intentFilter: IntentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)

    override fun onReceive(context: Context, intent: Intent?) {
        ComponentsUsage.setComponentsUsed()
        // A null intent or one with another action returns early, and a missing state extra
        // becomes Int.MIN_VALUE.
        val bluetoothState =
            intent?.takeIf { it.action == BluetoothAdapter.ACTION_STATE_CHANGED }
                ?.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE) ?: return

        when (bluetoothState) {
            // A missing extra counts as off, and every other state is ignored.
            Int.MIN_VALUE, BluetoothAdapter.STATE_OFF -> callback.onBluetoothOff()
        }
    }
}
