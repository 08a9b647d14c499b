/*
 * Reducer for the async zip mixer in ZeroFillerSuggestsSource. It merges the problem lists of the
 * primary and filler results, then delegates the merge of suggests to that source's makeResult.
 * The primaryResultMatch flag plays no part in the outcome.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.composite.zip.AsyncZipMixerSource;

import java.util.ArrayList;
import java.util.List;

public final class ZeroFillerSuggestsSource$$ExternalSyntheticLambda0 implements AsyncZipMixerSource.Reducer {
    public final ZeroFillerSuggestsSource f$0;

    public ZeroFillerSuggestsSource$$ExternalSyntheticLambda0(ZeroFillerSuggestsSource zeroFillerSuggestsSource) {
        this.f$0 = zeroFillerSuggestsSource;
    }

    /**
     * Both results are dereferenced, so neither may be null.
     */
    @Override
    public final SuggestsSourceResult reduce(SuggestsSourceResult primaryResult, SuggestsSourceResult fillerResult, boolean primaryResultMatch) {
        // merge source problems of both results
        ArrayList sourcesProblems = new ArrayList();
        List<Exception> primaryProblems = primaryResult.mSourcesProblemList;
        if (primaryProblems != null) {
            sourcesProblems.addAll(primaryProblems);
        }
        List<Exception> fillerProblems = fillerResult.mSourcesProblemList;
        if (fillerProblems != null) {
            sourcesProblems.addAll(fillerProblems);
        }
        // An empty merged list becomes null, so makeResult treats the result as having no errors.
        if (sourcesProblems.isEmpty()) {
            sourcesProblems = null;
        }
        return this.f$0.makeResult(primaryResult, fillerResult, sourcesProblems);
    }
}
