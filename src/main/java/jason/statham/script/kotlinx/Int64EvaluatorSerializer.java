/*
 * JasonSourceSerializer variant whose createSource returns a new Int64Evaluator holding the given
 * key and code; callers share the one INSTANCE.
 */
package jason.statham.script.kotlinx;

import jason.statham.Int64Evaluator;
import jason.statham.JasonCode;
import jason.statham.JasonSource;

public final class Int64EvaluatorSerializer extends JasonSourceSerializer {
    public static final Int64EvaluatorSerializer INSTANCE = new Int64EvaluatorSerializer();

    @Override
    public final JasonSource createSource(String key, JasonCode code) {
        return new Int64Evaluator(key, code);
    }
}
