/*
 * Adapts LiveData change notifications to the visibility controller: each change, whatever the
 * observed value, triggers a full recompute through updateSuggestsVisibility.
 */
package ru.yandex.searchplugin.navigation.suggest;

import androidx.lifecycle.Observer;

public final class SuggestsVisibilityObserver implements Observer {
    public final int observerId;
    public final SuggestsVisibilityController controller;

    public SuggestsVisibilityObserver(SuggestsVisibilityController suggestsVisibilityController, int observerId) {
        this.observerId = observerId;
        this.controller = suggestsVisibilityController;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The controller assigns ids 0 and 1; every id, including any other value, takes the same
        // path.
        switch (this.observerId) {
            case 0:
                this.controller.updateSuggestsVisibility();
                return;
            default:
                this.controller.updateSuggestsVisibility();
                return;
        }
    }
}
