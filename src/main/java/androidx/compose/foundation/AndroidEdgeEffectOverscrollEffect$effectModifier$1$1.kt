package androidx.compose.foundation

import com.yandex.browser.turboapps.api.mojom.TurboAppAutofillProfile

/**
 * Sequence body, called with the sequence scope and the continuation, that yields the lines shown
 * for an autofill profile: name, phone, email and street address, skipping empty ones. The dialog
 * builds it with [classId] 3, the only body it has; the second argument is the coroutine's
 * completion, which is not kept.
 */
class `AndroidEdgeEffectOverscrollEffect$effectModifier$1$1`(
    @JvmField val profile: TurboAppAutofillProfile,
    completion: Any?,
    @JvmField val classId: Int,
) : Function2<Any?, Any?, Any?> {

    private val body: suspend SequenceScope<String>.() -> Unit = {
        for (line in listOf(profile.fullName, profile.phoneNumber, profile.email, profile.streetAddress)) {
            if (!line.isNullOrEmpty()) {
                yield(line)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
