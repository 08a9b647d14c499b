@file:JvmName("JsonAppKt")
@file:JvmMultifileClass

package kotlinx.serialization.json

import android.content.SharedPreferences
import org.chromium.ui.`KeyboardUtils$1`
import ru.yandex.common.clid.ClidManager
import ru.yandex.common.clid.MaxVersionApplicationChangedListener
import ru.yandex.searchlib.SearchLibCommon
import ru.yandex.searchlib.SearchLibInternalCommon

public fun ensureSynced(
    clidManager: ClidManager,
    clidListener: MaxVersionApplicationChangedListener
) {
    val backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
    val jasonCodeRunner = SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences()
    // A missing key counts as true, so the first run schedules a sync on the serial executor.
    // After that, the listener is told at once on the calling thread.
    if ((jasonCodeRunner.debugger as SharedPreferences).getBoolean("key_first_time_notification_preferences_sync", true)) {
        SearchLibCommon.impl().mClidSerialExecutor.execute(`KeyboardUtils$1`(5, jasonCodeRunner, clidManager, clidListener, false))
    } else {
        clidListener.onSynced()
    }
}
