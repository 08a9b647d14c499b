/*
 * Adapts a Runnable to Function0<Unit>, running it on each invoke whatever classId holds.
 */
package androidx.room

class RunnableFunction(
    val runnable: Runnable,
    val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> runnable.run()
            else -> runnable.run()
        }
    }
}
