/*
 * Receives values from a flow and pushes them into Div variables, choosing the action by classId.
 * With 0, each emission, whatever its value, triggers updateOrchestratorStateVariable. Any other
 * id stores the value as the string variable current_tab_url.
 */
package com.yandex.browser.lib.slidepanel.tab

import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import kotlinx.coroutines.flow.FlowCollector

internal class DivTabVariablesUpdaterCollector(
    private val mapiClient: MapiClientImpl,
    private val classId: Int,                       // 0 - orchestrator state, otherwise current tab url
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The non-zero branch casts value to String, so a null or non-string emission throws.
        when (classId) {
            0 -> {
                mapiClient.updateOrchestratorStateVariable()
            }
            else -> {
                (mapiClient.mapiClientReporter as DivVariableController)
                    .putOrUpdate(Variable.StringVariable("current_tab_url", value as String))
            }
        }
    }
}
