package yads

/** Counts service binds: XrUtils.doBindService adds one for each call while a counter is set. */
class BinderCallCounter {
    @JvmField
    var count: Int = 0
}
