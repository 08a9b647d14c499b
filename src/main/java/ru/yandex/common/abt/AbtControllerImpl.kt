/*
 * Sets up A/B-test parameters, loads AbtLib, and turns the experiments it computes for the Metrica
 * UUID into an ExperimentsConfig. initialize must run first. If it was skipped or failed, lib
 * stays null and getExperiments returns an empty config with no test parameters. getExperiments
 * waits for the UUID and splits the library's flat string array into testid, storage and bucket
 * triples. It merges each storage's "browser_flags" into one studies array and records applied
 * testids for the report string. Timing and failure flags for each phase go into the shared
 * histograms object. reportParamsIfNeeded logs the same filter options once abtParams exists.
 */
package ru.yandex.common.abt

import android.content.Context
import android.os.SystemClock
import androidx.room.util.DBUtilApp
import com.yandex.experiments.StudiesConfig
import com.yandex.browser.config.Config
import com.yandex.browser.id.UuidProvider
import com.yandex.experiments.ExperimentsConfig
import com.yandex.experiments.`ExperimentsManager$FilterOptions` as FilterOptions
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

class AbtControllerImpl {
    val debugHelper = AbtDebugHelper()

    /**
     * Null until AbtLib is built, and reset to null if building it throws; isLibLoaded and
     * getExperiments rely on this.
     */
    private var lib: AbtLib? = null

    lateinit var abtParams: AbtParams

    private lateinit var uuidProvider: UuidProvider

    class TestidData(val testid: String, val bucket: String)

    /**
     * Filled by getExperiments only for experiments whose storage JSON parsed, and cleared again
     * if any later step throws.
     */
    val appliedTestids = ArrayList<TestidData>()

    val histograms = AbtHistograms().apply {
        // All timestamps start as unset
        initStartedTime = -1L
        gotUuidTime = -1L
        initFinishedTime = -1L
        getExperimentsStartedTime = -1L
        gotExperimentsData = -1L
        getExperimentsFinished = -1L
        libInitStarted = -1L
        libLoaded = -1L
        libInitFinished = -1L
    }

    fun initialize(
        context: Context,
        uuidProvider: UuidProvider,
        isOldUserFetchSkipping: Boolean,
        filterOptions: FilterOptions,
    ) {
        // Set before the skip check so reportParamsIfNeeded can report even when fetching is
        // skipped; second holds the platform and third a yyyyMMdd formatter fixed to UTC.
        abtParams = AbtParams(null, null, null).apply {
            first = filterOptions
            third = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US).withZone(ZoneOffset.UTC)
            second = "android"
        }

        // Returning here leaves lib null, so later getExperiments calls yield an empty config.
        if (isOldUserFetchSkipping)
            return

        if (isLibLoaded) {
            // Repeated initialization is ignored
            RuntimeException()
            return
        }

        try {
            histograms.initStartedTime = SystemClock.uptimeMillis()

            this.uuidProvider = uuidProvider
            lib = AbtLib(histograms, context, abtParams)

            histograms.initFinishedTime = SystemClock.uptimeMillis()
        } catch (ex: Throwable) {
            DBUtilApp.assertsAreIgnored()
            histograms.initFailed = true
            lib = null
        }
    }

    val isLibLoaded: Boolean get() = lib !== null

    fun getExperiments(): ExperimentsConfig {
        val appliedTestids = this.appliedTestids
        val histograms = this.histograms

        if (!isLibLoaded) {
            return createDownloadedConfig(null, JSONArray())
        }

        try {
            histograms.getExperimentsStartedTime = SystemClock.uptimeMillis()

            val provider = uuidProvider
            // The UUID is read only after Metrica initialization completes, so this call can
            // block.
            provider.mMetricaInitializer.awaitInitializationCompleteAndNotifyConsumers()
            val uuid = provider.getUuid().also {
                histograms.gotUuidTime = SystemClock.uptimeMillis()
                histograms.uuidIsNull = it == null
            }
            if (uuid == null)
                throw RuntimeException("Metrica UUID wasn't received")

            // The result is laid out as three equal blocks: all testids, then all storages, then
            // all buckets. With 6 entries, size is 2 and experiment 1 reads indices 1, 3 and 5. A
            // length of 7 fails the check below, and the catch block returns an empty config.
            val experimentData = lib!!.calcExperimentsAndGetData(uuid)
            val size = experimentData.size / 3
            if (experimentData.size % 3 != 0)
                throw RuntimeException("Experiments data contains corrupted data")

            assert(appliedTestids.isEmpty())
            appliedTestids.ensureCapacity(size)
            histograms.gotExperimentsData = SystemClock.uptimeMillis()
            val legacyStudies = JSONArray()
            for (index in 0 until size) {
                val testid = experimentData[index]
                val storage = experimentData[index + size]
                val bucket = experimentData[index + 2 * size]

                try {
                    val storageJson = JSONObject(storage)

                    // Studies from every experiment are appended into one array; a storage without
                    // this key still counts as applied.
                    if (storageJson.has("browser_flags")) {
                        val storageLegacyStudies = storageJson.getJSONArray("browser_flags")
                        for (i in 0 until storageLegacyStudies.length())
                            legacyStudies.put(storageLegacyStudies.getJSONObject(i))
                    }
                    appliedTestids.add(TestidData(testid, bucket))
                } catch (ex: JSONException) {
                    // Experiments with malformed data are skipped
                } catch (ex: IllegalArgumentException) {
                    // Experiments with malformed data are skipped
                }
            }
            histograms.getExperimentsFinished = SystemClock.uptimeMillis()

            // For example, testids 123 and 456 with buckets 1 and 0 join to "123:1;456:0".
            val joinedTestids = appliedTestids.joinToString(";") { testid ->
                "${testid.testid}:${testid.bucket}"
            }

            return createDownloadedConfig(
                joinedTestids,
                legacyStudies,
            )
        } catch (ex: Throwable) {
            // Clearing drops any partially collected testids, so a failed call leaves no applied
            // testids behind.
            appliedTestids.clear()
            histograms.getExperimentsFailed = true
            return createDownloadedConfig(null, JSONArray())
        }
    }

    fun reportParamsIfNeeded() {
        // Nothing is reported until initialize has set abtParams.
        if (!this::abtParams.isInitialized)
            return
        val abtParams = this.abtParams
        val filterOptions = abtParams.first as FilterOptions

        ReportManager.getReporter("main")
            .logEvent(
                "abt params",
                ReportBundle().apply {
                    put("platform", abtParams.second as String)
                    Config.isBrowser()
                    put("handler", "APPSEARCH")
                    Config.isBrowser()
                    put("service", "morda")
                    Config.isSearchApp()
                    put("browserName", "YaSearchApp")
                    put("installDate", abtParams.asYYYYMMDD(filterOptions.installDate).toString())
                    put("country", filterOptions.country)
                    put("formFactor", filterOptions.formFactor)
                    put("versionName", filterOptions.versionName)

                    for ((key, value) in abtParams.getIntParams()) {
                        // Integer params are sent as decimal strings of their Long value; a null
                        // value throws here.
                        put(key, value!!.toLong().toString())
                    }

                    for ((key, value) in abtParams.getStrParams()) {
                        put(key, value)
                    }
                })
    }

    internal companion object {
        /**
         * Wraps the studies as {"studies": [...]}. The test-parameters string is passed to
         * ExperimentsConfig only when it is non-null.
         */
        private fun createDownloadedConfig(testParameters: String?, legacyStudies: JSONArray): ExperimentsConfig {
            val data = JSONObject()
            data.put("studies", legacyStudies)
            return if (testParameters != null)
                ExperimentsConfig(
                    StudiesConfig.fromJSONObject(data),
                    data.toString(),
                    testParameters
                )
            else
                ExperimentsConfig(
                    StudiesConfig.fromJSONObject(data),
                    data.toString()
                )
        }
    }
}
