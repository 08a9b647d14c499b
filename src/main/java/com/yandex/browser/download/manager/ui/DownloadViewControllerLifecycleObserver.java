/*
 * Lifecycle observer that clears the RecyclerView's adapter when the observed owner is destroyed,
 * so the view stops referencing it.
 */
package com.yandex.browser.download.manager.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public final class DownloadViewControllerLifecycleObserver implements DefaultLifecycleObserver {
    public final int classId;
    public final RecyclerView recyclerView;

    public DownloadViewControllerLifecycleObserver(final RecyclerView recyclerView, final int classId) {
        this.classId = classId;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDestroy(final LifecycleOwner owner) {
        // Every classId value, including 0, takes the same action of setting the adapter to null.
        switch (this.classId)
        {
            case 0:
            {
                recyclerView.setAdapter(null);
                break;
            }
            default:
            {
                recyclerView.setAdapter(null);
                break;
            }
        }
    }
}
