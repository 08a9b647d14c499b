/*
 * Entry point for dictionary lookups. It keeps the request settings (network factory, sid, a fixed
 * srv value, user agent), a map of running TinyWorker requests keyed by client id, and the
 * listeners it inherits from BaseListenerHost. Result callbacks remove their own worker from the
 * map. abort() cancels whatever is still there, and destroy() aborts before dropping the
 * listeners.
 */
package ru.yandex.mt.word_dictionary;

import androidx.collection.SparseArrayCompat;

import kotlin.text.StringsKt;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.core.Abortable;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.text.StringUtils;
import ru.yandex.searchplugin.translate.TranslateUtils;
import ru.yandex.searchplugin.translate.dagger.TranslateModule$$ExternalSyntheticLambda3;

public final class YandexWordDictionary extends BaseListenerHost implements Abortable, Destroyable {
    public final NetworkRequestFactory networkRequestFactory;
    public final String sid;
    public final String srv;
    public final String userAgent;
    public final SparseArrayCompat workers;
    public final TranslateModule$$ExternalSyntheticLambda3 langsChecker;

    public YandexWordDictionary(NetworkRequestFactory networkRequestFactory, String sid, String userAgent, TranslateModule$$ExternalSyntheticLambda3 langsChecker) {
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
        workers.clear();
    }

    @Override // ru.yandex.mt.core.Destroyable
    public final void destroy() {
        abort();
        clearListeners();
    }

    public final boolean isDataSupported(WordDictionaryData data) {
        String text = data.getText();
        // Accepts 1 to 100 characters on a single line with at most 3 tokens; for example, "take
        // off" (8 chars, 2 tokens) passes, but a four-word phrase fails the token test.
        if (text.length() <= 0 || text.length() > 100 || StringsKt.contains(text, "\n", false) || StringUtils.tokenize(text).length > 3) {
            return false;
        }
        String sourceLang = data.getSourceLang();
        String targetLang = data.getTargetLang();
        // The language pair must also appear in langsChecker's set of supported directions, looked
        // up by the string that TranslateUtils.getTranslateDir builds.
        return this.langsChecker.f$0.contains(TranslateUtils.getTranslateDir(sourceLang, targetLang));
    }
}
