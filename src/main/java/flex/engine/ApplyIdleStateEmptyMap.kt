/*
 * Function object that returns a new empty map on every call; the three shared instances differ
 * only in classId, which invoke never reads.
 */
package flex.engine

public class ApplyIdleStateEmptyMap(
    public val classId: Int,
) : () -> Map<Any, Any?> {
    override fun invoke(): Map<Any, Any> = mapOf<Any, Any>()

    public companion object {
        public val INSTANCE: ApplyIdleStateEmptyMap = ApplyIdleStateEmptyMap(0)

        public val INSTANCE_1: ApplyIdleStateEmptyMap = ApplyIdleStateEmptyMap(1)

        public val INSTANCE_2: ApplyIdleStateEmptyMap = ApplyIdleStateEmptyMap(2)
    }
}
