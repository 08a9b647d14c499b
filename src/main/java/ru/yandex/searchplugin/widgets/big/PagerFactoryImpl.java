/*
 * Creates the widget's two card pagers and defines how each one wraps a card page in its paging
 * frame. The news pager gets kind 0, or the redesigned kind 2 when WIDGET_4X4_NEW is on, and the
 * local apps pager always gets kind 1; each also passes its own number, 1 or 2, to CardPager.
 * NewsCardPager switches on its kind in wrap, to pick the outer layout and how pages are shown,
 * and in setOnClickPendingIntent, to bind the page-advance click.
 */
package ru.yandex.searchplugin.widgets.big;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;


import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.BigWidgetHelper;

public final class PagerFactoryImpl {
    public final NewsCardPager mLocalAppsCardPager;
    public final CardPager mNewsCardPager;

    public PagerFactoryImpl(Application application) {
        // The flag is read once, when the pager is built, so a later flag change does not move an
        // existing pager to the other layout.
        this.mNewsCardPager = Features.WIDGET_4X4_NEW.isEnabled() ? new NewsCardPager(application, 1, NewsCardPager.NEWS_CARD_PAGER_REDESIGN) : new NewsCardPager(application, 1, NewsCardPager.NEWS_CARD_PAGER);
        this.mLocalAppsCardPager = new NewsCardPager(application, 2, NewsCardPager.LOCAL_APPS_CARD_PAGER);
    }

    /**
     * One class serves all three pager kinds, and mPagerKind, set once in the constructor, selects
     * how both overrides behave.
     */
    public static final class NewsCardPager extends CardPager {
        static final int LOCAL_APPS_CARD_PAGER = 1;
        public static final int NEWS_CARD_PAGER = 0;
        public static final int NEWS_CARD_PAGER_REDESIGN = 2;
        public final int mPagerKind;

        public NewsCardPager(Context context, int i, int i2) {
            super(context, i);
            this.mPagerKind = i2;
        }

        @Override
        public final RemoteViews wrap(RemoteViews remoteViews, int i, int i2) {
            switch (this.mPagerKind) {
                case 0:
                    RemoteViews remoteViews2 = new RemoteViews(((Context) this.mMetadataLoader).getPackageName(), R.layout.assistant_widget_news_pager);
                    // The page label is formatted from widget_pager_format with the current page
                    // and the count, for example the arguments 2 and 3.
                    String string = ((Context) this.mMetadataLoader).getString(R.string.widget_pager_format, new Object[]{Integer.valueOf(i), Integer.valueOf(i2)});
                    // The value 0 is View.VISIBLE, so the label is shown in the classic news
                    // layout.
                    remoteViews2.setViewVisibility(R.id.assistant_widget_card_pager, 0);
                    remoteViews2.setTextViewText(R.id.assistant_widget_card_pager, string);
                    remoteViews2.addView(R.id.assistant_widget_card_content, remoteViews);
                    return remoteViews2;
                case 1:
                    // The local apps pager shows no page number, and under the redesign flag its
                    // layout also follows the condensed widget setting.
                    remoteViews2 = new RemoteViews(((Context) this.mMetadataLoader).getPackageName(), Features.WIDGET_4X4_NEW.isEnabled() ? BigWidgetHelper.isWidgetLayoutCondensed((Context) this.mMetadataLoader) ? R.layout.assistant_widget_local_apps_pager_condensed_redesign : R.layout.assistant_widget_local_apps_pager_redesign : R.layout.assistant_widget_local_apps_pager);
                    remoteViews2.addView(R.id.assistant_widget_card_content, remoteViews);
                    return remoteViews2;
                default:
                    // At most five indicators are drawn: with i of 2 and i2 of 7, five items are
                    // added and the second is active, while a current page above 5 leaves all of
                    // them inactive.
                    int min = Math.min(5, i2);
                    remoteViews2 = new RemoteViews(((Context) this.mMetadataLoader).getPackageName(), BigWidgetHelper.isWidgetLayoutCondensed((Context) this.mMetadataLoader) ? R.layout.assistant_widget_news_pager_condensed_redesign : R.layout.assistant_widget_news_pager_redesign);
                    for (int i3 = 1; i3 <= min; i3++) {
                        int i4;
                        Context context = (Context) this.mMetadataLoader;
                        if (i3 == i) {
                            i4 = R.layout.assistant_widget_news_indicator_item_active;
                        } else {
                            i4 = R.layout.assistant_widget_news_indicator_item_inactive;
                        }
                        // Indicators go into a container inside the page's content views, not into
                        // the outer pager layout, and that content is added to the frame below.
                        remoteViews.addView(R.id.assistant_widget_news_indicator_container, new RemoteViews(context.getPackageName(), i4));
                    }
                    remoteViews2.addView(R.id.assistant_widget_card_content, remoteViews);
                    return remoteViews2;
            }
        }

        @Override
        public final void setOnClickPendingIntent(RemoteViews remoteViews, PendingIntent pendingIntent) {
            switch (this.mPagerKind) {
                case 0:
                    remoteViews.setOnClickPendingIntent(R.id.assistant_widget_card_next, pendingIntent);
                    return;
                case 1:
                    remoteViews.setOnClickPendingIntent(R.id.assistant_widget_card_next, pendingIntent);
                    return;
                default:
                    remoteViews.setOnClickPendingIntent(R.id.assistant_widget_card_next, pendingIntent);
                    return;
            }
        }
    }
}
