/*
 * Fallback performer that ignores its data and continuation and always returns a Left wrapping the
 * shared NoResult, whose serialize gives null.
 */
package com.yandex.passport.sloth.command;

import com.evraro.cookies.concept.Either$Left;

public final class JsCommandPerformDispatcher$notFound$2
        implements JsCommandPerformer {

  public Object performCommand(Object data,
                               kotlin.coroutines.Continuation continuation) {
    return new Either$Left(NoResult.INSTANCE);
  }
}
