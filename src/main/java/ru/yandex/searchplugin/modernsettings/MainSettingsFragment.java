/*
 * Supplies a list-based settings screen with its categories, controller, lifecycle callbacks and
 * title, all taken from a per-fragment component held in mComponent. Each accessor reads the
 * component and checks a field on it for an already built instance. It builds and stores that
 * instance only when the field is null, so later calls on the same component reuse it. The
 * lifecycle callbacks wrap a text-search facade that is cached on the component in the same way. A
 * permission result that grants RECORD_AUDIO opens the spotter settings screen through the router
 * held by the spotter activation controller.
 */
package ru.yandex.searchplugin.modernsettings;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.datastore.core.SimpleActor;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import coil.ImageLoader$Builder;

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks;
import com.yandex.alice.icon.Logger;
import com.yandex.app.lib.preferences.MainSettingsListFragment$Controller;
import com.yandex.app.lib.preferences.MainSettingsListFragment$ScrollKeysMapper;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.MainSettingsListFragment;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceController;
import com.yandex.browser.preferences.fragments.Searchable;
import com.yandex.browser.preferences.search.N21SearchController;
import com.yandex.browser.preferences.search.PreferencesTextSearchFacade;
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.experiments.StudyLazySupplier;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.List;

import ru.rustore.sdk.pushclient.app.ForwardingCallbacks;
import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.modernsettings.router.SearchAppSettingsRouter;
import ru.yandex.searchplugin.settings.SpotterSettingsFragment;
import ru.yandex.searchplugin.utils.MordaHandlers;

import yads.nt1;

/**
 * Implements Searchable and TitleProvider alongside the list-fragment hooks, so the title and
 * search wiring below serve both the list screen and settings search.
 */
public class MainSettingsFragment extends MainSettingsListFragment implements Searchable, TitleProvider {

    /**
     * Every method below reads this provider and casts its result to the fragment component type,
     * so the supplier must yield that type or each cast throws ClassCastException.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new StudyLazySupplier(this, 22));

    @Override
    public final List categories() {
        // The same category list is also passed to the controller and to the search actor, so all
        // three work from one list.
        return ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl) mComponent.get())
                .cacheListPreferencesCategory();
    }

    @Override
    public final MainSettingsListFragment$Controller fragmentController() {
        final Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl component =
                (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl) mComponent.get();
        // The controller is memoised on the component rather than on the fragment, so it is built
        // once for each component, and the dialog inside it is built with it.
        MainSettingsListFragment$Controller controller = component.mAppSettingsFragmentControllerInstance;
        if (controller == null) {
            final List categories = component.cacheListPreferencesCategory();
            final MainSettingsListFragment fragment = component.mFragment;
            // The controller gets the categories plus a dialog bound to the settings activity and
            // this fragment, and the scroll-key mapper is nested inside that dialog's handler
            // chain.
            controller = new MainSettingsListFragment$Controller(categories,
                    new AssertionDialog(component.mSettingsActivityComponent.mActivity, fragment,
                            new MordaHandlers(3, new Logger(new ForwardingCallbacks(new MainSettingsListFragment$ScrollKeysMapper()), 23), fragment)));
            component.mAppSettingsFragmentControllerInstance = controller;
        }
        return controller;
    }

    @Override
    public final SettingsFragmentLifecycleCallbacks settingsFragmentLifecycle() {
        final Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl component =
                (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl) mComponent.get();
        // The memoise-on-component pattern is the same as in fragmentController: build only when
        // the field is null, then store the result.
        SettingsFragmentLifecycleCallbacksImpl callbacks = component.mSettingsFragmentLifecycleCallbacksImplInstance;
        if (callbacks == null) {
            final MainSettingsListFragment fragment = component.mFragment;
            final Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl activityComponent =
                    component.mSettingsActivityComponent;
            // The search facade has its own cache field, so a facade built earlier is reused even
            // when the callbacks are being built for the first time.
            PreferencesTextSearchFacade searchFacade = component.mPreferencesTextSearchFacadeInstance;
            if (searchFacade == null) {
                final SettingsActivity activity = activityComponent.mActivity;
                final N21SearchController searchController = activityComponent.cacheSearchController();
                final List categories = component.cacheListPreferencesCategory();
                final FileRepositoryImpl$$ExternalSyntheticLambda0 lambda = new FileRepositoryImpl$$ExternalSyntheticLambda0(29);
                final nt1 activityDelegate = new nt1(activity, lambda);
                final Object builderInstance = ImageLoader$Builder.sInstance;
                final ProfileInfoLifecycleObserver activityHandler = activityComponent.cacheLifecycleActivityHandlerImpl();
                final ImageLoader$Builder builder = new ImageLoader$Builder(fragment, activityHandler);
                // The actor combines the fragment, the categories and two helpers bound to the
                // activity, and it becomes the facade's fourth argument.
                final SimpleActor actor = new SimpleActor(fragment, categories, activityDelegate, builder);
                final NavigationBarSystemState backNavigationController =
                        activityComponent.cacheSettingsBackNavigationControllerImpl();
                // The activity's support fragment manager and the fragment-scoped lifecycle are
                // handed to the facade, which ties the search UI to both scopes.
                final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                final Lifecycle lifecycle = component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle();
                searchFacade = new PreferencesTextSearchFacade(activity, fragment, searchController, actor,
                        backNavigationController, fragmentManager, lifecycle);
                component.mPreferencesTextSearchFacadeInstance = searchFacade;
            }
            // The facade is wrapped in an Optional because the callbacks type takes one, and the
            // wrapper here always holds a value.
            final Optional optional = new Optional(searchFacade);
            callbacks = new SettingsFragmentLifecycleCallbacksImpl(optional, 0);
            component.mSettingsFragmentLifecycleCallbacksImplInstance = callbacks;
        }
        return callbacks;
    }

    @Override
    public final String getSettingTitle() {
        // getString needs the fragment to be attached to a context; it throws
        // IllegalStateException otherwise.
        return getString(R.string.settings_activity_label);
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // The controller is fetched before the loop, so the component is resolved even when no
        // permission matches.
        final SearchEnginePreferenceController controller =
                ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl) mComponent.get())
                        .cacheSpotterActivationController();
        // Walks permissions and grantResults in parallel and ignores requestCode. For example,
        // {CAMERA, RECORD_AUDIO} with {DENIED, GRANTED} matches at index 1 and opens the spotter
        // screen.
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // This cast throws ClassCastException if the holder is not a
                // SearchAppSettingsRouter.
                final SearchAppSettingsRouter router = (SearchAppSettingsRouter) controller.mColdStartStateHolder;
                router.showFragment(new SpotterSettingsFragment());
                // Returning on the first match shows the spotter screen at most once per result.
                return;
            }
        }
    }
}
