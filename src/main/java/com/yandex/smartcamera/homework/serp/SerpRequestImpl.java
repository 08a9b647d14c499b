/*
 * Turns a group of OCR-detected blocks into a search-results URI for the homework camera. A group
 * holding exactly one non-blank formula block goes to "solver" mode, with a text query looked up
 * from the formula's subtype and the raw formula sent base64-encoded; any other group goes to
 * "homework" mode with its joined text. Both paths cut the query to 40 whitespace characters and
 * 400 characters, add the shared parameters from HomeworkSerpParams, and attach a base64 JSON
 * sc_context naming the math type.
 */
package com.yandex.smartcamera.homework.serp;

import android.content.Context;
import android.net.Uri;

import io.noties.markwon.LinkResolverDefApp;
import androidx.tracing.TraceApp;

import com.galraro.slab.SlabHooks;
import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcamera.textcore.serp.SerpRequest;
import com.yandex.smartcamera.textcore.text.ocr.BlocksGroup;
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject;
import com.yandex.yazeka.R;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;

public final class SerpRequestImpl implements SerpRequest {

    /**
     * Read-only map from upper-cased formula subtype names to string resource ids; a subtype with
     * no entry gets no phrase.
     */
    public static final Object FORMULA_TYPE_TO_QUERY_RES;

    public final Context context;

    /**
     * Its size and first element decide which query path buildUri takes.
     */
    public final BlocksGroup blocks;

    /**
     * Supplies the TLD for the base URL and is also handed to the shared parameter builder.
     */
    public final UserInfoProviderImpl userInfo;
    public final ApplicationInfoProviderImpl appInfoProvider;

    static {
        Pair[] pairArr = {new Pair("LINEAR_EQUATION", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_linear_equation)), new Pair("QUADRATIC_EQUATION", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_quadratic_equation)), new Pair("RATIONAL_EQUATION", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_rational_equation)), new Pair("LINEAR_INEQUALITY", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_linear_inequality)), new Pair("QUADRATIC_INEQUALITY", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_quadratic_inequality)), new Pair("RATIONAL_INEQUALITY", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_rational_inequality)), new Pair("LOGARITHMIC_EQUATION", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_logarithmic_equation)), new Pair("LOGARITHMIC_INEQUALITY", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_logarithmic_inequality)), new Pair("EXPONENTIAL_EQUATION", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_exponential_equation)), new Pair("EXPONENTIAL_INEQUALITY", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_exponential_inequality)), new Pair("TRIGONOMETRIC_EQUATION", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_trigonometric_equation)), new Pair("TRIGONOMETRIC_INEQUALITY", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_trigonometric_inequality)), new Pair("SYSTEM_OF_EQUATIONS", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_system_of_equations)), new Pair("SYSTEM_OF_INEQUALITIES", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_system_of_inequalities)), new Pair("ABSOLUTE_VALUE_EQUATION", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_absolute_value_equation)), new Pair("ABSOLUTE_VALUE_INEQUALITY", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_absolute_value_inequality)), new Pair("ORDINARY_FRACTIONS", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_ordinary_fractions)), new Pair("DECIMAL_FRACTIONS", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_decimal_fractions)), new Pair("ORDINARY_AND_DECIMAL_FRACTIONS", Integer.valueOf(R.string.smartcamera_homework_serp_request_formula_ordinary_and_decimal_fractions))};
        FORMULA_TYPE_TO_QUERY_RES = MapsKt.mapOf(pairArr);
    }

    public SerpRequestImpl(Context context, BlocksGroup blocksGroup, UserInfoProviderImpl userInfoProviderImpl, ApplicationInfoProviderImpl applicationInfoProvider) {
        this.context = context;
        this.blocks = blocksGroup;
        this.userInfo = userInfoProviderImpl;
        this.appInfoProvider = applicationInfoProvider;
    }

    @Override // com.yandex.smartcamera.textcore.serp.SerpRequest
    public final Uri buildUri(String url) {
        try {
            // The base URL gets the user's TLD substituted before it is parsed, so both paths
            // build on the same host.
            String replace = SlabHooks.replaceYandexTld(url, this.userInfo.getYandexTld());
            BlocksGroup blocksGroup = this.blocks;
            Context context = this.context;
            // The formula path needs all three conditions; a single formula block with blank text
            // falls through to the plain-text path.
            if (blocksGroup.getSize() == 1 && "formula".equals(blocksGroup.get().getType()) && !StringsKt.isBlank(blocksGroup.get().getText())) {
                BlocksGroup formulaBlocks = this.blocks;
                OcrDetectedObject ocrDetectedObject = formulaBlocks.get();
                String formulaText = ocrDetectedObject.getText();
                String subtype = ocrDetectedObject.getSubtype();
                // A missing subtype becomes "UNKNOWN", which has no map entry, so it ends with
                // resource id 0 and no phrase.
                String subtypeName = subtype == null ? "UNKNOWN" : subtype;
                // Locale.US keeps the upper-casing independent of the device locale, so keys such
                // as "linear_equation" still match.
                String upperCase = subtypeName.toUpperCase(Locale.US);
                Map map = (Map) FORMULA_TYPE_TO_QUERY_RES;
                Object obj = map.get(upperCase);
                if (obj == null) {
                    // 0 stands for "no resource"; Android never assigns 0 as a resource id, so the
                    // check below cannot skip a real string.
                    obj = 0;
                }
                int resId = ((Number) obj).intValue();
                String string = resId != 0 ? context.getResources().getString(resId) : "";
                String query = StringsKt.trim(!StringsKt.isBlank(string) ? string.concat(" ") : "" + formulaText).toString();
                int length = query.length();
                int spaceCount = 0;
                // Cut the query at the 40th whitespace.
                for (int index = 0; index < length; index++) {
                    // Every whitespace character counts, including newlines and repeated spaces:
                    // with single-spaced words, a query of 50 words is cut just before the 40th
                    // space, keeping 40 words, while "a  b" already uses two.
                    if (CharsKt.isWhitespace(query.charAt(index)) && ++spaceCount >= 40) {
                        query = query.substring(0, index);
                        break;
                    }
                }
                // The 400-character cap applies after the whitespace cut; trimming after take
                // drops a trailing space left by either cut, and newlines become spaces.
                String queryText = StringsKt.replace(StringsKt.trim(StringsKt.take(query, 400)).toString(), "\n", " ", false);
                // math_input carries the whole formula text, not the shortened query; math_type is
                // the upper-cased subtype even when it had no map entry.
                return HomeworkSerpParams.addCommonHomeworkSerpParameters(Uri.parse(replace).buildUpon().appendQueryParameter("text", queryText).appendQueryParameter("sc_mode", "solver").appendQueryParameter("math_input", TraceApp.toBase64(formulaText)), this.userInfo, this.appInfoProvider).appendQueryParameter("sc_context", TraceApp.toBase64(new JSONObject().put("math_type", upperCase).toString())).build();
            }
            // Builds the query from the text of all blocks, trimmed before the same 40-whitespace
            // and 400-character limits.
            String text = StringsKt.trim(blocksGroup.getText(new LinkResolverDefApp(9))).toString();
            int textLength = text.length();
            int textSpaceCount = 0;
            // Cut the query at the 40th whitespace.
            for (int index = 0; index < textLength; index++) {
                if (CharsKt.isWhitespace(text.charAt(index)) && ++textSpaceCount >= 40) {
                    text = text.substring(0, index);
                    break;
                }
            }
            String textQuery = StringsKt.replace(StringsKt.trim(StringsKt.take(text, 400)).toString(), "\n", " ", false);
            // This path always reports math_type "TEXT" and uses sc_mode "homework".
            return HomeworkSerpParams.addCommonHomeworkSerpParameters(Uri.parse(replace).buildUpon().appendQueryParameter("text", textQuery).appendQueryParameter("sc_mode", "homework"), this.userInfo, this.appInfoProvider).appendQueryParameter("sc_context", TraceApp.toBase64(new JSONObject().put("math_type", "TEXT").toString())).build();
        } catch (Throwable throwable) {
            // Every throwable, including JSONException from JSONObject.put, propagates unchanged;
            // the throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown as is,
        // without wrapping.
        throw (T) throwable;
    }
}
