/*
 * Click listener whose classId picks which list of Runnables held on a WebSearcher to run. Ids 0
 * and 1 both run the mUrlLoader list, and any other id runs the mSearchEnginesManagerWrapper list.
 */
package com.yandex.browser.overlaywindow;

import android.view.View;

import com.yandex.browser.longtap.WebSearcher;

import java.util.ArrayList;

public final class OverlayWindowPopupViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int classId;
    public final WebSearcher searcher;

    public OverlayWindowPopupViewHolder$$ExternalSyntheticLambda0(WebSearcher webSearcher, int i) {
        this.classId = i;
        this.searcher = webSearcher;
    }

    private void onSecondUrlLoaderViewClick(View view) {
        // The field is cast to an ArrayList of Runnables, and each one runs in list order; an
        // empty list does nothing.
        ArrayList runnables = (ArrayList) this.searcher.mUrlLoader;
        int size = runnables.size();
        // The size is read once before the loop, so Runnables appended to the list during the loop
        // are not run on this click.
        for (int index = 0; index < size; index++) {
            ((Runnable) runnables.get(index)).run();
        }
    }

    private void onSearchEnginesManagerWrapperViewClick(View view) {
        ArrayList runnables = (ArrayList) this.searcher.mSearchEnginesManagerWrapper;
        int size = runnables.size();
        for (int index = 0; index < size; index++) {
            ((Runnable) runnables.get(index)).run();
        }
    }

    private void onFirstUrlLoaderViewClick(View view) {
        ArrayList runnables = (ArrayList) this.searcher.mUrlLoader;
        int size = runnables.size();
        for (int index = 0; index < size; index++) {
            ((Runnable) runnables.get(index)).run();
        }
    }

    @Override
    public final void onClick(View view) {
        // classId is fixed at construction, so a given listener instance always takes the same
        // branch.
        int i = this.classId;
        switch (i) {
            case 0:
                onFirstUrlLoaderViewClick(view);
                return;
            case 1:
                onSecondUrlLoaderViewClick(view);
                return;
            default:
                onSearchEnginesManagerWrapperViewClick(view);
                return;
        }
    }
}
