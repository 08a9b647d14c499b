/*
 * Removes from the parsed flags each one for which any of its restrictions reports exclusion, so a
 * flag with several restrictions must pass all of them to stay.
 */
package com.yandex.auth.authenticator.experiments

class ExperimentsFilter(private val excluder: ExperimentsExcluder) {

    fun filter(experimentsContainer: ExperimentsContainer): Map<String, String> {
        val filteredFlagMap: MutableMap<String, String> = experimentsContainer.experiments.toMutableMap()
        // It loops over the original map and removes from the copy, so removing entries does not
        // disturb the loop.
        for (flag in experimentsContainer.experiments) {
            val listOfRestriction = experimentsContainer.restrictionListForFlag(flag.key)

            for (restriction in listOfRestriction) {
                if (restriction.check(excluder)) {
                    filteredFlagMap.remove(flag.key)
                }
            }
        }
        return filteredFlagMap
    }
}
