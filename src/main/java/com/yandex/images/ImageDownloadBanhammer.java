/*
 * Contract for banning string keys and checking whether they are banned, initialised with a
 * DelayedTaskHandler. NO_OP is a shared ViewModule instance.
 */
package com.yandex.images;

import com.yandex.divpro.di.ViewModule;

import yads.DelayedTaskHandler;

public interface ImageDownloadBanhammer {
    public static final ViewModule NO_OP = new ViewModule(21);

    void ban(String str);

    void init(DelayedTaskHandler delayedTaskHandler);

    boolean isBanned(String str);
}
