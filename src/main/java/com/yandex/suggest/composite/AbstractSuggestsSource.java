/*
 * Base for suggest sources in which adding, deleting and deleting all suggests do nothing, so
 * subclasses override only what they support. checkAndDeleteSuggest calls deleteSuggest only when
 * canDeleteSuggest agrees, and the base canDeleteSuggest accepts every suggest. Helpers collect
 * errors into a list, build an empty result that carries those errors, or rethrow them as one
 * SuggestsSourceException labelled with getType().
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.model.IntentSuggest;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSuggestsSource implements SuggestsSource {

    @Override
    public void addSuggest(IntentSuggest suggest) throws SuggestsSourceException {

    }

    public boolean canDeleteSuggest(IntentSuggest suggest) {
        return true;
    }

    @Override
    public void checkAndDeleteSuggest(IntentSuggest suggest) throws SuggestsSourceException {
        // Subclasses that override canDeleteSuggest decide here; when it returns false the call
        // does nothing.
        if (canDeleteSuggest(suggest)) {
            deleteSuggest(suggest);
        }
    }

    @Override
    public void deleteAllSuggests() throws SuggestsSourceException {

    }

    @Override
    public void deleteSuggest(IntentSuggest suggest) throws SuggestsSourceException {

    }

    /**
     * The list is created only on the first error, so callers can pass null until something fails.
     * The caller must keep the returned list, because it may be a new one.
     */
    public static List appendCauseExceptions(List out, Exception ex) {
        if (out == null) {
            final int bufferSize = 1;
            out = new ArrayList(bufferSize);
        }
        out.add(ex);
        return out;
    }

    /**
     * The container holds no suggests but carries this source's type; causeExceptions may be null.
     */
    public final SuggestsSourceResult makeEmptyResult(List causeExceptions) {
        final SuggestsContainer.Builder builder = new SuggestsContainer.Builder(getType());
        final SuggestsContainer emptySuggests = builder.build();

        return new SuggestsSourceResult(emptySuggests, causeExceptions);
    }

    /**
     * When no exceptions are passed, the method returns without throwing. A single
     * SuggestsSourceException is rethrown as it is, so it is not wrapped twice. Any other single
     * exception is wrapped. Two or more go to the several-causes constructor.
     */
    public final void throwSourceMethodException(String method, Exception... causeExceptions) throws SuggestsSourceException {
        if (causeExceptions.length == 1) {
            final Exception rootCause = causeExceptions[0];
            if (rootCause instanceof SuggestsSourceException) {
                throw (SuggestsSourceException) rootCause;
            }
            throw new SuggestsSourceException(getType(), method, rootCause);
        } else if (causeExceptions.length > 1) {
            throw new SuggestsSourceException(getType(), method, causeExceptions);
        }
    }
}
