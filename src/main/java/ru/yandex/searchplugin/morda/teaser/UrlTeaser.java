/*
 * Gathers several unrelated callbacks in one final class. It holds a teaser that accepts every URI
 * and reports it handled, and a factory for an ExoPlayer bandwidth meter. It also supplies
 * resource ids for a default-browser popup, an Apollo mapper that builds nowcast widget data from
 * a GraphQL response, and an OkHttp callback that only releases the response. The class has no
 * fields, so no method depends on another's effects and calls may come in any order.
 */
package ru.yandex.searchplugin.morda.teaser;

import android.content.Context;
import android.net.Uri;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.onboarding.popups.SetDefaultPopupLayout;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.yazeka.R;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.yandex.video.player.BandwidthMeterFactory;
import ru.yandex.weatherlib.graphql.api.model.DataReader;
import ru.yandex.weatherlib.graphql.api.model.GetNowcastWidgetDataByPointQuery;

public final class UrlTeaser implements Teaser, SetDefaultPopupLayout, BandwidthMeterFactory, Callback, ResponseFieldMapper {
    @Override // ru.yandex.searchplugin.morda.teaser.Teaser
    public final boolean canTease(Uri uri) {
        return true;
    }

    /**
     * Records no features; the reporter is left untouched.
     */
    @Override
    public final void writeFeatures(SplitInstallReporter splitInstallReporter) {
    }

    @Override // ru.yandex.searchplugin.morda.teaser.Teaser
    public final UriHandlerResult tease(Uri uri) {
        return UriHandlerResult.HANDLED;
    }

    @Override // ru.yandex.video.player.BandwidthMeterFactory
    public final BandwidthMeter create(Context context) {
        return new DefaultBandwidthMeter.Builder(context).build();
    }

    @Override // com.yandex.browser.onboarding.popups.SetDefaultPopupLayout
    public final Integer getDarkImageLayoutResId() {
        return -1;
    }

    @Override // com.yandex.browser.onboarding.popups.SetDefaultPopupLayout
    public final Integer getDarkImageResId() {
        return null;
    }

    @Override // com.yandex.browser.onboarding.popups.SetDefaultPopupLayout
    public final int getDescriptionResId() {
        return R.string.ya_default_browser_popup_sub_title_samsung;
    }

    @Override // com.yandex.browser.onboarding.popups.SetDefaultPopupLayout
    public final Integer getImageLayoutResId() {
        return Integer.valueOf(R.layout.ya_default_browser_popup_image);
    }

    @Override // com.yandex.browser.onboarding.popups.SetDefaultPopupLayout
    public final Integer getImageResId() {
        return null;
    }

    @Override // com.yandex.browser.onboarding.popups.SetDefaultPopupLayout
    public final int getPositiveTextResId() {
        return R.string.bro_popup_setdefault_new_button_enable;
    }

    @Override // com.yandex.browser.onboarding.popups.SetDefaultPopupLayout
    public final int getTitleResId() {
        return R.string.alias_ya_default_browser_popup_title_samsung;
    }

    @Override // com.apollographql.apollo.api.internal.ResponseFieldMapper
    public Object map(ResponseReader responseReader) {
        ResponseField[] responseFieldArr = GetNowcastWidgetDataByPointQuery.Data.RESPONSE_FIELDS;
        GetNowcastWidgetDataByPointQuery.WeatherByPoint weatherByPoint = (GetNowcastWidgetDataByPointQuery.WeatherByPoint) responseReader.readObject(responseFieldArr[0],
                DataReader.reader6);
        Iterable items = (Iterable) responseReader.readList(responseFieldArr[1],
                DataReader.reader5);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (GetNowcastWidgetDataByPointQuery.Localization localization : (Iterable<GetNowcastWidgetDataByPointQuery.Localization>) items) {
            list.add(localization);
        }
        return new GetNowcastWidgetDataByPointQuery.Data(weatherByPoint, list);
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException iOException) {
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        if (body != null) {
            body.close();
        }
    }
}
