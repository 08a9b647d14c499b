/*
 * Holds the parsed flag key-value map together with per-flag restriction lists; ExperimentsFilter
 * walks experiments and looks up each flag's restrictions here.
 */
package com.yandex.auth.authenticator.experiments

class ExperimentsContainer(
    val experiments: Map<String, String>,
    private val restrictions: Map<String, List<ExperimentsRestriction>>
) {
    fun restrictionListForFlag(flag: String): List<ExperimentsRestriction> {
        // A flag with no entry gets an empty list, so no restriction can remove it.
        return restrictions[flag] ?: listOf()
    }

    override fun toString(): String {
        return "$experiments $restrictions"
    }
    companion object {
        fun empty(): ExperimentsContainer {
            return ExperimentsContainer(mapOf(), mapOf())
        }

        fun from(
            experiments: Map<String, String>,
            restrictions: Map<String, List<ExperimentsRestriction>>
        ): ExperimentsContainer {
            return ExperimentsContainer(experiments, restrictions)
        }
    }
}
