/*
 * Keeps a map from source keys to clid strings, built lazily from resource defaults and the
 * "clids" preferences file, and saves new values through save. The clids property seeds
 * preferences from resources once, then reloads each stored name that passes correctClid. save
 * updates the map and preferences, and passes a changed clid to each registered observer's
 * metricaProvider.
 */
package com.yandex.clid

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.StrictMode
import com.yandex.browser.base.utils.Observable
import com.yandex.pay.base.api.YPay
import org.chromium.base.ObserverList
import java.util.Collections

class ClidStorage(val context: Application): Observable<Any> {
    val clids by lazy {
        val clids = HashMap<String, String?>()
        // The lazy block reads preferences on whichever thread first touches clids, so disk reads
        // are allowed here and the old policy is restored in finally.
        val old = StrictMode.allowThreadDiskReads()
        try {
            val sharedPreferences = sharedPreferences
            val isOld = sharedPreferences.contains("clid_names")
            val edit = sharedPreferences.edit()
            // Значения из ресурсов записываются, только если сохранённых имён ещё нет
            for ((key, value) in DefaultDistributionData.CLIDS as Map<String, Int>) {
                val clid = context.getString(value)
                if (correctClid(clid)) {
                    clids[key] = clid
                    val clidNames = sharedPreferences.getStringSet("clid_names", HashSet())
                    clidNames!!.add(key)
                    edit.putStringSet("clid_names", clidNames)
                    // isOld is false only when no "clid_names" set existed before, so resource
                    // values never overwrite saved ones.
                    if (!isOld) {
                        edit.putString(key, clid)
                    }
                }
            }
            edit.apply()
            // This second pass lets saved values replace resource values for the same key, while a
            // saved "1" or "$…" value is skipped.
            for (clidKey in sharedPreferences.getStringSet("clid_names", emptySet())!!) {
                val clid = sharedPreferences.getString(clidKey, null)
                if (clid != null && correctClid(clid)) {
                    clids[clidKey] = clid
                }
            }
        } finally {
            StrictMode.setThreadPolicy(old)
        }
        clids
    }

    val observers = ObserverList<ClidStorageObserver>()
    val sharedPreferences: SharedPreferences by lazy {
        context.applicationContext.getSharedPreferences("clids", Context.MODE_PRIVATE)
    }

    fun save(source: String, clid: String?) {
        if (clid != null && correctClid(clid)) {
            // Reading clids forces the lazy load first; observers hear only of changed values, so
            // saving "123" twice notifies once.
            val hasClid = clid == clids[source]
            clids[source] = clid
            val editor = sharedPreferences.edit()
            val clidNames = sharedPreferences.getStringSet("clid_names", HashSet())
            clidNames!!.add(source)
            editor.putStringSet("clid_names", clidNames)
            editor.putString(source, clid)
            editor.apply()
            if (!hasClid) {
                YPay.postOnUiThread({ notifyClidSourceReceived(clid, source) })
            }
        }
    }

    private fun notifyClidSourceReceived(clid: String?, source: String) {
        for (observer: ClidStorageObserver in observers) {
            if (clid != null) {
                observer.metricaProvider.updateClids(observer.metricaProvider.currentClids,
                    Collections.singletonMap(source, clid))
            }
        }
    }

    override fun addObserver(obj: Any) {
        observers.addObserver(obj as ClidStorageObserver)
    }

    override fun removeObserver(obj: Any) {
        observers.removeObserver(obj as ClidStorageObserver)
    }

    companion object {
        @JvmStatic
        fun correctClid(clid: String): Boolean {
            // Rejects empty strings, values starting with "$", and the literal "1".
            return clid.isNotEmpty() && !clid.startsWith("$") && clid != "1"
        }
    }
}
