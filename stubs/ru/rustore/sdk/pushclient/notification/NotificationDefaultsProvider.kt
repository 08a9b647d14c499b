// Stand-in for the app store push SDK's notification defaults: the icon, colour and channel the
// host app declares in its manifest meta-data (null where it declares none).
package ru.rustore.sdk.pushclient.notification

import android.content.Context

class NotificationDefaultsProvider(val context: Context) {
    data class Defaults(val icon: Int?, val color: Int?, val channelId: String?)
}
