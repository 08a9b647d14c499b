/*
 * Builds the voice-search widget views: the configured layout with the current voice icon, then
 * title visibility and container padding. Those depend on the default home launcher, the screen
 * orientation and the height range the widget reports.
 */
package ru.yandex.searchplugin;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import ru.yandex.searchplugin.widgets.WidgetConfig;

import ru.rustore.sdk.appupdate.SearchLibBridge;
import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.widgets.SimpleWidget;
import ru.yandex.searchplugin.widgets.VoiceIconSwitcher;

public class VoiceSearchWidget extends SimpleWidget {
    public VoiceSearchWidget() {
        super(new SearchLibBridge(25));
    }

    @Override
    public final RemoteViews buildRemoteViews(Context context, AppWidgetManager appWidgetManager, int i, AppPreferencesManagerImpl appPreferencesManagerImpl, WidgetConfig exchangeFinder, ChoiceScreenFlagOverrides choiceScreenFlagOverrides) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), exchangeFinder.layoutId);
        ((VoiceIconSwitcher) exchangeFinder.voiceIconSwitcher).switchVoiceIcon(remoteViews, appPreferencesManagerImpl, context);
        Resources resources = context.getResources();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // Resolves which activity answers the HOME intent to find the default launcher package; a
        // null result counts as some other launcher.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 65536);
        // Only one specific launcher package gets the multi-line title; every other launcher has
        // both title views set to GONE.
        if (!"com.sec.android.app.launcher".equals(resolveInfo == null ? null : resolveInfo.activityInfo.packageName)) {
            remoteViews.setViewVisibility(R.id.widget_voice_search_title, 8);
            remoteViews.setViewVisibility(R.id.widget_voice_search_title_single_line, 8);
            // Orientation 2 is landscape, where the padding is left as the layout defines it.
            if (context.getResources().getConfiguration().orientation != 2) {
                int paddingTop;
                int paddingBottom;
                BaseBundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(i);
                // A minimum height at least as large as the maximum means no vertical slack, so
                // the small top padding and the no-padding bottom apply. For example, min 40 and
                // max 40 take this branch, while min 40 and max 110 do not.
                if (appWidgetOptions.getInt("appWidgetMinHeight") >= appWidgetOptions.getInt("appWidgetMaxHeight")) {
                    paddingTop = resources.getDimensionPixelSize(R.dimen.voice_search_widget_padding_top_small);
                    paddingBottom = resources.getDimensionPixelSize(R.dimen.voice_search_widget_padding_bottom_no_padding);
                } else {
                    paddingTop = resources.getDimensionPixelSize(R.dimen.voice_search_widget_padding_top_generic);
                    paddingBottom = resources.getDimensionPixelSize(R.dimen.voice_search_widget_padding_generic);
                }
                // In this branch the horizontal padding is the generic value on both sides.
                int paddingEnd = resources.getDimensionPixelSize(R.dimen.voice_search_widget_padding_generic);
                remoteViews.setViewPadding(R.id.widget_voice_search_container, paddingEnd, paddingTop, paddingEnd, paddingBottom);
            }
        } else {
            remoteViews.setViewVisibility(R.id.widget_voice_search_title, 0);
            // The single-line title stays GONE in both launcher branches.
            remoteViews.setViewVisibility(R.id.widget_voice_search_title_single_line, 8);
            if (context.getResources().getConfiguration().orientation != 2) {
                int paddingTop;
                int paddingBottom;
                BaseBundle appWidgetOptions2 = appWidgetManager.getAppWidgetOptions(i);
                if (appWidgetOptions2.getInt("appWidgetMinHeight") >= appWidgetOptions2.getInt("appWidgetMaxHeight")) {
                    paddingTop = resources.getDimensionPixelSize(R.dimen.voice_search_widget_padding_top_small);
                    paddingBottom = resources.getDimensionPixelSize(R.dimen.voice_search_widget_padding_bottom_no_padding);
                } else {
                    paddingTop = resources.getDimensionPixelSize(R.dimen.voice_search_widget_padding_top);
                    paddingBottom = resources.getDimensionPixelSize(R.dimen.voice_search_widget_padding_bottom);
                }
                // Unlike the other launcher branch, horizontal padding is zero here, and the roomy
                // case uses the plain top and bottom dimensions.
                remoteViews.setViewPadding(R.id.widget_voice_search_container, 0, paddingTop, 0, paddingBottom);
            }
        }
        return remoteViews;
    }
}
