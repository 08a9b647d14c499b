/*
 * Connects the bottom toolbar to the surrounding browser UI. The constructor stores its
 * collaborators and attaches listeners to the address bar, title and omnibar view providers. It
 * also subscribes this object to activity callbacks and sets click handlers on the preview and
 * previewTitle images of the bottom bar binding. A find-in-page listener switches the toolbar's
 * visibility, and when the activity is destroyed that listener is removed from the find-in-page
 * controller.
 */
package com.yandex.yazeka.browsercontrols.bottom.standard;

import android.widget.ImageView;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController;
import com.yandex.yatagan.Lazy;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.YazekaBottomNavigationBackHandlerImpl;

import kotlin.LazyKt;

import com.yandex.yazeka.YazekaMenuButtonRegistratorImpl;
import ru.yandex.json.AddressBarViewInitializer;
import ru.yandex.searchplugin.navigation.TabManagerOpenerImpl;

public final class YazekaBottomControlViewController implements ActivityDestroy, TabDependenciesCreate {

    public final YazekaMenuButtonRegistratorImpl yazekaMenuButtonRegistrator;
    public final AddressBarViewProvider addressBarViewProvider;
    public final YazekaBottomControlViewProvider bottomBarViewProvider;
    public final FindInPageController.Listener findInPageListener;
    /**
     * Typed as Object but holds a Kotlin Lazy whose initializer receives this controller and runs
     * once, on first access.
     */
    public final Object addressBarViewLazy;
    public final Lazy findInPageController;
    public final TabManagerOpenerImpl tabManagerOpener;
    public final YazekaBottomNavigationBackHandlerImpl yazekaBottomNavigationBackHandler;

    public YazekaBottomControlViewController(
            AddressBarViewProvider addressBarViewProvider,
            YazekaBottomControlViewProvider bottomBarViewProvider,
            OmnibarViewProvider omnibarViewProvider,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            Lazy findInPageController,
            TabManagerOpenerImpl tabManagerOpener,
            YazekaBottomNavigationBackHandlerImpl yazekaBottomNavigationBackHandler,
            YazekaExternalTitleViewProvider yazekaTitleViewProvider,
            YazekaMenuButtonRegistratorImpl yazekaMenuButtonRegistrator
    ) {
        this.addressBarViewProvider = addressBarViewProvider;
        this.bottomBarViewProvider = bottomBarViewProvider;
        this.findInPageController = findInPageController;
        this.tabManagerOpener = tabManagerOpener;
        this.yazekaBottomNavigationBackHandler = yazekaBottomNavigationBackHandler;
        this.yazekaMenuButtonRegistrator = yazekaMenuButtonRegistrator;
        // NONE mode does no synchronization, so the first read must come from a single thread;
        // concurrent first reads could run the initializer more than once.
        this.addressBarViewLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AddressBarViewInitializer(this, 2));
        this.findInPageListener = new FindInPageController.Listener() {
            // The bottom bar hides while the find bar is open and shows again when it closes.
            @Override
            public void onFindInPageActivated() {
                bottomBarViewProvider.setToolbarVisibility(android.view.View.GONE);
            }

            @Override
            public void onFindInPageStopped() {
                bottomBarViewProvider.setToolbarVisibility(android.view.View.VISIBLE);
            }
        };

        // The three registrations differ only in the integer passed along with this controller.
        this.addressBarViewProvider.addListener(new BottomControlsViewCreatedListener(this, 1));
        yazekaTitleViewProvider.addListener(new BottomControlsViewCreatedListener(this, 2));
        omnibarViewProvider.addListener(new BottomControlsViewCreatedListener(this, 0));
        // This registration is what makes onActivityDestroy run; without it the listener cleanup
        // at the end would never happen.
        activityCallbackDispatcher.addListener(this);
        ((ImageView) this.bottomBarViewProvider.getBinding().preview).setOnClickListener(new BottomControlsClickListener(this, 0));
        ((ImageView) this.bottomBarViewProvider.getBinding().previewTitle).setOnClickListener(new BottomControlsClickListener(this, 1));
    }

    @Override
    public void onTabDependenciesCreate() {
    }

    @Override
    public void onActivityDestroy() {
        // get() obtains the controller from the Lazy; a null result leaves nothing to detach from.
        FindInPageController findInPageController = (FindInPageController) this.findInPageController.get();
        if (findInPageController != null) {
            findInPageController.removeListener(this.findInPageListener);
        }
    }
}
