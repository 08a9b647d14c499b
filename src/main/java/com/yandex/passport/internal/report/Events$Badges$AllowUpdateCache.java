package com.yandex.passport.internal.report;

public final class Events$Badges$AllowUpdateCache extends Event {

    /**
     * Reported under the badges root when the badge cache is stale and may be refreshed.
     */
    public static final Events$Badges$AllowUpdateCache INSTANCE = new Events$Badges$AllowUpdateCache(Events$Diary.BADGES, "allow_update_cache", 18);

    public Events$Badges$AllowUpdateCache(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
