/*
 * JasonSourceSerializer subclass that answers each createSource call with a new StringEvaluator
 * over the given key and code, exposed as INSTANCE.
 */
package jason.statham.script.kotlinx;

import jason.statham.JasonCode;
import jason.statham.JasonSource;
import jason.statham.StringEvaluator;

public final class StringEvaluatorSerializer extends JasonSourceSerializer {
    public static final StringEvaluatorSerializer INSTANCE = new StringEvaluatorSerializer();

    @Override
    public final JasonSource createSource(String key, JasonCode code) {
        return new StringEvaluator(key, code);
    }
}
