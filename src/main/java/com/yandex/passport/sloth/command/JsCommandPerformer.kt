package com.yandex.passport.sloth.command

import com.evraro.cookies.concept.Either
import org.json.JSONException

interface JsCommandPerformer<D, R : JsCommandResult> {
  /**
   * May throw JSONException while reading data or building its result.
   */
  @Throws(JSONException::class)
  suspend fun performCommand(data: D): Either<R, Any>
}
