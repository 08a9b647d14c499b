/*
 * Answers the page's request for custom EULA strings. The caller's requested keys are narrowed to
 * the supported set, or the full set is used when no keys are given. The chosen keys and this
 * performer go to a lambda that fills the JSON object result, which reaches its strings through
 * the slothEulaSupport field.
 */
package com.yandex.passport.internal.sloth.performers;

import com.evraro.cookies.concept.Either$Left;
import com.yandex.passport.internal.sloth.SlothEulaSupport;
import com.yandex.passport.internal.sloth.SlothEulaSupport$TextKey;
import com.yandex.passport.sloth.command.JsCommandResultKt;
import com.yandex.passport.sloth.command.JsExternalCommandPerformer;
import com.yandex.passport.sloth.command.data.GetCustomEulaStringsData;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.ui.SlothZeroPageLambda;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class GetCustomEulaStringsCommandPerformer implements JsExternalCommandPerformer {
    /**
     * Source of the EULA texts, read through this performer when the result object is built.
     */
    public final SlothEulaSupport slothEulaSupport;

    public GetCustomEulaStringsCommandPerformer(SlothEulaSupport slothEulaSupport) {
        this.slothEulaSupport = slothEulaSupport;
    }

    @Override // com.yandex.passport.sloth.command.JsExternalCommandPerformer
    public final Object performCommand(SlothParams slothParams, Object arg, Continuation runtimeInterpretContext) {
        GetCustomEulaStringsData getCustomEulaStringsData = (GetCustomEulaStringsData) arg;
        // Default when the caller names no keys: every supported key.
        Set allValues = SlothEulaSupport$TextKey.allValues;
        List list = getCustomEulaStringsData.keys;
        if (list != null) {
            // Unknown keys are dropped; for example requested [A, Z] with supported {A, B} gives
            // {A}. An empty list gives an empty set, unlike null.
            allValues = CollectionsKt.intersect((Iterable) list, (Iterable) allValues);
        }
        return new Either$Left(JsCommandResultKt.JSONObjectResult(new SlothZeroPageLambda(3, allValues, this)));
    }
}
