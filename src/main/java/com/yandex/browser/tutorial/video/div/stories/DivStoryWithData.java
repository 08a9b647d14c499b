/*
 * Pairs a parsed DivData with the story page it came from and that page's position idx; all three
 * fields are fixed at construction.
 */
package com.yandex.browser.tutorial.video.div.stories;

import com.yandex.browser.tutorial.video.div.pages.DivStoryPage;
import com.yandex.div2.DivData;

public final class DivStoryWithData {
    public final DivData divData;
    public final int idx;
    public final DivStoryPage page;

    public DivStoryWithData(DivData divData, DivStoryPage divStoryPage, int idx) {
        this.divData = divData;
        this.page = divStoryPage;
        this.idx = idx;
    }
}
