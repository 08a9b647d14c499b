// Stand-in for the browser engine's ActionModeCallback (its native library is not available).
package org.chromium.content_public.browser;

public class ActionModeCallback {
    public boolean onActionItemClicked(android.view.ActionMode p0, android.view.MenuItem p1) {
        return false;
    }

    public boolean onCreateActionMode(android.view.ActionMode p0, android.view.Menu p1) {
        return false;
    }

    public void onDestroyActionMode(android.view.ActionMode p0) {
    }

    public void onGetContentRect(android.view.ActionMode p0, android.view.View p1, android.graphics.Rect p2) {
    }

    public boolean onPrepareActionMode(android.view.ActionMode p0, android.view.Menu p1) {
        return false;
    }
}
