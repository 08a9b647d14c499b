package com.yandex.browser.inside;

import com.yandex.browser.inside.view.InsidePanelState;

public final class InsideInfoBarManager$Observer {
    public final int $r8$classId;
    public final ViewObserverFactory this$0;

    /**
     * Stores the creating factory and the variant number it passes.
     */
    public InsideInfoBarManager$Observer(final ViewObserverFactory factory, final int classId) {
        this.$r8$classId = classId;
        this.this$0 = factory;
    }

    /** Kind 0 is the info bar manager's, kind 1 the omnibox expander's: both bodies are in no file. */
    public final void onPhysicalStateChanged(InsidePanelState state) {
        throw new IllegalStateException("kind " + $r8$classId + ": body in no file");
    }

    public final void onPhysicalStateChanging(InsidePanelState newState) {
        throw new IllegalStateException("kind " + $r8$classId + ": body in no file");
    }
}
