/*
 * Re-invokes one of three composables with a Composer, using the same captured failure flags,
 * retry callback and modifier. Every branch passes the arguments in one fixed order. The
 * changed-flags value is always computed from 1, and the changed argument handed to invoke is
 * ignored.
 */
package com.yandex.browser.alice.webui.ui.stubs

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.evraro.cookies.AliceWebUiFailureStubs
import com.yandex.browser.yazeka.beta.mode.presentation.compose.StartButton
import com.yandex.browser.yazeka.beta.mode.presentation.compose.SubmitButton

// Restarts one of the composables sharing these captured values; classId selects which one.
internal class AliceWebUiFailureStubsRestartLambda(
    private val failure: Boolean,
    private val connectionError: Boolean,
    private val retryClick: () -> Unit,
    private val modifier: Modifier,
    dummy: Int,
    private val classId: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Convenience form with reordered parameters that fixes classId at 0, so invoke always targets
     * AliceWebUiFailureStubs.
     */
    constructor(
        modifier: Modifier,
        failure: Boolean,
        connectionError: Boolean,
        retryClick: () -> Unit,
        dummy: Int
    ) : this(failure, connectionError, retryClick, modifier, dummy, 0)

    override operator fun invoke(composer: Composer, changed: Int) {
        // Any classId other than 0 or 1, for example 2 or -1, falls to the else branch and calls
        // SubmitButton.
        when (classId) {
            0 -> {
                AliceWebUiFailureStubs(
                    AnchoredGroupPathApp.updateChangedFlags(1),
                    composer,
                    modifier,
                    retryClick,
                    failure,
                    connectionError
                )
            }
            // A classId of 1 calls StartButton with exactly the same argument list.
            1 -> {
                StartButton(
                    AnchoredGroupPathApp.updateChangedFlags(1),
                    composer,
                    modifier,
                    retryClick,
                    failure,
                    connectionError
                )
            }
            else -> {
                SubmitButton(
                    AnchoredGroupPathApp.updateChangedFlags(1),
                    composer,
                    modifier,
                    retryClick,
                    failure,
                    connectionError
                )
            }
        }
    }
}
