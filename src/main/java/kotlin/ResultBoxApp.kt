package kotlin

/**
 * The boxing that decompiled Java spells `new Result(value)`: returned as Any so Java gets the
 * boxed kotlin.Result; a raw Failure boxed this way stays a failure, as the boxing did.
 */
fun boxResult(value: Any?): Any = Result.success(value)

/**
 * What decompiled Java spells `Result.exceptionOrNull-impl(raw)`: the exception a raw Result value
 * (a `new Result.Failure(e)` or a plain value) holds, or null when it is a success.
 */
fun rawResultExceptionOrNull(raw: Any?): Throwable? = Result.success(raw).exceptionOrNull()
