/*
 * Gives a screen a root view by wrapping a slot view, built from the activity, in a slab slot; the
 * root is whatever view that slot currently holds.
 */
package com.yandex.passport.internal.ui.challenge;

import android.app.Activity;
import android.view.View;

import com.evraro.slab.SlabSlot;
import com.evraro.slab.SlotView;
import com.evraro.visum.ui.Ui;

public final class ChallengeUi implements Ui {
    public final SlabSlot slot;

    public ChallengeUi(Activity activity) {
        this.slot = new SlabSlot(new SlotView(activity));
    }

    @Override // com.evraro.visum.ui.Ui
    public final View getRoot() {
        // Read on each call, so the root follows the view the slot holds at that moment.
        return this.slot._currentView;
    }
}
