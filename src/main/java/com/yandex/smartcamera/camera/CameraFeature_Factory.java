/*
 * Builds one of thirty different objects for dependency injection, with the branch picked by the
 * `classId` given at construction. `get()` switches on that id and every branch takes its input
 * from the one `cameraControllerProvider` field. The branch casts that input to the type it
 * expects, then either wraps it in a new object, reads a member from it, or returns it unchanged.
 * Whoever builds an instance must pair each id with a provider whose value matches that branch's
 * cast, or `get()` throws `ClassCastException`. Ids 0–28 have their own cases, and any other id
 * falls through to the promo-engine default.
 */
package com.yandex.smartcamera.camera;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;
import com.yandex.browser.stories.Yatagan$StoriesComponent;
import com.yandex.chatlist.UtilsKt;
import com.yandex.images.ImageManagerImpl;
import com.yandex.smartcam.SharedFunction0;
import com.yandex.smartcam.analytics.LogsProviderLambda44;
import com.yandex.smartcam.camera.CameraControllerImpl;
import com.yandex.smartcam.camera.FpsLogger;
import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.menu.TextWithNewMenuItem;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.SmartCameraCameraPermissionController;
import com.yandex.smartcam.screen.SmartCameraScreenPreferences;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.di.DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl;
import com.yandex.smartcam.screen.di.SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1;
import com.yandex.smartcam.screen.di.SmartCameraScreenModule$Companion$provideGalleryImageReceiver$1;
import com.yandex.smartcam.screen.favorites.FavoritesMenuItemProvider;
import com.yandex.smartcam.screen.favorites.FavoritesMenuItemProvider$$ExternalSyntheticLambda2;
import com.yandex.smartcam.screen.favorites.FavoritesUriProvider;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedActivator;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedIsNewController;
import com.yandex.smartcam.screen.fullscreens.SmartCameraDivProActionHandler;
import com.yandex.smartcam.screen.gallery.GalleryController;
import com.yandex.smartcam.screen.history.HistoryIsNewController;
import com.yandex.smartcam.screen.menu.MenuModeChangeObserver;
import com.yandex.smartcam.screen.mode.ScreenViewfinderControllerImpl;
import com.yandex.smartcam.screen.mode.SmartCameraHintViewFactory;
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderHostControllerImpl;
import com.yandex.smartcam.screen.mode.viewfinder.hint.CachingHintViewFactory;
import com.yandex.smartcam.screen.navigation.ModeRemapper;
import com.yandex.smartcam.screen.onboarding.ScreenOnboardingStorage;
import com.yandex.smartcam.util.StringUtilsKt$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.multiplatform.feedback.repository.FeedbackForm;
import com.yandex.smartcamera.multiplatform.feedback.repository.FeedbackFormFields;
import com.yandex.smartcamera.onboarding.Onboarding;
import com.yandex.smartcamera.onboarding.OnboardingBuilder;
import com.yandex.smartcamera.onboarding.TextElement;
import com.yandex.smartcamera.promo.di.DaggerPromoEngineComponent$PromoEngineComponentImpl;
import com.yandex.smartcamera.promo.impl.PromoDisplayDispatcher;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher;
import com.yandex.smartcamera.promo.impl.PromoEngineImpl;
import com.yandex.smartcamera.promo.impl.view.PromoViewControllerImpl;
import com.yandex.smartcamera.screen.common.gallery.LastGalleryPhotoProvider;
import com.yandex.smartcamera.screen.common.permission.PermissionsHelper;
import com.yandex.yazeka.R;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class CameraFeature_Factory implements Factory {
    // Selects which binding this shared factory provides
    public final int classId;
    /**
     * The only upstream input, despite its name. Depending on `classId` it may supply an
     * `Activity`, screen dependencies, preferences, a view holder, a component implementation or
     * other values.
     */
    public final Provider cameraControllerProvider;

    /**
     * Both values are fixed for the life of the factory, so each instance always yields the same
     * kind of object.
     */
    public CameraFeature_Factory(Provider cameraControllerProvider, int classId) {
        this.classId = classId;
        this.cameraControllerProvider = cameraControllerProvider;
    }

    @Override
    public final Object get() {
        // Both fields are copied into locals once; every branch below reads only these copies.
        int id = classId;
        Provider cameraControllerProvider = this.cameraControllerProvider;
        switch (id) {
            case 0:
                {
                    // Id 0 builds a new `CameraFeature` around the camera controller on every
                    // call; the result is not cached here.
                    CameraControllerImpl impl = (CameraControllerImpl) cameraControllerProvider.get();
                    return new CameraFeature(impl);
                }
            case 1:
                // The provider itself is passed rather than its value, so the receiver resolves it
                // only when it needs it, not at construction.
                return new SmartCameraScreenModule$Companion$provideGalleryImageReceiver$1(cameraControllerProvider);
            case 2:
                {
                    // Only the application context is stored, so the photo provider keeps no
                    // reference to the `Activity` it came from.
                    Context applicationContext = ((Activity) cameraControllerProvider.get()).getApplicationContext();
                    return new LastGalleryPhotoProvider(applicationContext);
                }
            case 3:
                {
                    // The value is thrown away, but calling `get()` still makes the upstream
                    // provider build its result; the hint factory itself needs nothing from it.
                    cameraControllerProvider.get();
                    SmartCameraHintViewFactory factory = new SmartCameraHintViewFactory(false);
                    return new CachingHintViewFactory(factory);
                }
            case 4:
                // Id 4 unwraps the image manager from the dependency factory, calling that
                // factory's own provider on every request.
                return (ImageManagerImpl) ((SmartCameraScreenDependencies) cameraControllerProvider.get()).getFactory().getImageManager()
                        .get();
            case 5:
                return (AppCompatImageButton) ((SmartCameraScreenViewHolder) cameraControllerProvider.get()).getMenuButton();
            case 6:
                {
                    SmartCameraScreenDependencies dependencies = (SmartCameraScreenDependencies) cameraControllerProvider.get();
                    // The lambda set up here fills in the builder when invoked. The feature and
                    // button lists are created before `invoke`, so the callback can add to them,
                    // and these same list instances then go into `Onboarding`.
                    StringUtilsKt$$ExternalSyntheticLambda0 configure = new StringUtilsKt$$ExternalSyntheticLambda0(14);
                    OnboardingBuilder builder = new OnboardingBuilder();
                    ArrayList features = builder.features = new ArrayList<>();
                    ArrayList buttons = builder.buttons = new ArrayList<>();
                    configure.invoke(builder);
                    // These fields are read only after `configure.invoke`, so they capture
                    // whatever the callback set; any it left alone keep the builder's defaults.
                    Integer backgroundRes = builder.backgroundRes;
                    Integer featuresSpaceRes = builder.featuresSpaceRes;
                    Integer buttonsSpaceRes = builder.buttonsSpaceRes;
                    TextElement title = builder.title;
                    TextElement icon = builder.icon;
                    return new Onboarding(backgroundRes, featuresSpaceRes, buttonsSpaceRes, title, icon, features, buttons);
                }
            case 7:
                {
                    cameraControllerProvider.get();
                    // Always yields `TRUE` whatever the upstream value is; the `get()` call only
                    // forces that value to be built.
                    return Boolean.TRUE;
                }
            case 8:
                {
                    SmartCameraViewfinderHostControllerImpl impl = (SmartCameraViewfinderHostControllerImpl) cameraControllerProvider.get();
                    return new ScreenViewfinderControllerImpl(impl);
                }
            case 9:
                {
                    SmartCameraScreenDependencies dependencies = (SmartCameraScreenDependencies) cameraControllerProvider.get();
                    return new FavoritesUriProvider(dependencies);
                }
            case 10:
                {
                    FavoritesMenuItemProvider provider = (FavoritesMenuItemProvider) cameraControllerProvider.get();
                    String title = provider.title;
                    // The evaluator returns a `Function0` that the menu item can call later to ask
                    // whether it should show as new, instead of a fixed flag.
                    Function0 isNew = provider.menuIsNewEvaluator.evaluate(new SharedFunction0(provider,
                            20));
                    TextWithNewMenuItem item = new TextWithNewMenuItem(title, "favorites", isNew,
                            new LogsProviderLambda44(provider, 6));
                    // The controller holds a single listener, so each call here replaces the
                    // previous one. Only the most recently built item is told when the "new" state
                    // changes.
                    provider.isNewController.isNewChangedListener = new FavoritesMenuItemProvider$$ExternalSyntheticLambda2(item,
                            0);
                    // The returned item and the listener now refer to each other; building a
                    // second item leaves the first without updates.
                    return item;
                }
            case 11:
                {
                    DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl impl = (DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl) cameraControllerProvider.get();
                    return new FeaturesFeedActivator(impl);
                }
            case 12:
                {
                    SmartCameraScreenPreferences preferences = (SmartCameraScreenPreferences) cameraControllerProvider.get();
                    return new FeaturesFeedIsNewController(preferences);
                }
            case 13:
                {
                    cameraControllerProvider.get();
                    Object productName = SmartCameraScreenModeFactory.Companion; // the delegate field is private to Kotlin
                    // A form is requested from the lambda first. Only when that yields null is a
                    // fallback form built with a fixed id and empty fields, after the assertion
                    // hook is called.
                    FeedbackForm form = (FeedbackForm) new MainRoot$$ExternalSyntheticLambda2(29).get();
                    if (form == null) {
                        DBUtilApp.assertsAreIgnored();
                        FeedbackFormFields fields = new FeedbackFormFields();
                        form = new FeedbackForm("13479682", fields);
                    }
                    return form;
                }
            case 14:
                {
                    // The context is taken from the overlay container view, so the strings resolve
                    // against that view's current resources and configuration.
                    Context context = ((SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1) cameraControllerProvider.get()).$viewHolder
                            .getOverlayContainerView().getContext();
                    String wrongObject = context.getString(R.string.smartcamera_feedback_category_wrong_object);
                    String rudeAnswer = context.getString(R.string.smartcamera_feedback_category_rude_answer);
                    String unansweredQuestion = context.getString(R.string.smartcamera_feedback_category_unanswered_question);
                    String mistakes = context.getString(R.string.smartcamera_feedback_category_mistakes);
                    String shortAnswer = context.getString(R.string.smartcamera_feedback_category_short_answer);
                    String irrelevantInfo = context.getString(R.string.smartcamera_feedback_category_irrelevant_info);
                    String layoutMistakes = context.getString(R.string.smartcamera_feedback_category_layout_mistakes);
                    String untrustfulSources = context.getString(R.string.smartcamera_feedback_category_untrustful_sources);
                    String other = context.getString(R.string.smartcamera_feedback_category_other);
                    String misunderstoodQuery = context.getString(R.string.smartcamera_feedback_category_misunderstood_query);
                    String differentCategory = context.getString(R.string.smartcamera_feedback_category_different_category);
                    String noSame = context.getString(R.string.smartcamera_feedback_category_no_same);
                    String outOfStock = context.getString(R.string.smartcamera_feedback_category_out_of_stock);
                    String differentPrice = context.getString(R.string.smartcamera_feedback_category_different_price);
                    // The fourteen strings are passed by position, so their order here must match
                    // the constructor's parameter order exactly; swapping two would mislabel
                    // categories silently.
                    Yatagan$StoriesComponent component = new Yatagan$StoriesComponent(wrongObject, rudeAnswer,
                            unansweredQuestion, mistakes, shortAnswer, irrelevantInfo, layoutMistakes,
                            untrustfulSources, other, misunderstoodQuery, differentCategory, noSame, outOfStock,
                            differentPrice);
                    return new FpsLogger(component, 26);
                }
            case 15:
                // Id 15 reads the user-info provider from the feedback dependencies' factory and
                // resolves it on each request.
                return (UserInfoProviderImpl) ((SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1) cameraControllerProvider.get()).$deps.getFactory().getUserInfoProvider()
                        .get();
            case 16:
                {
                    SearchAppBrowserLauncher launcher = (SearchAppBrowserLauncher) cameraControllerProvider.get();
                    return new SmartCameraDivProActionHandler(launcher);
                }
            case 17:
                {
                    // `DoubleCheck.lazy` wraps the provider so its value is not built until first
                    // use, and then only once, however many times the controller asks for it.
                    Lazy lazy = DoubleCheck.lazy(cameraControllerProvider);
                    return new HistoryIsNewController(lazy);
                }
            case 18:
                // Mode 0 is `Context.MODE_PRIVATE`. Every call with this name returns the same
                // preferences file.
                return ((Activity) cameraControllerProvider.get()).getSharedPreferences("history_prefs", 0);
            case 19:
                {
                    MenuControllerImpl impl = (MenuControllerImpl) cameraControllerProvider.get();
                    return new MenuModeChangeObserver(impl, 0);
                }
            case 20:
                {
                    DefaultSmartCameraScreenParamsProvider provider = (DefaultSmartCameraScreenParamsProvider) cameraControllerProvider.get();
                    return new ModeRemapper(provider);
                }
            case 21:
                {
                    Activity activity = (Activity) cameraControllerProvider.get();
                    // Ids 21 and 22 build the same storage type from the same `Activity` and
                    // differ only in this int argument (1 here, 0 below).
                    return new ScreenOnboardingStorage(activity, 1);
                }
            case 22:
                {
                    Activity activity = (Activity) cameraControllerProvider.get();
                    return new ScreenOnboardingStorage(activity, 0);
                }
            case 23:
                // Ids 23 and 24 perform no construction; they expose the upstream instance under
                // another binding type.
                return (SmartCameraCameraPermissionController) cameraControllerProvider.get();
            case 24:
                return (GalleryController) cameraControllerProvider.get();
            case 25:
                {
                    Activity activity = (Activity) cameraControllerProvider.get();
                    return new PermissionsHelper(activity);
                }
            case 26:
                {
                    PromoDisplayDispatcher dispatcher = (PromoDisplayDispatcher) ((DaggerPromoEngineComponent$PromoEngineComponentImpl) cameraControllerProvider.get()).promoDisplayDispatcherProvider
                            .get();
                    // Ids 26 to 29 and above all follow the same shape: read a provider field on
                    // the promo engine component, resolve it, pass it through the non-null check,
                    // and return it.
                    UtilsKt.checkNotNullFromProvides(dispatcher);
                    return dispatcher;
                }
            case 27:
                {
                    PromoDivPrefetcher prefetcher = (PromoDivPrefetcher) ((DaggerPromoEngineComponent$PromoEngineComponentImpl) cameraControllerProvider.get()).promoDivPrefetcherProvider
                            .get();
                    UtilsKt.checkNotNullFromProvides(prefetcher);
                    return prefetcher;
                }
            case 28:
                {
                    PromoViewControllerImpl impl = (PromoViewControllerImpl) ((DaggerPromoEngineComponent$PromoEngineComponentImpl) cameraControllerProvider.get()).promoViewControllerImplProvider
                            .get();
                    UtilsKt.checkNotNullFromProvides(impl);
                    return impl;
                }
            default:
                {
                    // Any id not matched above lands here, including negative values and ids above
                    // 28.
                    PromoEngineImpl impl = (PromoEngineImpl) ((DaggerPromoEngineComponent$PromoEngineComponentImpl) cameraControllerProvider.get()).promoEngineImplProvider
                            .get();
                    UtilsKt.checkNotNullFromProvides(impl);
                    return impl;
                }
        }
    }
}
