package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import com.yandex.pay.base.core.models.contacts.BillingContact

/**
 * Closed set of row kinds for the contact list adapter, so a when over it covers every case. The
 * data classes hold lambdas, which compare by reference, so two items are equal only when they
 * share the same callback instances.
 */
internal sealed interface BillingContactAdapterContract {
    /**
     * Хедер списка адресов доставки
     */
    object HeaderItem : BillingContactAdapterContract

    /**
     * Вью для отображения заглушки с лоадером каждого элемента в списке адресов доставки
     */
    object LoaderItem : BillingContactAdapterContract

    /**
     * Вью для отображения заглушки с лоадером элемента [AddItem] адреса доставки
     */
    object AddContactLoaderItem : BillingContactAdapterContract

    /**
     *  Вью для отображения каждого элемента в списке адресов доставки
     *  @param isMutable - возможно ли редактирование элемента
     *  @param onEditClick - callback, срабатывающий при нажатии на кнопку редактирования
     *  @param onClick - callback клика на вью адреса
     *  @param billingContact - модель адреса доставки
     */
    data class ContactItem(
        val billingContact: BillingContact,
        val isMutable: Boolean,
        // Their readers (the row click and edit-click lambdas) pass the row's billingContact; nothing builds it.
        val onEditClick: (BillingContact) -> Unit,
        val onClick: (BillingContact) -> Unit,
    ) : BillingContactAdapterContract

    /**
     * Вью для добавления адреса доставки
     * @param onClick - callback клика на вью
     */
    data class AddItem(
        val onClick: () -> Unit,
    ) : BillingContactAdapterContract
}
