/*
 * Wraps a finite animation spec so that it plays backwards over a fixed length. vectorize turns
 * the millisecond duration into nanoseconds and gives the wrapped spec's vectorized form to
 * Vectorized. Vectorized answers each query at the mirrored play time, with the start and the
 * target swapped.
 */
package ru.yandex.mt.translate.ocr.ui.result

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec

/**
 * Plays [spec] backwards over [durationMillis]: the OCR button's exit runs its enter animation in
 * reverse (Compose keeps its own reversed spec private).
 */
internal class ReversedAnimationSpec<T>(
    private val spec: FiniteAnimationSpec<T>,
    private val durationMillis: Int,
) : FiniteAnimationSpec<T> {
    /**
     * The multiplication is done as Long so large durations do not overflow Int; for example, 300
     * ms becomes 300,000,000 ns.
     */
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedFiniteAnimationSpec<V> =
        Vectorized(spec.vectorize(converter), durationMillis * 1_000_000L)

    private class Vectorized<V : AnimationVector>(
        private val spec: VectorizedFiniteAnimationSpec<V>,
        private val durationNanos: Long,
    ) : VectorizedFiniteAnimationSpec<V> {
        override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long = durationNanos

        // Mirroring the time and swapping the ends keeps both ends in place. With 300 ms, play
        // time 0 reads the inner spec at 300 ms heading toward initialValue, so it yields
        // initialValue. Play time 100 ms reads it at 200 ms.
        override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V =
            spec.getValueFromNanos(durationNanos - playTimeNanos, targetValue, initialValue, initialVelocity)

        override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V =
            spec.getVelocityFromNanos(durationNanos - playTimeNanos, targetValue, initialValue, initialVelocity)
    }
}
