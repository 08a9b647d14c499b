/*
 * Returns the saved experiments as a JSON object. The object is filled by a writer given this
 * performer, whose savedExperimentsProvider field holds the data source; the command argument and
 * params are ignored.
 */
package com.yandex.passport.internal.sloth.performers;

import com.evraro.cookies.concept.Either$Left;
import com.yandex.passport.sloth.command.JsCommandResultKt;
import com.yandex.passport.sloth.command.JsExternalCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.coroutines.Continuation;

public final class RequestSavedExperimentsCommandPerformer implements JsExternalCommandPerformer {
    /**
     * Data source for the experiments; reached through this performer by the writer built in
     * performCommand.
     */
    public final RequestSavedExperimentsCommandPerformer$SavedExperimentsProvider savedExperimentsProvider;

    public RequestSavedExperimentsCommandPerformer(RequestSavedExperimentsCommandPerformer$SavedExperimentsProvider savedExperimentsProvider) {
        this.savedExperimentsProvider = savedExperimentsProvider;
    }

    @Override // com.yandex.passport.sloth.command.JsExternalCommandPerformer
    public final Object performCommand(SlothParams slothParams, Object arg, Continuation runtimeInterpretContext) {
        // Each call creates a new writer, so the result reflects the provider at the time the JSON
        // object is built.
        return new Either$Left(JsCommandResultKt.JSONObjectResult(new RequestSavedExperimentsCommandPerformer$SavedExperimentsWriter(this)));
    }
}
