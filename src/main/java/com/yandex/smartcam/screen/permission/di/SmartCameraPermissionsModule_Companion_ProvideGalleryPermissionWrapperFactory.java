/*
 * A Dagger Factory whose get builds one of two unrelated objects, chosen by which constructor was
 * used. Variant 0 builds a PermissionWrapper for the gallery permission, with a settings rationale
 * and a request action that launches the bound launcher. Variant 1 reuses the same three fields
 * for different dependencies and builds a FeaturesFeedEnvironment. Each get call asks every
 * provider again and returns a new object.
 */
package com.yandex.smartcam.screen.permission.di;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedCallbackImpl;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedV2LazyProvider;
import com.yandex.smartcam.screen.featuresfeed.di.ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1;
import com.yandex.smartcam.screen.gallery.GalleryPermissionsHelper;
import com.yandex.smartcamera.multiplatform.featuresfeed.arch.FeaturesFeedEnvironment;
import com.yandex.smartcamera.multiplatform.featuresfeed.repository.FeaturesFeedRepositoryImpl;
import com.yandex.smartcamera.multiplatform.promoapi.PromoApiImpl;
import com.yandex.smartcamera.screen.common.permission.PermissionRationale;
import com.yandex.smartcamera.screen.common.permission.PermissionWrapper;
import com.yandex.smartcamera.screen.common.permission.PermissionsHelper;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SmartCameraPermissionsModule_Companion_ProvideGalleryPermissionWrapperFactory implements Factory {
    public final int variant;
    public final InstanceFactory galleryPermissionRequestLauncherProvider;
    public final Provider activityProvider;
    public final Provider permissionsHelperProvider;

    /**
     * Sets variant 0. The argument order (two Providers, then the InstanceFactory) is the only
     * thing that tells this constructor apart from the other one.
     */
    public SmartCameraPermissionsModule_Companion_ProvideGalleryPermissionWrapperFactory(Provider activityProvider, Provider permissionsHelperProvider, InstanceFactory galleryPermissionRequestLauncherProvider) {
        this.variant = 0;
        this.activityProvider = activityProvider;
        this.permissionsHelperProvider = permissionsHelperProvider;
        this.galleryPermissionRequestLauncherProvider = galleryPermissionRequestLauncherProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // These casts must match what the providers were bound with. A mismatch fails here
                // with ClassCastException.
                Activity activityFromActivityContext = (Activity) this.activityProvider.get();
                PermissionsHelper permissionsHelper = (PermissionsHelper) this.permissionsHelperProvider.get();
                // Whatever was bound at construction is used.
                ActivityResultLauncher launcher = (ActivityResultLauncher) this.galleryPermissionRequestLauncherProvider.get();
                // The rationale gets a method reference to openPermissionSettings on the same
                // helper. The request action is the Function0 built with variant 1, which launches
                // the gallery launcher with Unit.
                return new PermissionWrapper(permissionsHelper, GalleryPermissionsHelper.galleryPermission,
                        new PermissionRationale(activityFromActivityContext, permissionsHelper::openPermissionSettings),
                        new SmartCameraPermissionsModule$Companion$$ExternalSyntheticLambda0(launcher, 1));
            default:
                // In this variant the field names do not describe their contents. The
                // InstanceFactory yields the features feed dependency object, the activity slot
                // yields the repository and the helper slot yields PromoApiImpl.
                ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1 common = (ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1) this.galleryPermissionRequestLauncherProvider.get();
                FeaturesFeedRepositoryImpl repository = (FeaturesFeedRepositoryImpl) this.activityProvider.get();
                PromoApiImpl promoApiImpl = (PromoApiImpl) this.permissionsHelperProvider.get();
                ScreenLoggerBaseReporterAdapter screenLoggerBaseReporterAdapter = common.$screenLoggerBaseReporterAdapter;
                // The callback is fetched from the dependency object's provider on every call of
                // this get.
                FeaturesFeedCallbackImpl callback = (FeaturesFeedCallbackImpl) common.$featureCallback.get();
                FeaturesFeedV2LazyProvider isSupported = common.supportedFeaturesProvider;
                return new FeaturesFeedEnvironment(repository, promoApiImpl, screenLoggerBaseReporterAdapter, callback, isSupported);
        }
    }

    /**
     * Sets variant 1. Here the InstanceFactory comes first, which is what distinguishes this
     * constructor from the variant 0 one.
     */
    public SmartCameraPermissionsModule_Companion_ProvideGalleryPermissionWrapperFactory(InstanceFactory galleryPermissionRequestLauncherProvider, Provider activityProvider, Provider permissionsHelperProvider) {
        this.variant = 1;
        this.galleryPermissionRequestLauncherProvider = galleryPermissionRequestLauncherProvider;
        this.activityProvider = activityProvider;
        this.permissionsHelperProvider = permissionsHelperProvider;
    }
}
