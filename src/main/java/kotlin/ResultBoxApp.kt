package kotlin

/**
 * The boxing that decompiled Java spells `new Result(value)`: returned as Any so Java gets the
 * boxed kotlin.Result; a raw Failure boxed this way stays a failure, as the boxing did.
 */
fun boxResult(value: Any?): Any = Result.success(value)
