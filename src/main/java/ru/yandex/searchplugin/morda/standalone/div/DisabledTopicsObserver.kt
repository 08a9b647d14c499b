package ru.yandex.searchplugin.morda.standalone.div

import com.yandex.div.core.Div2Context
import com.yandex.div.data.Variable
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl

/**
 * Writes the disabled topics into the "blocked_alert_types" div variable,
 * joined with '|' and wrapped in '|' on both ends.
 */
class DisabledTopicsObserver(private val baseUrlsManager: BaseUrlsManagerImpl) {

    fun onChanged(list: List<String?>) {
        // [a, b] gives "|a|b|"; an empty list gives "||"; null entries become "null".
        val value = list.joinToString(separator = "|", prefix = "|", postfix = "|")
        val devCustomVariationsVariable =
            Variable.StringVariable("blocked_alert_types", value)
        val divVariableController =
            ((baseUrlsManager.blacklistedBaseUrlsManager as com.yandex.yatagan.Lazy<*>).get() as Div2Context).div2Component.mDivVariableController
        divVariableController.putOrUpdate(devCustomVariationsVariable)
    }
}
