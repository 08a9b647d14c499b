package ru.yandex.searchplugin.navigation.suggest.sugsdk

import com.yandex.experiments.ExperimentIdsProvider
import com.yandex.suggest.experiments.ExperimentConfig
import com.yandex.suggest.experiments.ExperimentProvider

/**
 * Gives the suggest SDK the app's test ids. The provider's string holds ";"-separated entries
 * whose first ","-separated field is the test id: "123,1;456,2" gives [123, 456].
 */
class SsdkExperimentProvider(
    private val experimentIdsProvider: ExperimentIdsProvider,
) : ExperimentProvider.NonNullExperimentProvider {

    override fun getExperimentConfig(): ExperimentConfig {
        val ids = experimentIdsProvider.get()
        if (ids.isNullOrBlank()) {
            return ExperimentConfig.EMPTY
        }
        return ExperimentConfig(ids.split(";").map { it.split(",")[0] })
    }
}
