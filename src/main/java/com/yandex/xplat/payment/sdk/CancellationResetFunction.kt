package com.yandex.xplat.payment.sdk

// Clears the service's cancellation token once polling has finished.
class CancellationResetFunction(
    val service: BindingService,
    val classId: Int
) : () -> Unit {
    /**
     * classId is never read; every instance clears the token the same way.
     */
    override fun invoke() {
        service.cancellationToken = null
    }
}
