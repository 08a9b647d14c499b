package androidx.room

/**
 * Wraps a no-argument function where a one-argument one is expected; `$r8$classId` picks the
 * body. Kinds 3 (the close-tabs dialog's dismiss flag), 6 (a QR scan job's completion cause) and
 * 7 (the viewfinder's visibility flag) ignore the argument and run the wrapped function.
 */
class `RoomDatabase$$ExternalSyntheticLambda5`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: Function0<*>,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (`$r8$classId`) {
            3, 6, 7 -> `f$0`.invoke()
            // Kind 8 (the contextual hints callback) is read by C0$$ExternalSyntheticLambda0
            // kind 2, which is in no file.
            else -> throw IllegalStateException("kind ${`$r8$classId`}: body in no file")
        }
    }
}
