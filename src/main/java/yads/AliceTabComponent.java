package yads;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl;
import com.yandex.browser.alice.tab.error.AliceTabErrorObserver;
import com.yandex.browser.alice.tab.quark.CloseTabDirectiveManager;
import com.yandex.browser.alice.tab.quark.OpenNewTabDirectiveManager;
import com.yandex.browser.alice.tab.quark.WebTabCapability;
import com.yandex.browser.alice.tab.quark.WebTabDirectiveManager;
import com.yandex.browser.morda.modes.MordaModesReporter;
import com.yandex.browser.tabs.ChromiumTab;

import java.util.ArrayList;

/**
 * The Alice tab's component, kept as user data of an Alice tab's WebContents (see
 * AliceTabComponentHolder). AliceTabComponentAttacher fills the components it is built from; the
 * error observer, error controller, tab capability and oknyx dispatcher are made once and kept.
 */
public final class AliceTabComponent {
    public boolean okNyxEventsEnabled;
    public Object activityComponent;
    public Object tabWebContentsComponent;
    public Object searchAppTabComponent;
    public Object appComponent;
    public Object errorController;
    public Object oknyxEventsDispatcher;
    private AliceTabErrorObserver aliceTabErrorObserver;
    private WebTabCapability webTabCapability;

    private ChromiumTab cacheChromiumTab() {
        return ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl) searchAppTabComponent).cacheChromiumTab();
    }

    /** Watches the tab's navigations for errors; one observer per component. */
    public AliceTabErrorObserver cacheAliceTabErrorObserver() {
        if (aliceTabErrorObserver == null) {
            aliceTabErrorObserver = new AliceTabErrorObserver(
                    ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl) tabWebContentsComponent).mWebContents,
                    ((Yatagan$YazekaAppMainApplicationComponent) appComponent).cacheNetworkStateProvider(),
                    cacheChromiumTab());
        }
        return aliceTabErrorObserver;
    }

    /** The web tab's Quark capability with the tab's directives (close_tab, open_new_tab). */
    public WebTabCapability cacheWebTabCapability() {
        if (webTabCapability == null) {
            ArrayList<WebTabDirectiveManager> directiveManagers = new ArrayList<>(2);
            directiveManagers.add(new CloseTabDirectiveManager(cacheChromiumTab()));
            directiveManagers.add(new OpenNewTabDirectiveManager(
                    ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) activityComponent).cacheSimpleUrlLoader(),
                    new MordaModesReporter(((Yatagan$YazekaAppMainApplicationComponent) appComponent).cacheRedirLogReporterWrapper())));
            webTabCapability = new WebTabCapability(
                    ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl) tabWebContentsComponent).cacheWebContentsLifecycleImpl(),
                    directiveManagers);
        }
        return webTabCapability;
    }
}
