/*
 * Fans each suggest-view result callback out to a list of weakly held listeners. The constructor
 * registers the background stub controller when the injected optional holds one, so the list
 * starts with zero or one entry. Every method walks the list and forwards the call with its
 * arguments unchanged. On meeting a cleared reference, a method removes it and returns at once,
 * and this class keeps no listener alive.
 */
package ru.yandex.searchplugin.morda.standalone.suggestlite;

import com.yandex.android.websearch.QueryArgs;
import com.yandex.browser.search.WebSearchSource;
import com.yandex.browser.utils.ExternalOptional;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.navigation.suggest.SuggestViewController$SuggestViewResultListener;

public final class SuggestViewResultListenerImpl implements SuggestViewController$SuggestViewResultListener {
    /**
     * Holds raw Reference entries, so each method casts ref.get() back to the listener interface.
     * The field is public, so entries may also be added from outside.
     */
    public final ObserverList<Reference> listeners = new ObserverList<>();

    /**
     * Example: with a strongly held stub controller the list has one entry, and requestAssistant
     * reaches its activator. With an empty optional the list stays empty, and every method returns
     * without doing anything.
     */
    public SuggestViewResultListenerImpl(ExternalOptional backgroundStubControllerOptional) {
        // Reads the wrapped value directly. Null is the only absent marker, and a non-null value
        // of any other class fails the cast below with ClassCastException.
        Object objectValue = backgroundStubControllerOptional.optional.value;
        if (objectValue != null) {
            // Only a WeakReference is stored, so the stub controller must be strongly held
            // elsewhere; once it is collected, it stops receiving callbacks without any error.
            listeners.addObserver(new WeakReference((SuggestLiteBackgroundStubController)objectValue));
        }
    }

    /**
     * The stub controller keeps SuggestViewResultListenerEmpty's no-op prefetchSearch, so with
     * only that entry this call has no visible effect.
     */
    @Override
    public final void prefetchSearch(QueryArgs args, WebSearchSource source) {
        ObserverList<Reference> observerList = listeners;
        // The loop stops at the first cleared reference: that entry is removed and later entries
        // get no call for this event. With the constructor's single entry nothing is skipped,
        // because the list is empty after the removal.
        for (Reference ref : observerList) {
            // get() returns null once the referent is collected, and that null is the only signal
            // used to prune the list.
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.prefetchSearch(args, source);
            } else {
                observerList.removeObserver(ref);
                // Returning right after removeObserver means the iteration never goes on over a
                // list it has just changed.
                return;
            }
        }
    }

    /**
     * Reaches SuggestLiteBackgroundStubController.requestAssistant, which activates the activator
     * with APP_SHORTCUT_ALICE.
     */
    @Override
    public final void requestAssistant() {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.requestAssistant();
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    /**
     * Like every request method here except requestAssistant, this lands on an empty default in
     * the stub controller, so a list holding only that controller ignores it.
     */
    @Override
    public final void requestAssistantInSearchMode() {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.requestAssistantInSearchMode();
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    @Override
    public final void requestBarcodeScanner() {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.requestBarcodeScanner();
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    @Override
    public final void requestEmbeddedVoiceSearch(WebSearchSource source) {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.requestEmbeddedVoiceSearch(source);
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    @Override
    public final void requestImageSearch() {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.requestImageSearch();
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    @Override
    public final void requestIncognitoModeSwitch() {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.requestIncognitoModeSwitch();
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    @Override
    public final void requestModernVoiceSearch() {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.requestModernVoiceSearch();
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    /**
     * The four strings are passed on in the order received. Their names differ from those in
     * SuggestViewResultListenerEmpty, but only position is used.
     */
    @Override
    public final void requestOpenUrl(String url, String openingType, String numDaysAutoApply, String openingMode) {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.requestOpenUrl(url, openingType, numDaysAutoApply, openingMode);
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    @Override
    public final void requestPromoScenario() {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.requestPromoScenario();
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    /**
     * Forwarded with args and source untouched; this class never reads or changes query arguments.
     */
    @Override
    public final void requestSearch(QueryArgs args, WebSearchSource source) {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.requestSearch(args, source);
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    /**
     * source is passed through without any check.
     */
    @Override
    public final void requestVoiceSearch(WebSearchSource source) {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.requestVoiceSearch(source);
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    @Override
    public final void requestVoiceSearchFromDeeplink() {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.requestVoiceSearchFromDeeplink();
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    @Override
    public final void updateSearch(QueryArgs searchArgs) {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.updateSearch(searchArgs);
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    /**
     * For the stub controller, this shows its background only when the start state asks to open
     * straight into suggest lite.
     */
    @Override
    public final void onOpenSession() {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.onOpenSession();
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    /**
     * onCloseSession and onCancel both end with the stub hiding its background with View.GONE.
     */
    @Override
    public final void onCloseSession() {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.onCloseSession();
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }

    /**
     * Forwards the same way as onCloseSession; the stub treats the two calls identically.
     */
    @Override
    public final void onCancel() {
        ObserverList<Reference> observerList = listeners;
        for (Reference ref : observerList) {
            SuggestViewController$SuggestViewResultListener listener = (SuggestViewController$SuggestViewResultListener) ref.get();
            if (listener != null) {
                listener.onCancel();
            } else {
                observerList.removeObserver(ref);
                return;
            }
        }
    }
}
