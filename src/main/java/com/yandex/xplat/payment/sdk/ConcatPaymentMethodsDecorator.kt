/*
 * Builds a new AvailableMethods from src through src's builder, in one of three modes chosen by
 * classId at construction. In each mode methodsToAdd is cast to a different type. Mode 0 prepends
 * extra methods, mode 1 runs a list of decorators in order, and any other value filters methods
 * and availability flags.
 */
package com.yandex.xplat.payment.sdk

import coil.util._Lifecycles

import com.yandex.browser.tabs.WebPageContextMenuConfig
import com.yandex.xplat.common.AbstractPromise
import com.yandex.xplat.common.Kromise
import com.yandex.xplat.common.TypeSupport
import com.yandex.xplat.common.resolve

class ConcatPaymentMethodsDecorator : PaymentMethodsDecorator {
    // 0 — добавить methodsToAdd к способам оплаты, 1 — применить цепочку декораторов,
    // иначе — отфильтровать способы оплаты по настройкам из methodsToAdd
    val classId: Int
    var methodsToAdd: Any? = null

    constructor() {
        classId = 1
    }

    constructor(methodsToAdd: Any?, classId: Int) {
        this.classId = classId
        this.methodsToAdd = methodsToAdd
    }

    /**
     * Recurses through decorators, feeding each result into a call on a copy of the remaining
     * list, so [A, B] yields B applied to A's output. An empty list resolves src unchanged.
     */
    fun compositeDecorate(decorators: ArrayList<PaymentMethodsDecorator>, src: AvailableMethods): AbstractPromise<AvailableMethods> {
        if (decorators.size == 0) {
            return resolve(src)
        }
        return  decorators[0].decorate(src)
            .flatThen {
                st -> compositeDecorate(ArrayList(decorators.subList(1, decorators.size)), st)
            }
    }

    override fun decorate(src: AvailableMethods): Kromise<AvailableMethods> {
        when (classId) {
            0 -> {
                // Copies src's methods into a new list before joining.
                val join = TypeSupport.concat(src.paymentMethods, arrayListOf<PaymentMethod>())
                val toAdd = methodsToAdd as ArrayList<PaymentMethod>
                // Added methods come first: toAdd [X] with src [Y, Z] gives [X, Y, Z].
                val updatedMethods = TypeSupport.concat(toAdd, join)
                val builder = src.builder()
                builder.paymentMethods = updatedMethods

                return resolve(builder.build())
            }
            1 -> return compositeDecorate(methodsToAdd as ArrayList<PaymentMethodsDecorator>, src) as Kromise<AvailableMethods>
            else -> {
                val options = methodsToAdd as WebPageContextMenuConfig
                // Keeps only methods that are not ApplePay, NewCard or NewSbpToken.
                val oldMethods = _Lifecycles.filter(src.paymentMethods, {
                    it !is ApplePay && it !is NewCard && it !is NewSbpToken
                })
                val builder = src.builder()
                builder.paymentMethods = oldMethods
                // Apple Pay is switched off unconditionally.
                builder.isApplePayAvailable = false
                // Each remaining flag stays true only when both its option and src's own flag are
                // true.
                builder.isGooglePayAvailable = options.isFromTexturedWebContents && src.isGooglePayAvailable
                builder.isSpbQrAvailable = options.enableDownloadItems && src.isSpbQrAvailable
                builder.isNewSbpTokenAvailable = options.enableFavoritesItems && src.isNewSbpTokenAvailable
                return resolve(builder.build())
            }
        }
    }

}
