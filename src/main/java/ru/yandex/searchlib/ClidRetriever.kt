package ru.yandex.searchlib

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.os.RemoteException
import ru.yandex.common.clid.ClidItem
import ru.yandex.common.clid.ClidManager
import ru.yandex.searchlib.stat.MetricaLogger
import ru.yandex.searchlib.util.Uris
import ru.yandex.searchlib.util.Utils
import java.util.concurrent.Executor

/**
 * Reads the clids other apps publish through their content providers into [clidManager].
 */
class ClidRetriever(
    @JvmField val context: Context,
    @JvmField val clidManager: ClidManager,
    @JvmField val executor: Executor,
    @JvmField val metricaLogger: MetricaLogger
) {

    /**
     * The result is null, never empty, when there is no provider, the query throws
     * RemoteException, or the cursor has no rows.
     */
    fun queryClidsFromApp(packageName: String?): ArrayList<ClidItem>? {
        var list: ArrayList<ClidItem>? = null
        var cursor: Cursor? = null
        try {
            val contentResolver: ContentResolver = context.contentResolver
            val clidsUri = SearchLibContentProvider.getClidsUri(packageName)
            WakeupLogger.logWakeup(metricaLogger, clidsUri.toString(), "ContentProvider.query", null)
            val client = contentResolver.acquireContentProviderClient(clidsUri)
            if (client != null) {
                try {
                    cursor = client.query(clidsUri, null, null, null, null)
                } catch (e: RemoteException) {
                    clidsUri.toString()
                } finally {
                    client.close()
                }
            } else {
                clidsUri.toString()
            }
            if (cursor != null && cursor.moveToFirst()) {
                list = ArrayList(cursor.count)
                do {
                    val string = cursor.getString(2)
                    // Column 2 is passed as the second ClidItem argument and column 1 as the
                    // third; the cursor column order must match this.
                    list.add(
                        ClidItem(
                            cursor.getString(0),
                            string,
                            cursor.getString(1),
                            cursor.getInt(3),
                            cursor.getLong(4),
                            cursor.getString(5)
                        )
                    )
                } while (cursor.moveToNext())
            }
        } finally {
            // The cursor is closed on every path, including exceptions.
            Utils.closeSilently(cursor)
        }
        return list
    }

    /**
     * Each package ends in one of three outcomes. Non-empty clids are stored and the package is
     * marked "active". An empty or null result marks it untrusted. A RemoteException first marks
     * it "unknown", and marks it untrusted only if it was already "unknown" in states.
     */
    fun queryRemoteClidsFromContentProviders(packageNames: HashSet<String>, states: HashMap<String, String>) {
        for (packageName in packageNames) {
            val tags = this.clidManager
            val mClidProvider = tags.mClidProvider
            try {
                val list = queryClidsFromApp(packageName)
                if (!Uris.isEmpty(list)) {
                    tags.insertOrUpdateExternalClids(list!!)
                    tags.awaitRegistration()
                    mClidProvider.setApplicationState(packageName, "active")
                } else {
                    tags.setApplicationUntrusted(packageName)
                }
            } catch (e: InterruptedException) {
                throw e
            } catch (e: Exception) {
                if (e is RemoteException) {
                    if ("unknown" == states[packageName]) {
                        tags.setApplicationUntrusted(packageName)
                    } else {
                        tags.awaitRegistration()
                        mClidProvider.setApplicationState(packageName, "unknown")
                        states[packageName] = "unknown"
                    }
                } else {
                    SearchLibInternalCommon.logException()
                    tags.setApplicationUntrusted(packageName)
                }
            } finally {
                // This runs for every package, whichever branch was taken.
                tags.updateSync()
            }
        }
    }
}
