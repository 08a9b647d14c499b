package ru.yandex.common.abt

import com.yandex.browser.config.Config
import com.yandex.experiments.`ExperimentsManager$FilterOptions`
import java.time.Instant
import java.time.format.DateTimeFormatter

/**
 * The A/B testing request parameters (SharedStateHolder's role for AbtControllerImpl, moved here
 * with its bodies unchanged): [first] holds the filter options, [second] the platform and [third]
 * the date formatter.
 */
class AbtParams(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
) {
    companion object {
        @JvmStatic
        fun getBuildType(): String = when (Config.sConfigCore.versionTag) {
            0 -> "alpha"
            1 -> "beta"
            3 -> "production"
            4 -> "dev"
            else -> "testing"
        }
    }

    /** Formats the epoch seconds with the held formatter and reads the result as a number. */
    fun asYYYYMMDD(epochSeconds: Long): Long {
        val instant = Instant.ofEpochSecond(epochSeconds)
        // The result depends on the held formatter's pattern and zone. For example, with pattern
        // yyyyMMdd in UTC, 86400 gives 19700102. java.time throws if the formatter has no zone,
        // and toLong throws NumberFormatException if the output holds any non-digit.
        return (third as DateTimeFormatter).format(instant).toLong()
    }

    /**
     * Date fields go through asYYYYMMDD, and the sdk and build numbers are widened to Long.
     */
    fun getIntParams(): Map<String, Long?> {
        val options = first as `ExperimentsManager$FilterOptions`
        return mapOf(
            "ram" to options.ram,
            "sdk_version" to options.sdkVersion.toLong(),
            "start_date" to asYYYYMMDD(options.startDate),
            "age" to options.age,
            "build_number" to options.buildNumber.toLong(),
            "install_build_number" to options.installBuildNumber.toLong(),
            "first_install_date" to asYYYYMMDD(options.firstInstallDate),
            "last_install_date" to asYYYYMMDD(options.lastInstallDate),
            "first_update_date" to asYYYYMMDD(options.firstUpdateDate),
            "last_update_date" to asYYYYMMDD(options.lastUpdateDate),
            "first_start_date" to asYYYYMMDD(options.firstStartDate),
            "first_ui_start_date" to asYYYYMMDD(options.firstUiStartDate),
        )
    }

    fun getStrParams(): Map<String, String?> {
        val options = first as `ExperimentsManager$FilterOptions`
        return mapOf(
            "locale_language" to options.localeLanguage,
            "login_status" to options.loginStatus,
            "manufacturer" to options.manufacturer,
            "model" to options.model,
            "package_name" to options.packageName,
        )
    }
}
