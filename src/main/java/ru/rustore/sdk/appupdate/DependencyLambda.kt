/*
 * Builds one dependency for the owning NotificationBarController on each invoke, chosen by
 * classId. Ids 0, 1 and 2 construct new objects from the owner's context and the current .value of
 * its fields. Any other id returns the client of the shared MetricsComponent obtained through
 * MetricsComponent.limiter.
 */
package ru.rustore.sdk.appupdate

import ru.rustore.sdk.metrics.internal.MetricsComponent

class DependencyLambda(
    val owner: NotificationBarController,
    private val classId: Int
) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            0 -> return MetricsEventMapperHolder(
                owner.quaternary.value,
                owner.quinary.value
            )
            1 -> return AppUpdateHost(
                owner.secondary.value,
                owner.senary.value,
                owner.tertiary.value,
                owner.context
            )
            2 -> return UpdateStorage(
                SharedCallbackHolder(
                    owner.context,
                    0
                )
            )
            else -> {
                val context = owner.context
                return MetricsComponent.limiter.getInstance(context).client
            }
        }
    }
}
