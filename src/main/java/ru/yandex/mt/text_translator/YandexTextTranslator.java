/*
 * Online translator that runs each request as a TinyWorker around TextTranslatorResponseOnlineTask
 * and reports outcomes to listeners registered on its BaseListenerHost. Running tasks are tracked
 * in workers, keyed first by requestId and then by a per-task id. This lets abortTranslation
 * cancel every task of one request and destroy cancel them all. requestTranslation stores each
 * worker before starting it, and the completion callbacks in
 * YandexTextTranslator$$ExternalSyntheticLambda1 remove it again. Offline requests start no task.
 */
package ru.yandex.mt.text_translator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;

import com.yandex.browser.session.LimitedSizeDatabase;
import com.yandex.clid.MetricaClidProvider$$ExternalSyntheticLambda1;

import java.util.Map;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.core.Abortable;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.video.ab.interactor.strategy.MostRecent;

import yads.mx$$ExternalSyntheticLambda0;

public final class YandexTextTranslator extends BaseListenerHost<TextTranslatorListener> implements
        TextTranslator {

    public final NetworkRequestFactory networkRequestFactory;
    public final String userAgent;
    public final YandexTextTranslator$$ExternalSyntheticLambda0 parserProvider;

    /**
     * Maps a requestId to a map from task id to its worker. An entry exists from just before apply
     * until the task's callback, abortTranslation or destroy removes it.
     */
    public final SparseArrayCompat<Map<String, Abortable>> workers = new SparseArrayCompat<>(0);
    public final LimitedSizeDatabase taskIdProvider;
    public final MostRecent requestPatcher;
    public final String srv;

    public YandexTextTranslator(
            @NonNull LimitedSizeDatabase taskIdProvider, @NonNull String userAgent,
            @Nullable MostRecent requestPatcher,
            @NonNull NetworkRequestFactory networkRequestFactory) {
        this.srv = "search-app-fragment";
        this.userAgent = userAgent;
        this.taskIdProvider = taskIdProvider;
        this.requestPatcher = requestPatcher;
        this.parserProvider = new YandexTextTranslator$$ExternalSyntheticLambda0(0);
        this.networkRequestFactory = networkRequestFactory;
    }

    @Override
    public final void abortTranslation(int requestId) {
        Map<String, Abortable> tasks = this.workers.get(requestId);

        if (tasks != null) {
            for (Abortable worker : tasks.values()) {
                worker.abort();
            }
        }

        // The whole entry for the request is dropped after its workers are aborted, so a repeated
        // abortTranslation for this id finds nothing.
        this.workers.remove(requestId);
    }

    @Override
    public final void destroy() {
        for (int i = 0; i < this.workers.size(); i++) {
            Map<String, Abortable> workerMap = this.workers.valueAt(i);
            if (workerMap != null) {
                for (Abortable worker : workerMap.values()) {
                    worker.abort();
                }
            }
        }

        // Workers are aborted first; only then are the map and the listeners cleared.
        this.workers.clear();
        clearListeners();
    }

    /**
     * A deleted slot counts as absent. If absent, a new empty map is stored, so this never returns
     * null.
     */
    public final Map getWorkerMap(int requestId) {
        Map map = this.workers.get(requestId);
        if (map == null) {
            map = new ArrayMap<>(0);
            this.workers.put(requestId, map);
        }
        return map;
    }

    @Override
    public final void requestTranslation(@NonNull TextTranslatorData data,
                                   final int requestId) {
        // Builds the task id from the provider's mMetaTableName and a counter that is incremented
        // after use. For example, name "t" with counter 4 gives "t-4-0" and leaves the counter at
        // 5.
        final String taskId = taskIdProvider.mMetaTableName + "-" + taskIdProvider.mMaxSize++ + "-0";
        if (!data.offline) {
            // A patcher is built only when requestPatcher is set, from this translator, the
            // request id and the data.
            MetricaClidProvider$$ExternalSyntheticLambda1 requestPatcher = (this.requestPatcher == null) ? null :
                new MetricaClidProvider$$ExternalSyntheticLambda1(this, requestId, data);
            TinyWorker worker = TinyWorker.async(new TextTranslatorResponseOnlineTask(
                taskId,
                this.srv,
                this.userAgent,
                data,
                this.networkRequestFactory,
                requestPatcher,
                this.parserProvider
            ));

            // accept receives the parsed response and capture receives the error. Both callbacks
            // carry the same task id, so each removes the right map entry.
            worker.accept(new YandexTextTranslator$$ExternalSyntheticLambda1(
                this, taskId, requestId, data, 0
            ));
            worker.capture(new YandexTextTranslator$$ExternalSyntheticLambda1(
                this, taskId, requestId, data, 1
            ));

            // Stored before apply is called, so abortTranslation and the completion callbacks
            // can already find it.
            getWorkerMap(requestId).put(taskId, worker);
            worker.apply();
        } else {
            // Offline data gets no worker and no map entry.
            mx$$ExternalSyntheticLambda0.m$1("TextTranslatorOfflineProvider is NULL!");
        }
    }
}
