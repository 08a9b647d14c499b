package com.yandex.alice.icon;

import android.content.Context;

import com.yandex.alice.shortcut.AliceShortcut;

/**
 * The pieces the Alice icon's shortcut receivers and content provider share, one per process: the
 * icon preferences that keep each shortcut's owner package, this app's package as that owner, the
 * icon event logger and the Alice shortcut.
 */
public final class AliceIconComponent {

    private static volatile AliceIconComponent sInstance;

    public final AliceIconPreferences preferences;

    public final String ownerPackage;

    public final Logger logger;

    private final AliceShortcut shortcut;

    private AliceIconComponent(Context context) {
        preferences = new AliceIconPreferences(context, 0);
        ownerPackage = context.getPackageName();
        logger = new Logger(context, 0);
        shortcut = new AliceShortcut(context, 0);
    }

    public static AliceIconComponent getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AliceIconComponent.class) {
                if (sInstance == null) {
                    sInstance = new AliceIconComponent(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public AliceShortcut getShortcut() {
        return shortcut;
    }
}
