/*
 * Builds one group of browsing suggests, synchronously, for each call. First, an omni-URL suggest
 * for the active tab is added when its predicate passes and the tab has a title. Then a fixed
 * ask-page suggest is appended when the ask-page factory is present and the ask-page predicate is
 * present and passes. The group holds zero, one or two suggests, in that order.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.browsing;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.fab.scroll.FabScroll;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.AbstractSuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.omniurl.OmniUrl;
import com.yandex.yatagan.Optional;

import flex.utils.android.DimensionKt;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.askpage.YazekaAskPageSuggest;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.askpage.YazekaAskPageSuggestFactory;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.askpage.YazekaAskPageSuggestPredicate;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.omniurl.YazekaOmniUrlSuggest;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.omniurl.YazekaOmniUrlSuggestPredicate;

public final class YazekaBrowsingSuggestSource extends AbstractSuggestsSource {
    public final Optional yazekaAskPageSuggestFactory;
    public final Optional yazekaAskPageSuggestPredicate;
    /**
     * Its mViewProvider supplies the ActiveTabProvider used to build the omni-URL suggest.
     */
    public final FabScroll yazekaOmniUrlSuggestFactory;
    public final YazekaOmniUrlSuggestPredicate yazekaOmniUrlSuggestPredicate;

    public YazekaBrowsingSuggestSource(
            Optional yazekaAskPageSuggestFactory,
            Optional yazekaAskPageSuggestPredicate,
            FabScroll yazekaOmniUrlSuggestFactory,
            YazekaOmniUrlSuggestPredicate yazekaOmniUrlSuggestPredicate) {
        this.yazekaAskPageSuggestFactory = yazekaAskPageSuggestFactory;
        this.yazekaAskPageSuggestPredicate = yazekaAskPageSuggestPredicate;
        this.yazekaOmniUrlSuggestFactory = yazekaOmniUrlSuggestFactory;
        this.yazekaOmniUrlSuggestPredicate = yazekaOmniUrlSuggestPredicate;
    }

    /**
     * Left empty: this source keeps no listeners or pending requests.
     */
    @Override
    public final void unsubscribe() {
    }

    @Override
    public final SuggestsSourceResult getSuggests(final int i, final String str) {
        SuggestsContainer.Group.GroupBuilder groupBuilder =
                new SuggestsContainer.Builder("yazeka_browsing_suggests").startGroup();
        if (this.yazekaOmniUrlSuggestPredicate.test(i, str)) {
            YazekaOmniUrlSuggest yazekaOmniUrlSuggest;
            // The tab is read on every call, so the suggest reflects whichever tab is active at
            // query time.
            ActiveTabProvider omniUrlSuggestController = (ActiveTabProvider) yazekaOmniUrlSuggestFactory.mViewProvider.get();
            TabController tab = omniUrlSuggestController.getValue();
            OmniUrl omniUrl = null;
            // With no active tab or no title, omniUrl stays null and no omni-URL suggest is added.
            ITitle title = tab == null ? null : tab.getTitle();
            if (title != null) {
                String tabTitle = title.getText();
                // A title that is a URL is not shown as text
                String text = DimensionKt.isUrl(title.getText()) ? null : tabTitle;
                // The editable text fills the first and third OmniUrl arguments, and the middle
                // one is the display text. For example, a title whose text is a URL passes null as
                // the middle argument, while a page name passes that name.
                omniUrl = new OmniUrl(title.getEditableText(), text, title.getEditableText());
            }
            yazekaOmniUrlSuggest = omniUrl != null ? new YazekaOmniUrlSuggest(omniUrl) : null;
            if (yazekaOmniUrlSuggest != null) {
                groupBuilder.addSuggest(yazekaOmniUrlSuggest);
            }
        }
        // Both optionals matter: the factory is checked with isPresent, and the predicate is read
        // as a nullable value.
        if (yazekaAskPageSuggestFactory.isPresent()) {
            YazekaAskPageSuggestPredicate predicate = (YazekaAskPageSuggestPredicate) yazekaAskPageSuggestPredicate.value;
            if (predicate != null && predicate.test(i, str)) {
                YazekaAskPageSuggestFactory factory = (YazekaAskPageSuggestFactory) yazekaAskPageSuggestFactory.get();
                // The ask-page suggest always has empty text, distance 1.0 and position -1; its
                // DataForLog repeats the yazeka_ask_page and external strings, with nav first.
                groupBuilder.addSuggest(new YazekaAskPageSuggest("", 1.0d, "yazeka_ask_page", "external", new DataForLog("nav", "yazeka_ask_page", "external"), -1));
            }
        }

        // The container is built even when nothing was added, which yields an empty group.
        SuggestsContainer container = groupBuilder.endGroup().build();
        return new SuggestsSourceResult(container, null);

    }

    @Override
    public final String getType() {
        return "yazeka_browsing_suggests";
    }
}
