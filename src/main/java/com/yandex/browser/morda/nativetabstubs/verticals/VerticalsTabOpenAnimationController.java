/*
 * Registers a tab-open animation through the zza factory in its constructor, passing a Storage
 * built from this instance with 21, plus 500L. onTabDependenciesCreate does nothing.
 */
package com.yandex.browser.morda.nativetabstubs.verticals;

import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.tabs.controls.TabTypeController;

public final class VerticalsTabOpenAnimationController implements TabDependenciesCreate {

    public final TabTypeController tabTypeController;

    public VerticalsTabOpenAnimationController(zza controllerFactory,
                                               TabTypeController tabTypeController) {
        this.tabTypeController = tabTypeController;
        // This runs after tabTypeController is set, so the this reference inside Storage already
        // has it.
        controllerFactory.create(new Storage(this, 21), 500L);
    }

    @Override
    public final void onTabDependenciesCreate() {
    }
}
