/*
 * Collects data for the 4x4 home-screen widget and turns each request outcome into a stored widget
 * state and a next-update time. Methods marked @Override are superclass hooks: one builds the
 * request, one tags it as a widget request, and the rest handle the different response outcomes. A
 * successful response goes through processCards, which stores cards with per-card expiry, replaces
 * the unsupported card classes, sets traffic and all-data expiry alarms and starts image
 * downloads. Every outcome ends in updateAppWidget, which persists the state (0, 1 or 2) and then
 * either redraws the widget or schedules a job.
 */
package ru.yandex.searchplugin.assistant;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.LoggerApp;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;
import androidx.pdf.find.FindInFileView$2;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.android.websearch.net.Request;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.config.Features;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;
import com.yandex.images.ImageDownloadCallback;
import com.yandex.images.BaseImageCreator;
import com.yandex.images.NetImageCreator;

import flex.command.Command;

import io.ktor.util.CharsetKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.chromium.ui.base.SPenSupport;
import org.commonmark.node.NodeApp;
import org.json.JSONException;

import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.searchplugin.BigWidget;
import ru.yandex.searchplugin.BigWidgetJobService;
import ru.yandex.searchplugin.RequestParamBuildersImpl;
import ru.yandex.searchplugin.utils.JobServiceUtils;
import ru.yandex.searchplugin.viewport.ImageBlock;
import ru.yandex.searchplugin.viewport.NewsCard;
import ru.yandex.searchplugin.viewport.WeatherCard;
import ru.yandex.searchplugin.viewport.WeatherForecastBlock;
import ru.yandex.searchplugin.viewport.WidgetCard;
import ru.yandex.searchplugin.viewport.network.WidgetHomeRequest$Builder;
import ru.yandex.searchplugin.viewport.network.WidgetHomeResponseData;
import ru.yandex.searchplugin.viewport.parser.ViewportObjectMapper;
import ru.yandex.searchplugin.widgets.big.images.CardImageExtractorImpl;
import ru.yandex.searchplugin.widgets.big.images.CardImageExtractorImpl$NewsCardImageExtractor;
import ru.yandex.searchplugin.widgets.big.images.ImageExtractorHelper;
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences;

import yads.ErrorReporter$$ExternalSyntheticLambda0;
import yads.PlayerDatabaseHelper;

public final class WidgetDataCollector extends NodeApp {

    @NonNull
    public final d mAssistantDataController;

    @NonNull
    public final CardImageExtractorImpl mCardImageExtractor;

    @NonNull
    public final FindInFileView$2 mAssistantCardManager;

    /**
     * The card manager and the data controller are obtained from the context through getInstance
     * rather than passed in; the other collaborators go to the superclass.
     */
    public WidgetDataCollector(@NonNull Context context, @NonNull DefaultNetworkStateProvider networkStateProvider, @NonNull RequestParamBuildersImpl requestCreator,@NonNull RequestExecutorServiceImpl requestExecutor, CardImageExtractorImpl cardImageExtractor, RedirLogReporterWrapper redirLogger) {
        super(context, networkStateProvider, requestCreator, requestExecutor, redirLogger);
        mCardImageExtractor = cardImageExtractor;
        mAssistantCardManager = FindInFileView$2.getInstance(context);
        mAssistantDataController = d.getInstance(context);
    }

    @Nullable
    @Override
    public final Request createAssistantRequest(@NonNull Object queryObject, @NonNull RequestParamBuildersImpl paramBuilder) {
        // queryObject must be a Boolean: any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing in the next line. True marks a first click, so the
        // refresh event is logged with false and the first click is logged for the "4x4" widget;
        // false logs only a refresh with true.
        Boolean logsRequest = (Boolean) queryObject;
        boolean firstClick = logsRequest;
        Command.getLogsProvider().logWidgetDataRefreshEvent(!firstClick);
        if (firstClick) {
            SPenSupport.logWidgetFirstClick("4x4");
        }

        // The same Boolean is forwarded unchanged, so the superclass sees the original query
        // object.
        return super.createAssistantRequest(logsRequest, paramBuilder);
    }

    @Override
    public final WidgetHomeRequest$Builder getPatchedBuilder(WidgetHomeRequest$Builder builder) {
        builder.mRequestLogType = "widget";
        builder.mFrom = "searchapp";
        // assistant_version=2 is added only while the feature flag is on; otherwise the parameter
        // is absent rather than sent with another value.
        if (Features.WIDGET_4X4_NEW.isEnabled()) {
            builder.param("assistant_version", String.valueOf(2));
        }
        return builder;
    }

    @Nullable
    @Override
    public final String getRedirLogService() {
        return "widget_4x4";
    }

    @Nullable
    @Override
    public final String getRequestExecutionErrorName() {
        return "widget_request_execution_error";
    }

    @Override
    public final void onFailConnect() {
        // A connection failure stores state 1 and passes -1 as the next update time, unlike
        // onFailedResponse, which leaves the delay to the controller's after-fail rule.
        updateAppWidget(1);
        mAssistantDataController.setWidgetNextUpdateTime(-1L);
    }

    @Override
    public final void onFailedResponse() {
        updateAppWidget(1);
        mAssistantDataController.setWidgetNextUpdateTimeAfterFail();
    }

    @Override
    public final void onTooManyRequests() {
        // State 2 makes updateAppWidget redraw the remote views directly instead of scheduling a
        // job.
        updateAppWidget(2);
        // wait at least 20 minutes or the current cards ttl
        long currentCardsTtl = ((SharedPreferences) ((BigWidgetPreferences) mAssistantDataController.b).mPreferences)
                .getLong("widget_current_cards_ttl_v490", -1L);
        // Both values are milliseconds and the stored ttl defaults to -1. With no stored ttl the
        // delay is max(1200000, -1) = 20 minutes; with a stored ttl of 3600000 it is one hour.
        mAssistantDataController.setWidgetNextUpdateTime(Math.max(1200000L, currentCardsTtl));
    }

    /**
     * An empty successful response changes neither the widget state nor the update schedule.
     */
    @Override
    public final void onSuccessfulEmptyResponse() {
    }


    @Override
    public final void updateState(int code) {
        switch (code) {
            case 0:
                updateAppWidget(0);
                break;
            case 1:
                updateAppWidget(1);
                break;
            case 2:
                updateAppWidget(2);
                break;
            default:
                // Codes other than 0, 1 and 2 write no state; they are only reported with the code
                // appended to the message.
                ErrorReporter$$ExternalSyntheticLambda0.m$1(TLocalIoTSource$$ExternalSyntheticOutline0.m(code, "Unknown state: "));
        }
    }

    @Override
    public final void processCards(WidgetHomeResponseData data, ArrayList widgets) {
        Map id2ttl = data.mId2ttl;

        // next update after the smallest card ttl (at least a minute), 20 minutes by default
        long nextUpdateTime = 1200000L;
        // The minimum is taken only over ttls of cards present in this response. For example, ttls
        // of 30000 and 300000 give 30000, which is raised to 60000. If no card id has a ttl,
        // minTtl stays Long.MAX_VALUE, passes the one-minute check unchanged, and the 20-minute
        // default is kept.
        if (!Safe.isEmpty(id2ttl)) {
            long minTtl = Long.MAX_VALUE;
            if (Safe.notEmpty(widgets)) {
                for (Object widget : widgets) {
                    Long ttl = (Long) id2ttl.get(((WidgetCard) widget).getId());
                    if (ttl != null) {
                        minTtl = Math.min(ttl, minTtl);
                    }
                }
            }
            if (minTtl < 60000L) {
                minTtl = 60000L;
            }
            if (minTtl != Long.MAX_VALUE) {
                nextUpdateTime = minTtl;
            }
        }

        long now = System.currentTimeMillis();
        BigWidgetPreferences settings = BigWidgetPreferences.getInstance((Context) this.parent);
        CachePolicy$EnumUnboxingLocalUtility.m((SharedPreferences) settings.mPreferences, "widget_last_update_time", now);

        // traffic data expires in 40 minutes
        Context context = (Context) this.parent;
        // The alarm and its receiver are matched by this action string. The same request code 0
        // and FLAG_UPDATE_CURRENT make each response replace the pending traffic alarm rather than
        // add another.
        String trafficAction = Fragment$5$$ExternalSyntheticOutline0.m(context, new StringBuilder(),
                ".action.ACTION_DATA_EXPIRED_TRAFFIC");
        AlarmManager trafficAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent trafficIntent = LoggerApp.getBroadcast(context, 0, new Intent(trafficAction),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // 2400000 ms is the 40 minutes named above, measured in wall-clock time because the alarm
        // type is RTC.
        long trafficExpirationTime = System.currentTimeMillis() + 2400000L;
        if (trafficAlarmManager != null && trafficIntent != null) {
            try {
                // Any exception from scheduling is swallowed so that storing the cards still goes
                // ahead.
                trafficAlarmManager.set(AlarmManager.RTC, trafficExpirationTime, trafficIntent);
            } catch (Exception e) {
            }
        }

        // all data expires in 6 hours
        Context allContext = (Context) this.parent;
        String allAction = Fragment$5$$ExternalSyntheticOutline0.m(allContext, new StringBuilder(),
                ".action.ACTION_DATA_EXPIRED_ALL");
        AlarmManager allAlarmManager = (AlarmManager) allContext.getSystemService(Context.ALARM_SERVICE);
        PendingIntent allIntent = LoggerApp.getBroadcast(allContext, 0, new Intent(allAction),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // 21600000 ms is six hours; this alarm uses its own action, so it is replaced
        // independently of the traffic alarm.
        long allExpirationTime = System.currentTimeMillis() + 21600000L;
        if (allAlarmManager != null && allIntent != null) {
            try {
                allAlarmManager.set(AlarmManager.RTC, allExpirationTime, allIntent);
            } catch (Exception e) {
            }
        }

        // widgets must be non-null here and in the image loop below. A successful response with no
        // cards is scheduled like a failure instead of using the ttl-derived delay.
        if (widgets.isEmpty()) {
            mAssistantDataController.setWidgetNextUpdateTimeAfterFail();
        } else {
            mAssistantDataController.setWidgetNextUpdateTime(nextUpdateTime);
        }

        Integer regionId = data.mRegionId;
        String regionName = data.mRegionName;
        // The city name is saved only for a positive region id and only while a widget instance
        // exists; the name is stored as received, even if it is empty.
        if (regionId != null && regionId > 0) {
            if (BigWidget.hasInstance((Context) this.parent)) {
                TextUtils.isEmpty(regionName);
                SharedPreferences.Editor editor = ((SharedPreferences) settings.mPreferences).edit();
                editor.putString("city-name", regionName);
                editor.apply();
            }
        }

        final String requestId = data.mRequestId;
        if (Safe.notEmpty(widgets)) {
            // One timestamp is taken for all cards so that cards from the same response share a
            // common base.
            final long nowMillis = System.currentTimeMillis();
            ArrayList<AssistantOpenHelper$CardRecord> records = new ArrayList<>(widgets.size());
            for (Object item : widgets) {
                WidgetCard widget = (WidgetCard) item;
                try {
                    // The expiry is now plus the card's ttl, or plus 10 minutes when the card has
                    // no ttl. For example, a ttl of 300000 expires the card five minutes from now.
                    // This default differs from the 20-minute refresh default above.
                    long expirationTimeMillis = nowMillis;
                    Long ttl = (Long) id2ttl.get(widget.getId());
                    if (ttl != null) {
                        expirationTimeMillis += ttl;
                    } else {
                        expirationTimeMillis += 600000L;
                    }
                    // A card that fails to serialize is dropped alone; the rest of the batch is
                    // still stored.
                    records.add(new AssistantOpenHelper$CardRecord(widget.getClass(),
                            ViewportObjectMapper.writeValueAsBytes(widget),
                            expirationTimeMillis,
                            requestId));
                } catch (JSONException e) {
                    // card is skipped
                }
            }
            // The whole batch is written in one call while holding the card manager's monitor, the
            // same lock that guards the unsupported-class inserts.
            synchronized (mAssistantCardManager) {
                ((PlayerDatabaseHelper) mAssistantCardManager.this$0).insertCardsAndDeleteOld(records);
            }
        }

        final String[] unsupportedCards = data.mUnsupportedCards;
        // The existing unsupported classes are cleared first, even when the response lists none,
        // so the table holds only the latest response's list.
        mAssistantCardManager.deleteAllUnsupportedCardClasses();
        if (unsupportedCards != null && unsupportedCards.length != 0) {
            for (String clazz : unsupportedCards) {
                // The lock is taken per class. Each insert opens a writable database and closes it
                // in finally; an IllegalStateException skips only that class.
                synchronized (mAssistantCardManager) {
                    SQLiteOpenHelper helper = (PlayerDatabaseHelper) mAssistantCardManager.this$0;
                    ContentValues values = new ContentValues(1);
                    values.put("card_class", clazz);
                    SQLiteDatabase db = helper.getWritableDatabase();
                    try {
                        db.insert("viewport_unsupported", "card_class", values);
                    } catch (IllegalStateException e) {
                    } finally {
                        db.close();
                    }
                }
            }
        }

        List<BaseImageCreator> netImageCreators = new ArrayList<>(16);
        for (Object widget : widgets) {
            WidgetCard card = (WidgetCard) widget;
            CardImageExtractorImpl$NewsCardImageExtractor extractor =
                    (CardImageExtractorImpl$NewsCardImageExtractor) mCardImageExtractor.mImageExtractors.get(card.getClass());
            List imageCreators;
            if (extractor == null) {
                imageCreators = Collections.EMPTY_LIST;
            } else {
                ImageExtractorHelper imageExtractorHelper = extractor.mImageExtractorHelper;
                // Kind 0 treats the card as a NewsCard; any other kind casts it to WeatherCard, so
                // the kind must match the card class the extractor was registered for.
                switch (extractor.mKind) {
                    case 0: {
                        // news card: a single image
                        ImageBlock image = ((NewsCard) card).mImage;
                        NetImageCreator creator = image == null
                                ? null
                                : imageExtractorHelper.createNetImageCreator(image, 0, false);
                        imageCreators = creator == null ? Collections.EMPTY_LIST : Collections.singletonList(creator);
                        break;
                    }
                    default: {
                        // weather card: main image and forecast images
                        WeatherCard weatherCard = (WeatherCard) card;
                        ArrayList weatherImages = new ArrayList<>(4);
                        // addNonNull drops missing images, so the list holds only creators that
                        // were actually built.
                        Safe.addNonNull(CharsetKt.extractWeatherMainImage(imageExtractorHelper, weatherCard), weatherImages);
                        List forecasts = weatherCard.mForecasts;
                        if (Safe.notEmpty(forecasts)) {
                            for (Object forecast : forecasts) {
                                ImageBlock image = ((WeatherForecastBlock) forecast).mImage;
                                Safe.addNonNull(image == null ? null
                                        : imageExtractorHelper.createNetImageCreator(image, 1, true), weatherImages);
                            }
                        }
                        imageCreators = weatherImages;
                        break;
                    }
                }
            }
            netImageCreators.addAll(imageCreators);
        }
        if (!Safe.isEmpty(netImageCreators)) {
            for (BaseImageCreator bag : netImageCreators) {
                // Each collected creator is started with its own new callback, and processCards
                // does not wait for the downloads.
                bag.intoUri(new ImageDownloadCallback());
            }
        }
    }

    /**
     * The state and its timestamp are written in one editor and saved with apply, which does not
     * wait for the disk write.
     */
    public final void updateAppWidget(final int state) {
        Context context = (Context) this.parent;
        ((SharedPreferences) BigWidgetPreferences.getInstance(context).mPreferences).edit().putInt("_widget_state", state).putLong("widget_state_update_time", System.currentTimeMillis()).apply();
        // Only state 2 redraws immediately; states 0 and 1 schedule the widget job with the fixed
        // id 1995347517.
        if (state == 2) {
            // update remote views
            BigWidget.updateRemoteViews(context, true);
        } else {
            // schedule widget update job with JobService
            JobServiceUtils.scheduleJobAsync(context, BigWidgetJobService.createJob(context, 1995347517, null, 0), null);
        }

        // Any non-zero state ends initialization, while state 0 leaves the flag as it is.
        if (state != 0) {
            BigWidget.INITIALIZING_STATE.set(false);
        }
    }
}
