package com.yandex.alice.shortcut.activities;

import just.adapter.JustAdapterDelegate;

import ru.yandex.searchlib.splash.BaseSplashActivity;
import ru.yandex.searchlib.splash.SplashPreviewRenderer;

/**
 * The shortcut activities share BaseSplashActivity's classId 1 (create-shortcut) branches. The
 * splash screen's members below belong to classId 0 alone and are never called for a shortcut.
 */
public abstract class AliceShortcutBaseActivity extends BaseSplashActivity {
    public AliceShortcutBaseActivity(int classId) {
        super(classId);
    }

    @Override
    public final JustAdapterDelegate getPresenter() {
        throw new UnsupportedOperationException("not a splash screen");
    }

    @Override
    public final SplashPreviewRenderer getPreviewRenderer() {
        throw new UnsupportedOperationException("not a splash screen");
    }

    @Override
    public final boolean isBarNeeded() {
        throw new UnsupportedOperationException("not a splash screen");
    }

    @Override
    public final boolean isWidgetNeeded() {
        throw new UnsupportedOperationException("not a splash screen");
    }
}
