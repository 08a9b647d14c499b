/*
 * Finishes a tile's transition when its animation ends: classId 0 calls the tile's
 * finishActivatiion, and any other value calls finishDeactivatiion. Android also delivers
 * onAnimationEnd after cancel(), so a cancelled animation still finishes the tile.
 */
package com.yandex.browser.tablist.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.pdf.view.TileBoard$Tile;

public final class TileActivationListener extends AnimatorListenerAdapter {
    /**
     * Only 0 selects activation; every other value is treated as deactivation.
     */
    public final int classId;
    public final TileBoard$Tile tile;

    public TileActivationListener(TileBoard$Tile tile, int i) {
        super();
        this.classId = i;
        this.tile = tile;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.classId) {
            case 0:
                this.tile.finishActivatiion();
                return;
            default:
                this.tile.finishDeactivatiion();
                return;
        }
    }
}
