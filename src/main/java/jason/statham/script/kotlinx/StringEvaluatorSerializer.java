package jason.statham.script.kotlinx;

import jason.statham.JasonCode;
import jason.statham.JasonSource;
import jason.statham.StringEvaluator;

import kotlinx.serialization.internal.KeyValueSerializer;

/**
 * Shared serializer that turns a key and code pair into a StringEvaluator source.
 */
public final class StringEvaluatorSerializer extends KeyValueSerializer {
    public static final StringEvaluatorSerializer INSTANCE = new StringEvaluatorSerializer();

    @Override
    public final JasonSource createSource(String key, JasonCode code) {
        return new StringEvaluator(key, code);
    }
}
