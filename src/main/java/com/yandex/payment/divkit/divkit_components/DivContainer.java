package com.yandex.payment.divkit.divkit_components;

import androidx.work.Operation;

/**
 * Declares no fields or members of its own; all behaviour comes from Operation$State.
 */
public final class DivContainer extends Operation.State {
}
