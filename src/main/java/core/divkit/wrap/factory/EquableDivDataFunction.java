/*
 * Wraps one DivKit parse of a JSON object as a deferred call; invoke runs the parse chosen by kind
 * against the stored environment.
 */
package core.divkit.wrap.factory;

import com.yandex.div.data.DivParsingEnvironment;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div2.DivBlurJsonParser;
import com.yandex.div2.DivData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class EquableDivDataFunction implements Function0<Object> {
    public final int kind;
    public final DivParsingEnvironment environment;
    public final JSONObject object;

    public EquableDivDataFunction(DivParsingEnvironment environment, JSONObject object, int kind) {
        this.kind = kind;
        this.environment = environment;
        this.object = object;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 3 call fromJson_2, 2 calls fromJson, and 1 or any other value parses
        // templates.
        switch (kind) {
            case 0: {
                // Touches DivData so that its static defaults are initialized before parsing.
                Expression.ConstantExpression expression = DivData.TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE;
                return DivBlurJsonParser.fromJson_2(environment, object);
            }
            case 1:
                // The result of parseTemplates is discarded and Unit returned, so callers get no
                // parsed value for these kinds.
                environment.parseTemplates(object);
                return Unit.INSTANCE;
            case 2:
                return DivBlurJsonParser.fromJson(environment, object);
            case 3: {
                // Repeats case 0, including the DivData default read before parsing.
                Expression.ConstantExpression expression = DivData.TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE;
                return DivBlurJsonParser.fromJson_2(environment, object);
            }
            default:
                environment.parseTemplates(object);
                return Unit.INSTANCE;
        }
    }
}
