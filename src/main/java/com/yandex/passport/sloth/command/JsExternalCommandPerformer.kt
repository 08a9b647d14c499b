package com.yandex.passport.sloth.command

import com.yandex.passport.sloth.data.SlothParams
import org.json.JSONException

interface JsExternalCommandPerformer<D> {
    /**
     * Unlike JsCommandPerformer, this receives SlothParams on each call.
     */
    @Throws(JSONException::class)
    suspend fun performCommand(params: SlothParams, data: D): Any?
}
