/*
 * Supplies experiment ids by casting the root's component to the generated application component
 * and reading testids from its cached provider.
 */
package com.yandex.browser.root

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.experiments.ExperimentIdsProvider

class MainRootExperimentIdsProvider(
    private val root: MainRoot) :
    ExperimentIdsProvider {
    override fun `get`(): String {
        return (root.component as `Yatagan$YazekaAppMainApplicationComponent`).cacheExperimentIdsProviderImpl().testids;
    }

}
