/*
 * Creates a DivErrorsReporterImpl for a given type string. The reporter wrapper is taken from
 * whichever owner object the factory was built with, and classId decides how owner is read.
 */
package com.yandex.browser

import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.tutorial.di.DivStoriesTutorialComponent

// classId selects which kind of component owner supplies the RedirLog reporter wrapper.
class `Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl`(
    @JvmField val owner: Any,
    @JvmField val classId: Int
) {

    /**
     * classId 0 casts owner to the application component and uses its cached wrapper. Any other
     * value treats owner as a DivStoriesTutorialComponent and reads its field. If owner and
     * classId do not match, the cast throws ClassCastException.
     */
    fun create(type: String): DivErrorsReporterImpl = when (classId) {
            0 -> DivErrorsReporterImpl(
                    type,
                    (owner as `Yatagan$YazekaAppMainApplicationComponent`).cacheRedirLogReporterWrapper()
            )
            else -> DivErrorsReporterImpl(
                    type,
                    (owner as DivStoriesTutorialComponent).mRedirLogReporterWrapper
            )
        }
}
