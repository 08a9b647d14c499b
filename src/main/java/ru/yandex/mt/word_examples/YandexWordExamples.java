/*
 * Host for example-sentence requests, built the same way as the dictionary host. It keeps the
 * request settings, a map of TinyWorker requests keyed by client id, and the listeners it
 * inherits. Result callbacks remove their own entries. abort() cancels the rest and clears the
 * map, and destroy() runs abort() before clearing listeners.
 */
package ru.yandex.mt.word_examples;

import androidx.collection.SparseArrayCompat;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.core.Abortable;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.searchplugin.translate.dagger.TranslateModule$$ExternalSyntheticLambda3;

public final class YandexWordExamples extends BaseListenerHost implements Abortable, Destroyable {
    public final NetworkRequestFactory networkRequestFactory;
    public final String sid;
    public final String srv;
    public final String userAgent;
    /**
     * Keyed by client id; the callback lambda removes its entry when a result or an error arrives.
     */
    public final SparseArrayCompat workers;
    public final TranslateModule$$ExternalSyntheticLambda3 langsChecker;

    public YandexWordExamples(NetworkRequestFactory networkRequestFactory, String sid, String userAgent, TranslateModule$$ExternalSyntheticLambda3 langsChecker) {
        this.workers = new SparseArrayCompat(0);
        this.networkRequestFactory = networkRequestFactory;
        this.sid = sid;
        this.srv = "search-app-fragment";
        this.userAgent = userAgent;
        this.langsChecker = langsChecker;
    }

    @Override // ru.yandex.mt.core.Abortable
    public final void abort() {
        SparseArrayCompat workers = this.workers;
        int size = workers.size();
        for (int i = 0; i < size; i++) {
            workers.keyAt(i);
            ((TinyWorker) workers.valueAt(i)).abort();
        }
        // The map is cleared after the loop, so entries aborted here are not aborted again by a
        // later call.
        workers.clear();
    }

    @Override // ru.yandex.mt.core.Destroyable
    public final void destroy() {
        abort();
        clearListeners();
    }
}
