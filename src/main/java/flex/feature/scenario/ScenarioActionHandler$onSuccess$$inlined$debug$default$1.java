/*
 * A stateless Function0 singleton whose invoke returns MapsKt.emptyMap(), a read-only empty map,
 * on every call.
 */
package flex.feature.scenario;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ScenarioActionHandler$onSuccess$$inlined$debug$default$1 implements Function0 {
    public static final ScenarioActionHandler$onSuccess$$inlined$debug$default$1 INSTANCE = new ScenarioActionHandler$onSuccess$$inlined$debug$default$1();

    @Override
    public final Object invoke() {
        return MapsKt.emptyMap();
    }
}
