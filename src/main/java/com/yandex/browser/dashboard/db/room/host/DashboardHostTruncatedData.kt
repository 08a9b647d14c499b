/*
 * Carries a host with its nullable node id and validity time, overriding hashCode and toString.
 */
package com.yandex.browser.dashboard.db.room.host

data class DashboardHostTruncatedData(
    val validTime: Long?,
    val host: String,
    val nodeId: String?
) {
    // Hashed and printed host-first rather than in constructor order.
    override fun hashCode(): Int {
        var result = host.hashCode()
        // Null fields add 0, so a host with both nodeId and validTime null hashes to
        // host.hashCode() * 961.
        result = result * 31 + (nodeId?.hashCode() ?: 0)
        result = result * 31 + (validTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DashboardHostTruncatedData(host=$host, nodeId=$nodeId, validTime=$validTime)"
}
