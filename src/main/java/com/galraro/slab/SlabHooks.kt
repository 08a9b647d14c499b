package com.galraro.slab

import android.content.Context
import android.net.Uri
import com.yandex.alice.scenario.PageScenario
import java.io.File
import java.io.IOException
import java.nio.file.Files

/** Small app-wide helpers, called statically. */
open class SlabHooks {
    companion object {

        private val YANDEX_HOST_TLD = Regex("(^|\\.)yandex\\.[a-z]+(\\.[a-z]+)?$")

        /** The folder that holds the app's shared preferences files, or null without a data folder. */
        @JvmStatic
        fun getSharedPrefsDir(context: Context): File? =
            context.applicationInfo.dataDir?.let { File(it, "shared_prefs") }

        /** The scenario as reports name it: its name in lower case; none counts as unknown. */
        @JvmStatic
        fun toReportScenario(scenario: PageScenario?): String =
            (scenario ?: PageScenario.UNKNOWN).name.lowercase()

        /** [url] with the top-level domain of its yandex host set to [tld]; other hosts stay. */
        @JvmStatic
        fun replaceYandexTld(url: String, tld: String): String {
            val host = Uri.parse(url).host ?: return url
            val newHost = YANDEX_HOST_TLD.replace(host) { it.groupValues[1] + "yandex." + tld.removePrefix(".") }
            return if (newHost == host) url else url.replaceFirst(host, newHost)
        }

        /** Copies the asset [assetName] to [destPath]; false when it can't be read or written. */
        @JvmStatic
        fun copyFileFromAssets(context: Context, assetName: String, destPath: String): Boolean =
            try {
                context.assets.open(assetName).use { input ->
                    File(destPath).outputStream().use { input.copyTo(it) }
                }
                true
            } catch (e: IOException) {
                false
            }

        // Moved: setTabListThemeColor went to com.yandex.browser.tabgroups.TabListTheme.

        @JvmStatic
        fun isSymlink(file: File): Boolean = Files.isSymbolicLink(file.toPath())

        // Moved: parseArray went to com.yandex.experiments.filter.grammar.terminal.parser.TerminalParser.
    }
}
