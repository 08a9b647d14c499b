// Stand-in for the app store push SDK's arbiter receiver: the tree only names it as a logger owner.
package ru.rustore.sdk.pushclient.internal.arbiter

import android.content.BroadcastReceiver

abstract class ArbiterBroadcastReceiver : BroadcastReceiver()
