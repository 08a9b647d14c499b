/*
 * Exposes CameraX's process camera provider as a ListenableFuture from
 * ProcessCameraProvider.getInstance. The binding is unscoped, so each injection calls getInstance
 * again, and callers must wait for the future to complete.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.yandex.auth.authenticator.library.di.ApplicationContext
import dagger.Module
import dagger.Provides

@Module
object CameraModule {
    @Provides
    fun provideProcessCameraProvider(
        @ApplicationContext context: Context
    ): ListenableFuture<ProcessCameraProvider> =
        ProcessCameraProvider.getInstance(context)
}
