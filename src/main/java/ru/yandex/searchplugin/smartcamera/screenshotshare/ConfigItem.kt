/*
 * Holds one screenshot-share config block: a mode id, an action id, the hosts it covers, and
 * optional allowed and denied country lists, compared by value across all five fields.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare

class ConfigItem(
    val modeId: String,
    val actionId: String,
    val hosts: List<String>,
    val allowedCountries: List<String>?,
    val deniedCountries: List<String>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigItem) return false
        return modeId == other.modeId &&
            hosts == other.hosts &&
            actionId == other.actionId &&
            allowedCountries == other.allowedCountries &&
            deniedCountries == other.deniedCountries
    }

    /**
     * Mixes fields in the same order as equals with the usual multiply-by-31 scheme; a null
     * country list adds 0, while an empty list adds its list hash of 1, so null and empty stay
     * distinct as they do in equals.
     */
    override fun hashCode(): Int {
        var result = modeId.hashCode()
        result = result * 31 + hosts.hashCode()
        result = result * 31 + actionId.hashCode()
        result = result * 31 + (allowedCountries?.hashCode() ?: 0)
        result = result * 31 + (deniedCountries?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ConfigItem(modeId=$modeId, hosts=$hosts, actionId=$actionId, " +
            "allowedCountries=$allowedCountries, deniedCountries=$deniedCountries)"
}
