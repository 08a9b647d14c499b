/*
 * Plugs Float64Evaluator into JasonSourceSerializer: each createSource call wraps the given key
 * and code in a new evaluator, reached through the singleton INSTANCE.
 */
package jason.statham.script.kotlinx;

import jason.statham.Float64Evaluator;
import jason.statham.JasonCode;
import jason.statham.JasonSource;

public final class Float64EvaluatorSerializer extends JasonSourceSerializer {
    public static final Float64EvaluatorSerializer INSTANCE = new Float64EvaluatorSerializer();

    @Override
    public final JasonSource createSource(String key, JasonCode code) {
        return new Float64Evaluator(key, code);
    }
}
