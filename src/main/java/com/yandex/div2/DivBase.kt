package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

/** What every div element has: its id, the app's extensions, actions and sight actions. */
interface DivBase {
    val id: String?
    val extensions: List<DivExtension>?
    val visibilityAction: DivVisibilityAction?
    val visibilityActions: List<DivVisibilityAction>?
    val disappearActions: List<DivDisappearAction>?
    val action: DivAction?
    val actions: List<DivAction>?
    val longtapActions: List<DivAction>?
    val doubletapActions: List<DivAction>?
    val selectedActions: List<DivAction>?
    val width: DivSize
    val height: DivSize
}

/** The fields of [DivBase] read from an element's JSON. */
internal class DivBaseFields(env: ParsingEnvironment, json: JSONObject) : DivBase {
    override val id = json.string("id")
    override val extensions = json.list("extensions") { DivExtension(it) }
    override val visibilityAction = json.optJSONObject("visibility_action")?.let { DivVisibilityAction(env, it) }
    override val visibilityActions = json.list("visibility_actions") { DivVisibilityAction(env, it) }
        ?: json.optJSONObject("visibility_action")?.let { listOf(DivVisibilityAction(env, it)) }
    override val disappearActions = json.list("disappear_actions") { DivDisappearAction(env, it) }
    override val action = json.optJSONObject("action")?.let { DivAction(env, it) }
    override val actions = json.list("actions") { DivAction(env, it) }
    override val longtapActions = json.list("longtap_actions") { DivAction(env, it) }
    override val doubletapActions = json.list("doubletap_actions") { DivAction(env, it) }
    override val selectedActions = json.list("selected_actions") { DivAction(env, it) }
    override val width = DivSize.fromJson(env, json.optJSONObject("width"), MATCH_PARENT)
    override val height = DivSize.fromJson(env, json.optJSONObject("height"), WRAP_CONTENT)

    private companion object {
        val MATCH_PARENT = DivSize.MatchParent(DivMatchParentSize(JSONObject()))
        val WRAP_CONTENT = DivSize.WrapContent(DivWrapContentSize(JSONObject()))
    }
}
