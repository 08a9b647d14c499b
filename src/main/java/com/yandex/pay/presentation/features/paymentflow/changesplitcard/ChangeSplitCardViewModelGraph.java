package com.yandex.pay.presentation.features.paymentflow.changesplitcard;

import androidx.lifecycle.ViewModel;

/**
 * A ViewModel with no state or behavior of its own.
 */
public final class ChangeSplitCardViewModelGraph extends ViewModel {
}
