package com.yandex.browser.rtm

/**
 * Writes encoded name=value entries while a character budget ([position]) lasts; [count] caps one
 * encoded value.
 */
class LimitedRTMEncodedVarsStringBuilder private constructor(@JvmField var text: Any?, @JvmField var count: Int, @JvmField var position: Int) : RTMEncodedVarsStringBuilder {
    /**
     * Each existing entry is charged as key + "=" + value against the budget but is not written to
     * the builder. Example: budget 10, {"a" to "bc"} leaves 10 - 4 = 6.
     */
    constructor(map: LinkedHashMap<*, *>, position: Int, count: Int) : this(StringBuilder(), count, position) {
        this.count = count
        this.position = position
        for (entry in map.entries) {
            this.position -= (entry.key as String).length + 1 + (entry.value as String).length
        }
    }

    override fun addEntry(s: String, s1: String) {
        var chars = s1
        val length = position
        val sb = text as StringBuilder
        // The budget in position must cover a comma when the builder already holds an entry, plus
        // the key and its "=". Example: position 20, non-empty builder, key "ab" leaves 20 - 1 - 3
        // = 16.
        var available = length - if (sb.length > 0) 1 else 0
        available -= s.length + 1
        if (available <= 0) {
            return
        }
        var detector = VarsEncoder.encode(chars)
        var count = available
        // count caps how long one encoded value may get, even when more budget remains.
        if (count > this.count) {
            count = this.count
        }
        // Only the encoded form is cut. A negative cap leaves the value uncut.
        if (count >= 0 && detector.length > count) {
            // Do not cut a percent-escape in half.
            val ii = count - 2
            if (ii >= 0 && detector[ii] == '%') {
                count = ii
            } else {
                val iii = count - 1
                if (iii >= 0 && detector[iii] == '%') {
                    count = iii
                }
            }
            detector = detector.substring(0, count)
        }
        chars = detector
        // position becomes the budget left after this value. A later entry whose key no longer
        // fits is dropped without a trace.
        position = available - chars.length
        if (sb.length > 0) {
            sb.append(",")
        }
        sb.append(s).append("=").append(chars)
    }

    override fun toString(): String {
        return (text as StringBuilder).toString()
    }
}
