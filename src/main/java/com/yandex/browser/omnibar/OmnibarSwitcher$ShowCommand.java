/*
 * Queued request to show one bar; running it shows that bar without animation, so a show first
 * requested as animated plays no animation once deferred.
 */
package com.yandex.browser.omnibar;

public final class OmnibarSwitcher$ShowCommand implements Runnable {
    public final Bar mBar;
    public final OmnibarSwitcher this$0;

    public OmnibarSwitcher$ShowCommand(OmnibarSwitcher omnibarSwitcher, Bar bar) {
        this.this$0 = omnibarSwitcher;
        this.mBar = bar;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            // Exact class match with the same bar, so duplicate show requests collapse in the
            // queue but never match a hide command.
            if (other.getClass() == OmnibarSwitcher$ShowCommand.class) {
                return ((OmnibarSwitcher$ShowCommand)other).mBar.equals(this.mBar);
            }
        }

        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Follows equals: commands for equal bars get equal hashes.
        return mBar.hashCode() - 1859728859;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.this$0.showNotAnimated(this.mBar);
    }
}
