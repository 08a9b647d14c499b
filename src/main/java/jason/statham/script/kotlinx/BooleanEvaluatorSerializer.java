/*
 * Specializes JasonSourceSerializer so each createSource call builds a fresh BooleanEvaluator from
 * the given key and code; use the shared INSTANCE.
 */
package jason.statham.script.kotlinx;

import jason.statham.BooleanEvaluator;
import jason.statham.JasonCode;
import jason.statham.JasonSource;

public final class BooleanEvaluatorSerializer extends JasonSourceSerializer {
    public static final BooleanEvaluatorSerializer INSTANCE = new BooleanEvaluatorSerializer();

    @Override
    public final JasonSource createSource(String key, JasonCode code) {
        return new BooleanEvaluator(key, code);
    }
}
