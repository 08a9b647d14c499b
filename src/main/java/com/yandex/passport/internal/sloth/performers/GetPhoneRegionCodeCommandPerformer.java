/*
 * Returns the phone region code and the mobile country code in one map result. The prefix comes
 * from MccUtil and the mcc from the current resource configuration, with both values sent as
 * strings.
 */
package com.yandex.passport.internal.sloth.performers;

import android.content.Context;

import com.evraro.cookies.concept.Either$Left;
import com.yandex.passport.internal.util.MccUtil;
import com.yandex.passport.sloth.command.JsCommandResultKt;
import com.yandex.passport.sloth.command.JsExternalCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetPhoneRegionCodeCommandPerformer implements JsExternalCommandPerformer {
    public final Context context;

    public GetPhoneRegionCodeCommandPerformer(Context context) {
        this.context = context;
    }

    @Override // com.yandex.passport.sloth.command.JsExternalCommandPerformer
    public final Object performCommand(SlothParams slothParams, Object arg, Continuation runtimeInterpretContext)
            throws JSONException {
        Context context = this.context;
        String countryPhonePrefix = MccUtil.getCountryPhonePrefix(context);
        if (countryPhonePrefix == null) {
            // A missing prefix becomes an empty string so the map always holds the phoneRegionCode
            // key.
            countryPhonePrefix = "";
        }
        // Configuration.mcc is 0 when undefined, so the page may receive "0"; numberToString turns
        // the int into its decimal text.
        return new Either$Left(JsCommandResultKt.MapResult(new Pair("phoneRegionCode", countryPhonePrefix), new Pair("mcc", JSONObject.numberToString(Integer.valueOf(context.getResources().getConfiguration().mcc)))));
    }
}
