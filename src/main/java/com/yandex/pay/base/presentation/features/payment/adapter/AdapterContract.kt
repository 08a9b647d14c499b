package com.yandex.pay.base.presentation.features.payment.adapter

import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.NewSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserPaymentMethodContract
import com.yandex.pay.feature.splitview.model.SplitViewState

/**
 * Adapter contract.
 */
internal sealed interface AdapterContract {
    /**
     * Each element of a payment method list.
     *
     * @property card Add card contract.
     * @property sbpToken Adding token contract.
     */
    public data class AddPaymentMethodList(
        val card: AddNewCardContract,
        val sbpToken: NewSbpTokenContract?,
    ) : AdapterContract

    /**
     * Default payment items.
     *
     * @property lastPaymentMethod Last payment method chosen by user.
     * @property cardsList List of user's cards.
     * @property sbpTokens sbp tokens list.
     */
    public data class DefaultPaymentsItems(
        val lastPaymentMethod: UserPaymentMethodContract?,
        val cardsList: List<UserPaymentMethodContract>,
        val sbpTokens: List<UserPaymentMethodContract>,
    ) : AdapterContract

    /**
     * Plus Card.
     *
     * @property plusCardContract product card.
     */
    public data class DefaultPlusCard(val plusCardContract: PlusCardContract) : AdapterContract

    /**
     * Shimmer.
     */
    public data object LoadingContentShimmer : AdapterContract

    /**
     * Phone not verified notice message.
     */
    public data object PhoneNotVerified : AdapterContract

    /**
     * Recycler view contract.
     *
     * @property plusCardContract Plus card contract.
     * @property lastPaymentMethodContract Last used payment method contract.
     * @property userCardContracts List of user card contracts.
     * @property userSbpTokenContracts List of user sbp token contracts.
     * @property addNewCardContract Add new card contract.
     * @property addNewSbpTokenContract Add new sbp token contract.
     */
    public data class VerticalRecyclerPaymentsItems(
        val plusCardContract: PlusCardContract?,
        val lastPaymentMethodContract: UserPaymentMethodContract?,
        val userCardContracts: List<UserPaymentMethodContract>,
        val userSbpTokenContracts: List<UserPaymentMethodContract>,
        val addNewCardContract: AddNewCardContract,
        val addNewSbpTokenContract: NewSbpTokenContract?,
    ) : AdapterContract

    /**
     * Split View item.
     *
     * @property state State of split view.
     */
    public data class SplitViewItem(
        val state: SplitViewState,
    ) : AdapterContract

    /**
     * Unavailable split view item.
     */
    public data object UnavailableSplit : AdapterContract
}
