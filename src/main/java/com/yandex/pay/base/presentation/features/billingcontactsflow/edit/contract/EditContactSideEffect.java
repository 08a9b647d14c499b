/*
 * Shared marker type for edit-contact side effects such as Success and RemoveDialog.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract;

public interface EditContactSideEffect {
}
