/*
 * Ignores its argument and reruns the controller's promo merge each time it is invoked.
 */
package com.yandex.browser.popup.div

class DivPopupMergeFunction(
    val impl: DivPopupDataControllerImpl,
    val classId: Int
) : (Any?) -> Unit {
    override operator fun invoke(ignored: Any?) {
        impl.mergePromoLiveData()
    }
}
