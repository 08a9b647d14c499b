/*
 * Value type for the single-card add-card screen: it holds one AddCardUiState, and its equality,
 * hash code and text are all derived from that UI state alone.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base;

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState;

public final class SingleAddCardState implements AddCardOpenState {
    public final AddCardUiState addCardUiState;

    public SingleAddCardState(AddCardUiState addCardUiState) {
        this.addCardUiState = addCardUiState;
    }

    /**
     * Identity returns true at once; otherwise only another SingleAddCardState with an equal
     * addCardUiState matches. If this instance holds a null addCardUiState, comparing it with a
     * different SingleAddCardState throws NullPointerException, and so does hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SingleAddCardState)) {
                return false;
            }
            if (!this.addCardUiState.equals(((SingleAddCardState) other).addCardUiState)) {
                return false;
            }
        }
        return true;
    }

    @Override // com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardOpenState
    public final AddCardUiState getAddCardUiState() {
        return this.addCardUiState;
    }

    @Override
    public final int hashCode() {
        return this.addCardUiState.hashCode();
    }

    @Override
    public final String toString() {
        return "SingleAddCardState(addCardUiState=" + this.addCardUiState + ")";
    }
}
