/*
 * Builds RemoteViews for one card type of the big widget. The constructor takes a card pager from
 * the shared pager factory, chosen by card class, and subclasses supply buildViews and
 * getWidgetCardType. When a card has no data, buildNoDataStubViews picks the redesigned or old
 * stub by feature flag, and tapping the stub sends a broadcast to the assistant receiver. paginate
 * wraps built views with a page indicator and a next-page click, but only when the card has a
 * pager and more than one page.
 */
package ru.yandex.searchplugin.widgets.big;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RemoteViews;

import androidx.camera.core.LoggerApp;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.config.Features;
import com.yandex.imagesearch.QrRecognizerFactoryImpl;
import com.yandex.yazeka.R;

import kotlin.TuplesAppKt;

import ru.yandex.searchplugin.BigWidget$CardInfo;
import ru.yandex.searchplugin.assistant.cards.LocalAppsCard;
import ru.yandex.searchplugin.assistant.receivers.AssistantBroadcastReceiver;
import ru.yandex.searchplugin.viewport.NewsCard;
import ru.yandex.searchplugin.viewport.WidgetCard;
import ru.yandex.searchplugin.widgets.big.images.ImageExtractorHelper;
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences;

import yads.StubFallback$$ExternalSyntheticLambda0;

public abstract class AbstractSubWidgetBuilder {
    public final Class mCardClass;
    public final Context mContext;
    public boolean mForceLayoutCondensed;
    public final QrRecognizerFactoryImpl mIntentFactory;
    public boolean mLayoutCondensedByMeasureSpec;
    public final CardPager mPager;
    public final ImageExtractorHelper mImageExtractorHelper;
    public BigWidgetImageDownloadCallback mWidgetImageDownloadCallback;

    public AbstractSubWidgetBuilder(Context context, Class cls) {
        this.mCardClass = cls;
        this.mContext = context;
        this.mIntentFactory = new QrRecognizerFactoryImpl(context, 10);
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = (Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent();
        // Lazily creates the shared pager factory with double-checked locking.
        Object pagerFactoryInstance = applicationComponent.mPagerFactoryImplInstance;
        if (pagerFactoryInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (pagerFactoryInstance) {
                // The field is read again under the lock because another thread may have created
                // the factory between the first check and taking the lock. Without this second
                // read, a second factory could replace the first.
                Object currentInstance = applicationComponent.mPagerFactoryImplInstance;
                if (currentInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    currentInstance = new PagerFactoryImpl(applicationComponent.mApplication);
                    applicationComponent.mPagerFactoryImplInstance = currentInstance;
                }
                pagerFactoryInstance = currentInstance;
            }
        }
        PagerFactoryImpl pagerFactory = (PagerFactoryImpl) pagerFactoryInstance;
        // Only NewsCard and LocalAppsCard get a pager. Any other class leaves mPager null, and
        // paginate then returns its views unchanged.
        this.mPager = NewsCard.class.equals(cls) ? pagerFactory.mNewsCardPager : LocalAppsCard.class.equals(cls) ? pagerFactory.mLocalAppsCardPager : null;
        this.mImageExtractorHelper = applicationComponent.cacheImageExtractorHelper();
    }

    /**
     * Adds the request id, position and card type as query parameters to the action uri and sends
     * the intent to the assistant receiver with the role action. For example, position 2 adds
     * assistant_inner_position=2 next to the uri's existing query.
     */
    public static Intent getIntentForActionUri(Context context, String cardType, Uri uri, String requestId, int position) {
        Uri.Builder builder = uri.buildUpon().appendQueryParameter("assistant_request_id", requestId).appendQueryParameter("assistant_inner_position", Integer.toString(position));
        builder.appendQueryParameter("assistant_card_type", cardType);
        Intent intent = new Intent(context, AssistantBroadcastReceiver.class);
        intent.setAction("ru.yandex.searchplugin.viewport.ACTION_ROLE");
        intent.setData(builder.build());
        return intent;
    }

    public final RemoteViews buildNoDataStubViews() {
        return Features.WIDGET_4X4_NEW.isEnabled() ? buildRedesignedNoDataStubViews() : buildOldNoDataStubViews();
    }

    public RemoteViews buildOldNoDataStubViews() {
        Context context = this.mContext;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.empty_card_stub);
        // Looks for the card info entry whose card class matches this builder's to get the stub
        // title and click target. The first match wins.
        for (BigWidget$CardInfo cardInfo : BigWidget$CardInfo.values()) {
            if (cardInfo.cardClass.equals(this.mCardClass)) {
                remoteViews.setTextViewText(R.id.empty_card_stub_text, context.getString(cardInfo.titleTextResId));
                remoteViews.setOnClickPendingIntent(R.id.empty_card_layout, this.mIntentFactory.createPendingIntent(getIntentForStub()));
                return remoteViews;
            }
        }
        // When no entry matches, the fallback call runs and null is returned, so callers can
        // receive no views.
        StubFallback$$ExternalSyntheticLambda0.m$1();
        return null;
    }

    /**
     * By default the redesigned stub reuses the old layout. Subclasses override this to give a
     * different stub.
     */
    public RemoteViews buildRedesignedNoDataStubViews() {
        return buildOldNoDataStubViews();
    }

    public abstract RemoteViews buildViews();

    /**
     * The stub intent carries only the card type, under the widgetstub scheme. It uses the stub
     * action rather than the role action used by getIntentForActionUri.
     */
    public final Intent getIntentForStub() {
        Uri build = new Uri.Builder().scheme("widgetstub").appendQueryParameter("assistant_card_type", getWidgetCardType()).build();
        Intent intent = new Intent(this.mContext, AssistantBroadcastReceiver.class);
        intent.setAction("ru.yandex.searchplugin.viewport.ACTION_STUB");
        intent.setData(build);
        return intent;
    }

    public abstract String getWidgetCardType();

    public final RemoteViews paginate(RemoteViews remoteViews, WidgetCard widgetCard, int pageCount, String requestId) {
        CardPager config = this.mPager;
        if (config != null) {
            // The pager's load-strategy field serves as the bar number. It keys both the next-page
            // uri and the stored current page.
            int barNumber = config.mMetadataLoadStrategy;
            // With one page or none, no pager controls are added and the views are returned as
            // they are.
            if (pageCount > 1) {
                Context context = (Context) config.mMetadataLoader;
                String packageName = context.getPackageName();
                Uri build = new Uri.Builder().authority(packageName).encodedPath("assistant").appendQueryParameter("YANDEX_ASSISTANT_BAR_NUMBER", String.valueOf(barNumber)).appendQueryParameter("card_id", String.valueOf(widgetCard.getId())).appendQueryParameter("card_class", widgetCard.getClass().getCanonicalName()).appendQueryParameter("request_id", requestId).build();
                Intent intent = new Intent("ru.yandex.searchplugin.viewport.ACTION_SHOW_NEXT_PAGE", build);
                intent.setComponent(new ComponentName(context, AssistantBroadcastReceiver.class));
                PendingIntent broadcast = LoggerApp.getBroadcast(context, 0, intent, 134217728);
                // The stored page index defaults to 0 and is shown counting from one. For example,
                // stored 1 with pageCount 3 wraps the views with 2 and 3.
                RemoteViews wrapped = config.wrap(remoteViews, ((SharedPreferences) ((BigWidgetPreferences) config.mGlyphChecker).mPreferences).getInt("bar-current-page-" + barNumber, 0) + 1, pageCount);
                config.setOnClickPendingIntent(wrapped, broadcast);
                return wrapped;
            }
        }
        return remoteViews;
    }
}
