/*
 * Pairs an integer id with an owner object. LongTapInfoBarController creates one with id 0 and
 * itself as owner, and adds it to the selection controller's observer list.
 */
package com.yandex.browser.infobars.longtap;

public final class LongTapInfoBarController$1 {
    public final int classId;
    public final Object owner;

    public LongTapInfoBarController$1(Object controller, int i) {
        this.classId = i;
        this.owner = controller;
    }

    private final void showSearchProposal(String searchSelection) {
    }

    private final void updateSearchEngineForSerp() {
    }

    private final void updateSearchEngineForTranslation() {
    }

    private final void updateSearchEngineForTapToSearch() {
    }
}
