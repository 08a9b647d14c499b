/*
 * Binds the "ask about this page" suggest row. It casts the bound suggest to YazekaAskPageSuggest,
 * so binding any other suggest type throws ClassCastException. After the base class binds the
 * title, the holder sets its own icon drawable and replaces the root view's click listener. The
 * controller, active tab provider, link type provider and lazy incognito helper are kept in fields
 * for that click listener to use. The reporter passed to the constructor is not stored.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.askpage;

import android.view.View;
import android.widget.ImageView;

import coil.util._Collections;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.reporter.suggest.SuggestReporterImpl;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.yazeka.attachments.presentation.YazekaAskPageController;
import com.yandex.browser.yazeka.browsing.LinkTypeProvider;
import com.yandex.suggest.adapter.BaseSingleViewHolder;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.yazeka.R;

import yads.sb$$ExternalSyntheticLambda0;

final public class YazekaAskPageSuggestViewHolder extends BaseSingleViewHolder {

    public final ActiveTabProvider activeTabProvider;
    public final LinkTypeProvider linkTypeProvider;
    public final Lazy incognitoStateHelper;
    public final YazekaAskPageController yazekaAskPageController;

    public YazekaAskPageSuggestViewHolder(
            YazekaAskPageController yazekaAskPageController,
            SuggestReporterImpl suggestReporter,
            ActiveTabHolder activeTabProvider,
            LinkTypeProvider linkTypeProvider,
            Lazy incognitoStateHelper) {
        this.yazekaAskPageController = yazekaAskPageController;
        this.activeTabProvider = activeTabProvider;
        this.linkTypeProvider = linkTypeProvider;
        this.incognitoStateHelper = incognitoStateHelper;
    }

    @Override
    public final void bindSuggest(
            final String title,
            final BaseSuggest suggest,
            final SuggestPosition position) {
        // The cast comes before the super call, so a wrong suggest type fails before anything is
        // bound.
        YazekaAskPageSuggest yazekaAskPageSuggest = (YazekaAskPageSuggest) suggest;
        super.bindSuggest(title, yazekaAskPageSuggest, position);

        // The lookup can return null if the inflated layout has no icon view, and in that case the
        // icon is simply not set.
        ImageView imageView = (ImageView) getRootView().findViewById(R.id.suggest_richview_icon);
        if (imageView != null) {
            _Collections.setImageDrawableRes(imageView, R.drawable.suggest_richview_ic_ask_page_yazeka);
        }

        View mRootView = this.mRootView;
        if (mRootView != null) {
            // Each bind installs a new listener, replacing the previous one, and AsmOnClick wraps
            // it before it is attached.
            mRootView.setOnClickListener(AsmOnClick.wrapClickListener(
                    new sb$$ExternalSyntheticLambda0(this, 8)));
        }
    }

    /**
     * Returning true tells the base class that this holder sets the icon itself, as bindSuggest
     * does above.
     */
    @Override
    public final boolean isIconBoundByHolder() {
        return true;
    }

    @Override
    public final int provideRootLayoutId() {
        // The icon view looked up in bindSuggest has to exist in this layout for the drawable to
        // be set.
        return R.layout.suggest_richview_ask_page_yazeka_suggest_item;
    }
}
