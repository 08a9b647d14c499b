/*
 * Builds one of several unrelated objects through a single Dagger-style Factory, with the integer
 * classId fixed at construction choosing the branch that get() runs. Each branch reads its two
 * inputs from the two InstanceFactory fields, and the meaning of those inputs differs per branch
 * despite the field names. Many branches restore a flag or parcelable from a saved-state Bundle
 * when one exists and otherwise read the creation arguments Bundle. No state is kept between
 * calls, so every get() call re-reads both providers and rebuilds its result.
 */
package com.yandex.iot.qr_multiple.ui;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.Lifecycle;

import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.base.FileInfoLiveData;
import com.yandex.attachments.base.config.ForcedCropAspectRatio;
import com.yandex.attachments.base.data.FileInfoDataSource;
import com.yandex.attachments.base.logging.Metrica;
import com.yandex.attachments.chooser.config.ChooserConfig;
import com.yandex.attachments.common.ui.crop.AdvancedCropBrick;
import com.yandex.images.ImageManagerImpl;
import com.yandex.smartcam.LoginController;
import com.yandex.smartcam.screen.history.di.ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1;
import com.yandex.smartcamera.multiplatform.arch.Lens;
import com.yandex.smartcamera.multiplatform.arch.Prism;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.multiplatform.history.auth.ExternalAuthProvider;
import com.yandex.smartcamera.multiplatform.history.auth.NotLoggedInAuthProvider;
import com.yandex.smartcamera.search2.di.realtime.RealtimeModule$provideDetectionsViewStore$$inlined$self$1;
import com.yandex.smartcamera.search2.view.SearchV2ViewController$$ExternalSyntheticLambda4;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentScreen;

public final class CameraPermissionManager_Factory implements Factory {
    // Several two-argument factories share this class; classId selects which one get() builds.
    public final int classId;
    /**
     * First input: an activity, Bundle of arguments, Context, image manager, dependency holder or
     * Store, depending on classId.
     */
    public final InstanceFactory activityProvider;
    /**
     * Second input: a callback, ChooserConfig, saved-state Bundle, arguments Bundle, Activity,
     * Lifecycle or CoroutineScope, depending on classId; in several branches it may hold null.
     */
    public final InstanceFactory onActionProvider;

    /**
     * The provider order here must match what the selected branch casts each one to, or get()
     * fails with a ClassCastException.
     */
    public CameraPermissionManager_Factory(InstanceFactory instanceFactory, InstanceFactory instanceFactory2, int classId) {
        this.classId = classId;
        this.activityProvider = instanceFactory;
        this.onActionProvider = instanceFactory2;
    }

    /**
     * Returns a newly built object for the constructing branches and a boxed Boolean or parcelable
     * for the Bundle-reading ones; any classId outside 0 to 14 lands in the default branch.
     */
    public Object get() {
        switch (this.classId) {
            case 0: {
                return new CameraPermissionManager((ComponentActivity) this.activityProvider.get(), (Function1) this.onActionProvider.get());
            }
            case 1: {
                FragmentActivity activity = (FragmentActivity) this.activityProvider.get();
                // Only the selection setting of the ChooserConfig is passed on, together with a
                // fresh, empty FileInfoLiveData for this data source.
                FileInfoDataSource fileInfoDataSource = new FileInfoDataSource(activity, ((ChooserConfig) this.onActionProvider.get()).mSelection, new FileInfoLiveData());
                return fileInfoDataSource;
            }
            case 2: {
                BaseBundle arguments = (Bundle) this.activityProvider.get();
                BaseBundle savedState = (Bundle) this.onActionProvider.get();
                // A non-null saved state wins outright, even if it lacks the key, in which case
                // getBoolean yields false rather than falling back to the arguments; the saved and
                // argument keys differ here.
                boolean booleanValue = savedState != null ? savedState.getBoolean("attach_use_advanced_crop") : arguments.getBoolean("arg_using_advanced_crop");
                return Boolean.valueOf(booleanValue);
            }
            case 3: {
                BaseBundle arguments = (Bundle) this.activityProvider.get();
                BaseBundle savedState = (Bundle) this.onActionProvider.get();
                // The same key is used in both bundles; the arguments Bundle must be non-null
                // whenever savedState is null, or the call throws a NullPointerException.
                boolean booleanValue = savedState != null ? savedState.getBoolean("use_external_ui") : arguments.getBoolean("use_external_ui");
                return Boolean.valueOf(booleanValue);
            }
            case 4: {
                Bundle arguments = (Bundle) this.activityProvider.get();
                Bundle savedState = (Bundle) this.onActionProvider.get();
                ForcedCropAspectRatio aspectRatio;
                // Unlike the boolean branches, a saved state without this parcelable does not stop
                // the lookup: a null result falls through to the arguments.
                if (savedState != null) {
                    aspectRatio = (ForcedCropAspectRatio) savedState.getParcelable("forced_crop_aspect_ratio");
                    if (aspectRatio != null) {
                        return aspectRatio;
                    }
                }
                // May return null when neither bundle holds the ratio, so consumers must accept a
                // missing aspect ratio.
                aspectRatio = (ForcedCropAspectRatio) arguments.getParcelable("arg_forced_crop_aspect_ratio");
                return aspectRatio;
            }
            case 5: {
                BaseBundle arguments = (Bundle) this.activityProvider.get();
                BaseBundle savedState = (Bundle) this.onActionProvider.get();
                // For example, with saved is_from_camera true and argument arg_from_camera false,
                // the result is true; with savedState null it is false.
                boolean fromCamera = savedState != null ? savedState.getBoolean("is_from_camera") : arguments.getBoolean("arg_from_camera");
                return Boolean.valueOf(fromCamera);
            }
            case 6: {
                BaseBundle arguments = (Bundle) this.activityProvider.get();
                BaseBundle savedState = (Bundle) this.onActionProvider.get();
                boolean fromGallery = savedState != null ? savedState.getBoolean("is_from_gallery") : arguments.getBoolean("arg_from_gallery");
                return Boolean.valueOf(fromGallery);
            }
            case 7: {
                Bundle arguments = (Bundle) this.activityProvider.get();
                Bundle savedState = (Bundle) this.onActionProvider.get();
                FileInfo fileInfo;
                if (savedState != null) {
                    // Prefers the file saved in state so a restored screen keeps the file it was
                    // showing, and falls back to image_info from the arguments when that is
                    // absent.
                    fileInfo = (FileInfo) savedState.getParcelable("current_file_info");
                    if (fileInfo != null) {
                        return fileInfo;
                    }
                }
                fileInfo = (FileInfo) arguments.getParcelable("image_info");
                return fileInfo;
            }
            case 8: {
                BaseBundle arguments = (Bundle) this.activityProvider.get();
                BaseBundle savedState = (Bundle) this.onActionProvider.get();
                // in_edit_mode is read under the same key from both bundles, following the
                // saved-state-first rule.
                boolean editMode = savedState != null ? savedState.getBoolean("in_edit_mode") : arguments.getBoolean("in_edit_mode");
                return Boolean.valueOf(editMode);
            }
            case 9: {
                Context context = (Context) this.activityProvider.get();
                // Here the second provider holds the arguments Bundle and there is no saved-state
                // fallback.
                BaseBundle arguments = (Bundle) this.onActionProvider.get();
                Metrica metrica = new Metrica(context);
                // The default false keeps reporting on when the flag is absent; only an explicit
                // true clears the reporter by passing null to setAppMetrica.
                if (arguments.getBoolean("disable_metrica", false)) {
                    metrica.setAppMetrica(null);
                }
                return metrica;
            }
            case 10: {
                BaseBundle arguments = (Bundle) this.activityProvider.get();
                BaseBundle savedState = (Bundle) this.onActionProvider.get();
                // A saved state missing is_multiple yields false, even when the arguments set
                // arg_multiple to true.
                boolean multiple = savedState != null ? savedState.getBoolean("is_multiple") : arguments.getBoolean("arg_multiple");
                return Boolean.valueOf(multiple);
            }
            case 11: {
                BaseBundle arguments = (Bundle) this.activityProvider.get();
                BaseBundle savedState = (Bundle) this.onActionProvider.get();
                boolean booleanValue = savedState != null ? savedState.getBoolean("store_in_cache_file") : arguments.getBoolean("store_in_cache_file");
                return Boolean.valueOf(booleanValue);
            }
            case 12: {
                ImageManagerImpl imageManager = (ImageManagerImpl) this.activityProvider.get();
                Activity activity = (Activity) this.onActionProvider.get();
                // Built anew on each call, so callers holding one brick do not share it with later
                // ones.
                AdvancedCropBrick advancedCropBrick = new AdvancedCropBrick(imageManager, activity);
                return advancedCropBrick;
            }
            case 13: {
                ComponentActivity activity = (ComponentActivity) this.activityProvider.get();
                Function1 onAction = (Function1) this.onActionProvider.get();
                PickGalleryImagesManager pickGalleryImagesManager = new PickGalleryImagesManager(activity, onAction);
                return pickGalleryImagesManager;
            }
            case 14: {
                ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1 dependencies = (ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1) this.activityProvider.get();
                Lifecycle lifecycle = (Lifecycle) this.onActionProvider.get();
                // The login controller is fetched through the screen dependencies on every call,
                // so the chosen provider reflects the state at that moment.
                LoginController controller = ((SmartCameraIntentScreen) dependencies.$screenDependencies).getLoginControllerProvider().get();
                // A present controller yields an ExternalAuthProvider whose coroutine scope
                // follows the given Lifecycle; a null controller yields NotLoggedInAuthProvider
                // instead.
                Object authProvider = controller != null ? new ExternalAuthProvider(controller, FlowExtAppKt.getCoroutineScope(lifecycle)) : new NotLoggedInAuthProvider();
                return authProvider;
            }
            default: {
                // Scopes the Store through a Lens and a Prism built from fixed lambdas and
                // singletons, running in the CoroutineScope from the second provider.
                return ((Store) this.activityProvider.get()).scope(new Lens(new SearchV2ViewController$$ExternalSyntheticLambda4(12), new SearchV2ViewController$$ExternalSyntheticLambda4(13)), new Prism(RealtimeModule$provideDetectionsViewStore$$inlined$self$1.INSTANCE, RealtimeModule$provideDetectionsViewStore$$inlined$self$1.INSTANCE$1), (CoroutineScope) this.onActionProvider.get());
            }
        }
    }
}
