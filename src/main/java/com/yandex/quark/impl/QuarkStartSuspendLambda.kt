@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.yandex.quark.impl

import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$ClearData`
import android.graphics.Bitmap
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cashback.CashbackBatch
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.quark.location.impl.LocatorImpl
import com.yandex.quark.utils.Result
import com.yandex.yazeka.R
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.rustore.sdk.appupdate.e0

/**
 * Coroutine bodies of several features sharing one class; [classId] selects the body that runs.
 */
class QuarkStartSuspendLambda(
    @JvmField var subject: Any?,
    @JvmField val locator: Any?,
    completion: Continuation<Any?>?,
    @JvmField val classId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Leaves subject null; create() fills it in for the bodies that take the lambda argument.
     */
    constructor(locator: Any?, completion: Continuation<Any?>?, classId: Int) :
        this(null, locator, completion, classId)

    /**
     * Each call builds a fresh instance, so no two runs share subject or the continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (classId) {
            // These bodies take the lambda argument; the others only copy their captured values.
            0, 3, 5, 6, 7, 8, 15, 19, 23, 26, 28 -> {
                // The argument replaces subject; any subject this instance already holds is
                // dropped.
                val copy = QuarkStartSuspendLambda(locator, continuation, classId)
                copy.subject = value
                copy
            }
            else -> QuarkStartSuspendLambda(subject, locator, continuation, classId)
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Runs the body at once on the new instance and returns whatever the branch yields, which is
     * Unit, a value, a Job or null depending on classId.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as QuarkStartSuspendLambda).invokeSuspend(kotlin.Result.success(Unit))

    /**
     * Every branch rethrows a failed result before doing its work; in 3, 7 and 12 the casts of
     * locator or subject come first, so a wrong type is reported even then.
     */
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        return when (classId) {
            // Kinds 3, 4, 6-9, 16-18, 22-28 and 29 on carry missing references and, like every kind of
            // this class, are created by no file: cut.
            0 -> {
                result.throwOnFailure()
                // Only a null argument gets through; the body then fails with a NullPointerException.
                if (subject != null) {
                    throw ClassCastException()
                }
                // A locator that is not a LocatorImpl fails here with ClassCastException, before
                // the NullPointerException.
                locator as LocatorImpl
                throw NullPointerException()
            }

            // Kind 1 (GetLocationIdUseCase's body) moved to that use case, its only user.

            2 -> {
                result.throwOnFailure()
                val bitmap = subject as Bitmap
                val screenshot = locator as Bitmap
                ByteArrayOutputStream().use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
                    screenshot.recycle()
                    bitmap.recycle()
                    // The stream is closed by use() after the bytes are copied out.
                    stream.toByteArray()
                }
            }

            5 -> {
                result.throwOnFailure()
                // Only ClearData resets the cashback batch to null; every other event is ignored.
                if (subject is `MiddlewareEvent$ClearData`) {
                    val repository = (locator as TriggerUpdateMiddleware).paymentMethodsMiddleware as CashbackBatchRepositoryImpl
                    (repository.mBlockId as MutableStateFlow<CashbackBatch?>).update { null }
                }
                Unit
            }

            // Kinds 10 (AddCardViewModelGraph's card binding) and 13 (the return-variant snackbar and
            // navigation) cut: no file creates them and they carry missing references.

            // Kinds 11 and 14 (the card input fragments' startAddCard) moved to pay's StartAddCardLambda.

            12 -> {
                val router = (locator as CardInputContinuousViewModelGraph).router
                result.throwOnFailure()
                // NotStarted, Authorized, Initial and Loading do not navigate; Error and Success
                // both open the feedback screen; null throws.
                when (subject as CardBindingState?) {
                    is CardBindingState.NotStarted,
                    is CardBindingState.Authorized,
                    is CardBindingState.Initial,
                    is CardBindingState.Loading -> Unit
                    is CardBindingState.Error -> router.navToLocal(R.id.ypay_action_global_ypay_feedbackfragment)
                    is CardBindingState.Success -> router.navToLocal(R.id.ypay_action_global_ypay_feedbackfragment)
                    is CardBindingState.ThreeDSChallenge ->
                        router.navToLocal(R.id.ypay_action_global_ypay_confirm3dsfragment2)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            15 -> {
                result.throwOnFailure()
                val function = subject as Function1<Any?, Any?>
                ((locator as e0).c as MutableStateFlow<Any?>).update { function(it) }
                Unit
            }

            19 -> {
                result.throwOnFailure()
                val redirectResult = subject as kotlin.Result<*>
                // Only success matters; the redirect's value is not read.
                if (redirectResult.isSuccess) PollingStep.Done else PollingStep.Retry
            }

            20 -> {
                result.throwOnFailure()
                // This body does nothing but rethrow a failure.
                null
            }

            21 -> {
                result.throwOnFailure()
                Unit
            }

            else -> throw IllegalStateException("kind $classId: cut, no file creates it")
        }
    }
}
