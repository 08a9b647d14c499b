package jason.statham.script.kotlinx;

import jason.statham.BooleanEvaluator;
import jason.statham.JasonCode;
import jason.statham.JasonSource;

import kotlinx.serialization.internal.KeyValueSerializer;

/**
 * Shared serializer that turns a key and code pair into a BooleanEvaluator source.
 */
public final class BooleanEvaluatorSerializer extends KeyValueSerializer {
    public static final BooleanEvaluatorSerializer INSTANCE = new BooleanEvaluatorSerializer();

    @Override
    public final JasonSource createSource(String key, JasonCode code) {
        return new BooleanEvaluator(key, code);
    }
}
