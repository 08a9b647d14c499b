package com.yandex.div2

import android.net.Uri
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

/** An action that fires when an element is seen or leaves the screen. */
interface DivSightAction {
    val logId: Expression<String>
    val url: Expression<Uri>?
    val referer: Expression<Uri>?
    val payload: JSONObject?
    val logLimit: Expression<Long>
    val isEnabled: Expression<Boolean>
}
