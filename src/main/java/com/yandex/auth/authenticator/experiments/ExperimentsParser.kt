/*
 * Turns a server experiments response into an ExperimentsContainer. Each experiment's flag list is
 * read in order: "key=value" entries set flags and collect into a group, and each entry that
 * starts with "version" attaches a version restriction to every flag in the current group. A flag
 * entry that follows a version entry starts a fresh group, so consecutive version entries all
 * apply to the same preceding flags.
 */
package com.yandex.auth.authenticator.experiments

import com.yandex.auth.authenticator.logging.Logger
import com.yandex.auth.authenticator.network.resources.experiments.ExperimentsResponse

class ExperimentsParser {

    fun parse(experimentsResponse: ExperimentsResponse): ExperimentsContainer {
        val flagMap: MutableMap<String, String> = mutableMapOf()
        val experimentsRestrictionMap: MutableMap<String, List<ExperimentsRestriction>> = mutableMapOf()
        val experiments = experimentsResponse.experiments

        // Each experiment is parsed in its own try, so a malformed one is logged and skipped,
        // while any flags or restrictions it added before failing stay in the maps.
        for (i in 0 until experiments.size) {
            try {
                val flags = experiments[i].keyFlags.flags
                val currentFlagsForRestriction = ArrayList<String>()
                // The flag is false right after a version entry, so the next flag entry clears the
                // group; for ["a=1","version>=1.2","b=2"], a gets the restriction and b gets none.
                var newRestrictionForPreviousFlags = true
                for (flagExpression in flags) {
                    if (flagExpression.checkStringFirstSymbols(VERSION_KEY)) {
                        parseKeyVersion(flagExpression, experimentsRestrictionMap, currentFlagsForRestriction)
                        newRestrictionForPreviousFlags = false
                    } else {
                        if (!newRestrictionForPreviousFlags) {
                            currentFlagsForRestriction.clear()
                            newRestrictionForPreviousFlags = true
                        }
                        parseAndAddFlag(flagExpression, flagMap, currentFlagsForRestriction)
                    }
                }
            } catch (e: Exception) {
                Logger.d("error $e", "ExperimentsParser")
            }
        }

        return ExperimentsContainer.from(flagMap, experimentsRestrictionMap)
    }

    private fun String.checkStringFirstSymbols(flag: String): Boolean {
        // Same result as startsWith(flag).
        if (length < flag.length) return false
        for (i in flag.indices) {
            if (this[i] != flag[i]) {
                return false
            }
        }
        return true
    }

    // Each dot-separated component takes two decimal digits, e.g. "1.2.3" -> 10203.
    private fun convertVersionToInt(version: String): Int {
        var result = 0
        var multiplier = 1
        // Parts are read from the right, so "2.10" gives 10*1 + 2*100 = 210; a non-numeric part
        // throws NumberFormatException, which parse catches.
        for (part in version.split(".").reversed()) {
            result += part.toInt() * multiplier
            multiplier *= 100
        }
        return result
    }

    private fun parseAndAddFlag(
        flagExpression: String,
        flagMap: MutableMap<String, String>,
        currentFlagsForRestriction: MutableList<String>
    ) {
        // The split happens only at the first "=", so "k=a=b" gives key "k" and value "a=b"; with
        // no "=", flag[1] throws and parse skips the rest of that experiment.
        val flag = Regex("=").split(flagExpression, 2).toTypedArray()
        currentFlagsForRestriction.add(flag[0])
        // A later experiment that sets the same key overwrites the earlier value.
        flagMap[flag[0]] = flag[1]
    }

    private fun parseKeyVersion(
        versionExpression: String,
        experimentsRestrictionMap: MutableMap<String, List<ExperimentsRestriction>>,
        currentFlagsForRestriction: List<String>
    ) {
        // Takes the text after "version", e.g. "version>=1.2.3" gives ">=1.2.3", which is split
        // into ">=" and "1.2.3".
        val (keyVersion, version) = splitKeyVersion(versionExpression.split(VERSION_KEY)[1])
        val operator = ExperimentsOperator.from(keyVersion)
        val intVersion = convertVersionToInt(version)
        val versionRestriction = ExperimentsRestriction.VersionRestriction(operator, intVersion)
        for (flagKey in currentFlagsForRestriction) {
            // The list is copied and extended, so a flag's restrictions accumulate across version
            // entries and experiments.
            val list = experimentsRestrictionMap[flagKey]?.toMutableList() ?: mutableListOf()
            list.add(versionRestriction)
            experimentsRestrictionMap[flagKey] = list
        }
    }

    private fun splitKeyVersion(expression: String): Pair<String, String> {
        // The split is by character, not position: every '>', '<', '=' or '!' goes to the
        // operator, and every other character goes to the version.
        val operator = StringBuilder()
        val version = StringBuilder()
        expression.forEach { character ->
            when (character) {
                '>', '<', '=', '!' -> operator.append(character)
                else -> version.append(character)
            }
        }
        return operator.toString() to version.toString()
    }

    companion object {
        private const val VERSION_KEY = "version"
    }
}
