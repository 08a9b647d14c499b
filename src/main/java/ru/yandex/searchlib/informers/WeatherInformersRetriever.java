/*
 * Builds a home-API informers retriever limited to three weather informer ids, passing every
 * injected dependency to the superclass unchanged. The constructor then prepares a separate blob
 * retriever backed by a static-images file cache and exposes it through a public field.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.alice.vins.LateinitDirectiveHandlers;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.threeten.bp.LocalTime$1;

import ru.rustore.sdk.pushclient.handler.PushClientAdapter;
import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.searchlib.informers.main.homeapi.HomeApiMainInformersRetriever;
import ru.yandex.searchlib.json.WeatherInformersDataAdapterFactory;
import ru.yandex.searchlib.network.BlobLoader;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;

public final class WeatherInformersRetriever extends HomeApiMainInformersRetriever {
    /**
     * Shared by every instance; the LinkedHashSet keeps the ids in their listed order and drops
     * any duplicates.
     */
    public static final LateinitDirectiveHandlers INFORMER_IDS_PROVIDER =
            new LateinitDirectiveHandlers(new LinkedHashSet<>(Arrays.asList(
                    "wFact", "wInterval", "wHourly"
            )));

    public final PushClientAdapter mBlobsRetriever;

    public WeatherInformersRetriever(@NonNull Context context,
                                     @NonNull BarInformersConsumerSettings settings,
                                     @NonNull WeatherInformersDataAdapterFactory adapterFactory,
                                     @NonNull e cache,
                                     @NonNull SLHttpRequestExecutorFactory requestExecutorFactory,
                                     @NonNull LocalTime$1 intervalScheduler) {
        super(context, INFORMER_IDS_PROVIDER, settings, adapterFactory, cache, requestExecutorFactory,
                intervalScheduler);
        // The cache is requested from the given context on each constructor call, and each
        // instance wraps it in its own BlobLoader.
        File fileCache = BlobLoader.createStaticImagesFileCache(context);
        PushClientAdapter blobsRetriever = new PushClientAdapter();
        blobsRetriever.c = new BlobLoader(fileCache);
        // The field is assigned only after the BlobLoader is attached, so it never holds an
        // adapter without one.
        mBlobsRetriever = blobsRetriever;
    }

}
