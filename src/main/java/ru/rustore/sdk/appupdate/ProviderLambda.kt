/*
 * Supplies objects on demand. Id 0, the shared instance, builds a new MetricsEventMapper per call,
 * and any other id builds an UpdateInteractor from three new id-0 adapters.
 */
package ru.rustore.sdk.appupdate

class ProviderLambda(private val classId: Int) :
    Function0<Any?> {
    /**
     * The owner argument is ignored; this constructor always gives id 1, the UpdateInteractor
     * branch.
     */
    constructor(owner: NotificationBarController) : this(1)

    companion object {
        @JvmField
        val instance = ProviderLambda(0)
    }

    override fun invoke(): Any? {
        return when (classId) {
            0 -> MetricsEventMapper()
            else -> UpdateInteractor(
                MultiRoleAdapter(0),
                SearchLibBridge(0),
                ServiceAdapterHub(0)
            )
        }
    }
}
