/*
 * Declares the screen component factories that the pay activity exposes, one abstract method for
 * each. A concrete subclass must supply every one of them. The class holds no state, and its
 * methods can be called in any order.
 */
package com.yandex.pay.token.di.sdk

import com.yandex.pay.base.presentation.features.billingcontactsflow.di.`BillingContactListComponent$Factory`
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.`CardBindingComponent$Factory`
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.`CardListComponent$Factory`
import com.yandex.pay.base.presentation.features.cart.impl.di.`CartComponent$Factory`
import com.yandex.pay.base.presentation.features.cashbackinfo.di.`CashbackComponent$Factory`
import com.yandex.pay.base.presentation.features.error.split.di.`ErrorComponent$Factory`
import com.yandex.pay.base.presentation.features.externallink.di.`ExternalLinkComponent$Factory`
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.`ContinueVariantComponent$Factory`
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.`ReturnVariantComponent$Factory`
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.`SplitInfoComponent$Factory`
import com.yandex.pay.base.presentation.features.usersettings.di.`UserSettingsComponent$Factory`
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.`BottomSheetNavComponent$Factory`

/** The pay activity component: the factories of the screen components that its fragments create. */
abstract class ActivityComponent {

    /**
     * Each backticked return type has a literal $ in its identifier. It must be spelled exactly as
     * in the matching import.
     */
    abstract fun billingContactListComponentFactory(): `BillingContactListComponent$Factory`

    abstract fun bottomSheetNavComponentFactory(): `BottomSheetNavComponent$Factory`

    abstract fun cardBindingComponentFactory(): `CardBindingComponent$Factory`

    abstract fun cardListComponentFactory(): `CardListComponent$Factory`

    abstract fun cartComponentFactory(): `CartComponent$Factory`

    abstract fun cashbackComponentFactory(): `CashbackComponent$Factory`

    abstract fun errorComponentFactory(): `ErrorComponent$Factory`

    abstract fun externalLinkComponentFactory(): `ExternalLinkComponent$Factory`

    /**
     * This method and the next are named after the component, not "...Factory", yet they still
     * return a factory: here, the one for the continue variant of card input.
     */
    abstract fun paymentCardBindingContinueVariantComponent(): `ContinueVariantComponent$Factory`

    /**
     * This returns the return-variant factory. It differs from the method above only in the
     * imported package.
     */
    abstract fun paymentCardBindingReturnVariantComponent(): `ReturnVariantComponent$Factory`

    abstract fun splitInfoComponentFactory(): `SplitInfoComponent$Factory`

    abstract fun userSettingsComponentFactory(): `UserSettingsComponent$Factory`
}
