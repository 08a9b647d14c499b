/*
 * Queued request to hide one bar; running it hides that bar without animation through
 * OmnibarSwitcher.
 */
package com.yandex.browser.omnibar;

public final class OmnibarSwitcher$HideCommand implements Runnable {
    public final Bar mBar;
    public final OmnibarSwitcher this$0;

    public OmnibarSwitcher$HideCommand(OmnibarSwitcher omnibarSwitcher, Bar bar) {
        this.this$0 = omnibarSwitcher;
        this.mBar = bar;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by exact class and bar only, so the switcher's queue keeps at most one hide
        // per bar, while a show command for the same bar stays distinct.
        if (other != null && other.getClass() == OmnibarSwitcher$HideCommand.class) {
            return ((OmnibarSwitcher$HideCommand) other).mBar.equals(this.mBar);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived from the bar's hash, so equal commands hash equally.
        return this.mBar.hashCode() - 445532310;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.this$0.hideNotAnimated(this.mBar);
    }
}
