/*
 * Dagger factory shared by two bindings and chosen by classId. With 0 it builds a ViewerController
 * around a lazy, cached view of the provider; with any other value it casts the provider's value
 * to a Store and wraps that store in a lambda-backed object.
 */
package com.yandex.attachments.common.pager;

import com.yandex.smartcam.screen.di.TcaControllerModule$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.multiplatform.arch.Store;

import dagger.Lazy;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ViewerController_Factory implements Factory
{
    // Selects which of the two shared factories this instance acts as
    public final int classId;
    public final DelegateFactory galleryProvider;

    public ViewerController_Factory(DelegateFactory galleryProvider, int classId) {
        this.classId = classId;
        this.galleryProvider = galleryProvider;
    }

    @Override
    public Object get()
    {
        switch (classId) {
            case 0: {
                // DoubleCheck.lazy delays the provider call until the first get() and caches the
                // result.
                Lazy gallery = DoubleCheck.lazy(galleryProvider);
                return new ViewerController(gallery);
            }
            default: {
                // Here the provider is called at once, on every get().
                Store store = (Store) galleryProvider.get();
                return new TcaControllerModule$$ExternalSyntheticLambda0(store);
            }
        }
    }
}
