/*
 * Answers a launcher's create-shortcut request with a shortcut whose single VIEW intent opens a
 * games page, built from a URL template and the host of the current Yandex home page, inside this
 * app. Any other launch action just closes the activity. After the result is set, a "games widget
 * install" event is logged and the activity finishes.
 */
package com.yandex.browser.games.shortcut;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.root.MainRoot;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

public class CreateGamesShortcutWidgetActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(bundle);
        // Only the create-shortcut action is served; other launches finish without setting a
        // result.
        if (!"android.intent.action.CREATE_SHORTCUT".equals(getIntent().getAction())) {
            finish();
            return;
        }
        String shortLabel = getString(R.string.bro_appshortcut_games_short);
        // The host is read from the home page of the cached search engine manager, so the shortcut
        // follows that page's domain rather than a fixed one.
        String host = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                .cacheSearchEnginesManagerWrapper().getYandexHomePage().getHost();
        String url = getResources().getString(R.string.games_widget_url, host);
        Intent[] intents = new Intent[1];
        // setPackage keeps the VIEW intent inside this app instead of letting any browser handle
        // the URL.
        intents[0] = new Intent("android.intent.action.VIEW", Uri.parse(url)).setPackage(getPackageName()).addCategory("android.intent.category.BROWSABLE").addFlags(335544320);
        // build() rejects an empty label or a missing intent.
        ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(this, "GAMES_WIDGET_SHORTCUT_ID")
                .setIcon(IconCompat.createWithResource(this, R.mipmap.bro_games_shortcut_logo))
                .setShortLabel(shortLabel)
                .setLongLabel(shortLabel)
                .setIntents(intents)
                .build();
        // -1 is RESULT_OK; the returned intent carries the shortcut back to the launcher that
        // asked for it.
        setResult(-1, ShortcutManagerCompat.createShortcutResultIntent(this, shortcutInfo));
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        // The install event is logged only on the path that produced a shortcut result.
        ReportManager.getReporter("main").logEvent("games widget install");
        finish();
    }
}
