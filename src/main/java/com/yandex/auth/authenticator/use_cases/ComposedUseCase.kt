/*
 * Chains two use cases: the left result is mapped by the transformer into the right input, and the
 * left output, right input and right output are all returned together.
 */
package com.yandex.auth.authenticator.use_cases

import java.util.concurrent.CancellationException

class ComposedUseCase<InputLeft: Any, OutputLeft: Any, InputRight: Any, OutputRight: Any>(
    private val leftUseCase: UseCase<InputLeft, OutputLeft>,
    private val rightUseCase: UseCase<InputRight, OutputRight>,
    private val transformer: (OutputLeft) -> InputRight?
) : UseCase<InputLeft, ComposedUseCase.Result<OutputLeft, InputRight, OutputRight>> {
    /**
     * Keeps the left output and right input next to the final output, so callers can see every
     * step of the chain.
     */
    data class Result<out OutputLeft, InputRight, out OutputRight>(
        val leftOutput: OutputLeft,
        val rightInput: InputRight,
        val outputRight: OutputRight,
    )

    override suspend fun execute(arguments: InputLeft): Result<OutputLeft, InputRight, OutputRight> {
        val leftOutput = leftUseCase.execute(arguments)
        /**
         * A null from the transformer stops the chain with CancellationException, so the right use
         * case never runs.
         */
        val rightInput = transformer(leftOutput) ?: throw CancellationException("Left-hand side result cannot be processed by right-hand side use case")
        val rightOutput = rightUseCase.execute(rightInput)
        return Result(
            leftOutput = leftOutput,
            rightInput = rightInput,
            outputRight = rightOutput
        )
    }
}
