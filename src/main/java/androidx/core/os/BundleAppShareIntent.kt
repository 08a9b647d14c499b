@file:JvmName("BundleAppKt")
@file:JvmMultifileClass

package androidx.core.os

import android.content.Intent
import com.yandex.browser.crashreports.Storage

// Moved, body unchanged, out of the Bundle.kt part, so that part no longer waits on Storage.
fun isShareFileAliceChatIntent(storage: Storage): Boolean {
    val intent = storage.mPreferences as Intent?
    return (intent?.action == Intent.ACTION_SEND) && (intent?.component
        ?.className == "com.yandex.browser.ShareFileAliceChatActivity")
}
