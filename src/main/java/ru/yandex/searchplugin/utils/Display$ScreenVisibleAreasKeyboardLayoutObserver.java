/*
 * Base layout listener that remeasures screen visible areas for a root view on each global layout
 * pass and calls the subclass hook only when a result exists.
 */
package ru.yandex.searchplugin.utils;

import android.view.View;
import android.view.ViewTreeObserver;

public abstract class Display$ScreenVisibleAreasKeyboardLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View mLayoutRoot;
    public ScreenVisibleAreas mScreenVisibleAreas = null;

    public abstract void onGlobalLayout(ScreenVisibleAreas binderCallCounter);

    @Override
    public final void onGlobalLayout() {
        // Passes the previous object back so it is reused; a null result also clears the cached
        // one.
        ScreenVisibleAreas screenVisibleAreas = Display.getScreenVisibleAreas(this.mLayoutRoot, this.mScreenVisibleAreas);
        this.mScreenVisibleAreas = screenVisibleAreas;
        if (screenVisibleAreas != null) {
            onGlobalLayout(screenVisibleAreas);
        }
    }

    public Display$ScreenVisibleAreasKeyboardLayoutObserver(View view) {
        this.mLayoutRoot = view;
    }
}
