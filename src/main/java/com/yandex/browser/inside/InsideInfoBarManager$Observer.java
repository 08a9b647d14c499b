/*
 * Records the factory that created it together with an integer id; InsideInfoBarManager creates
 * these with id 0.
 */
package com.yandex.browser.inside;

public final class InsideInfoBarManager$Observer {
    public final int $r8$classId;
    public final ViewObserverFactory this$0;

    public InsideInfoBarManager$Observer(final ViewObserverFactory factory, final int classId) {
        this.$r8$classId = classId;
        this.this$0 = factory;
    }
}
