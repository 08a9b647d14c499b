/*
 * Immutable triple of log type, subtype and server source, compared and hashed by all three
 * values.
 */
package com.yandex.suggest.model

class DataForLog(
    @JvmField val logType: String,
    @JvmField val logSubtype: String,
    @JvmField val serverSrc: String
) {
    /**
     * Every instance made with no arguments equals every other one made the same way.
     */
    constructor() : this("voice", "none", "external")

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DataForLog) {
            return false
        }
        val item = other
        return this.logType == item.logType && this.logSubtype == item.logSubtype && this.serverSrc == item.serverSrc
    }

    /**
     * Combines the three string hashes with multiplier 31, so objects that are equal hash alike.
     */
    override fun hashCode(): Int {
        var hash = logType.hashCode()
        hash = 31 * hash + logSubtype.hashCode()
        hash = 31 * hash + serverSrc.hashCode()
        return hash
    }

    override fun toString(): String {
        return "DataForLog(logType=$logType, logSubtype=$logSubtype, serverSrc=$serverSrc)"
    }
}
