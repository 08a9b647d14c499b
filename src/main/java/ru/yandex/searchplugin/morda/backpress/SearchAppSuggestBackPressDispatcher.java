/*
 * Keeps a view controller provider, a tab page facade, an activator and a suggest start state in
 * public final fields set once. The constructor takes the facade as SearchAppTabPageFacade but
 * stores it as TabPageFacade.
 */
package ru.yandex.searchplugin.morda.backpress;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.suggestlite.SuggestLiteStartState;

import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider;

public final class SearchAppSuggestBackPressDispatcher {

    public final StandaloneMordaViewControllerProvider mViewControllerProvider;
    public final TabPageFacade mTabPageFacade;

    public final Activator mActivator;
    public final SuggestLiteStartState mStartInSuggestState;

    /**
     * The parameter order matches the field order, so each argument goes to the field of its own
     * type.
     */
    public SearchAppSuggestBackPressDispatcher(StandaloneMordaViewControllerProvider viewControllerProvider,
                                        SearchAppTabPageFacade tabPageFacade,
                                        Activator suggestLiteActivator,
                                        SuggestLiteStartState startInSuggestState) {
        mViewControllerProvider = viewControllerProvider;
        mTabPageFacade = tabPageFacade;
        mActivator = suggestLiteActivator;
        mStartInSuggestState = startInSuggestState;
    }

}
