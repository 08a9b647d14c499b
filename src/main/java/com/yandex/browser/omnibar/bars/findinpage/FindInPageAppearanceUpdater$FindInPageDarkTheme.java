/*
 * Wraps a single int id, fixed at construction, with no behavior of its own.
 */
package com.yandex.browser.omnibar.bars.findinpage;

public final class FindInPageAppearanceUpdater$FindInPageDarkTheme {
    public final int classId;

    public FindInPageAppearanceUpdater$FindInPageDarkTheme(int i) {
        this.classId = i;
    }
}
