package core.divkit.wrap.factory

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A receiver that runs [callback] on every broadcast it gets, whatever the intent holds. */
class CallbackBroadcastReceiver(private val callback: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        callback()
    }
}
