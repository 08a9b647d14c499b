/*
 * Binds InsetsController to one activity's window and view, handing the view to the superclass and
 * returning both stored references from the two getters.
 */
package com.yandex.pay.base.presentation.activity.insets;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.LifecycleCoroutineScope;

public final class ActivityInsetsController extends InsetsController {
    public final Window window;
    public final View view;

    public ActivityInsetsController(
        Window window,
        View view,
        LifecycleCoroutineScope lifecycleScope
    ) {
        // The superclass gets the same view that getView returns later.
        super(view);
        this.window = window;
        this.view = view;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final Window getWindow() {
        return window;
    }
}
