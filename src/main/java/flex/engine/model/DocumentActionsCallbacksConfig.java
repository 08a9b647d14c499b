/*
 * Immutable pair of flags saying whether the onFinish and onAwake callbacks are switched on, with
 * two shared presets and equality, hashing and text based only on those two flags.
 */
package flex.engine.model;

public final class DocumentActionsCallbacksConfig {
    public final boolean onFinishEnabled;
    public final boolean onAwakeEnabled;

    public static final DocumentActionsCallbacksConfig ALL_ENABLED = new DocumentActionsCallbacksConfig(true, true);
    public static final DocumentActionsCallbacksConfig ALL_DISABLED = new DocumentActionsCallbacksConfig(false, false);

    public DocumentActionsCallbacksConfig(boolean onFinishEnabled, boolean onAwakeEnabled) {
        this.onFinishEnabled = onFinishEnabled;
        this.onAwakeEnabled = onAwakeEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        // Identical references return true at once; otherwise the result is true only for another
        // instance of this class whose two flags both match, and null fails the instanceof check
        // and gives false.
        if (this != o) {
            if (o instanceof DocumentActionsCallbacksConfig) {
                DocumentActionsCallbacksConfig config = (DocumentActionsCallbacksConfig) o;
                if (onFinishEnabled == config.onFinishEnabled && onAwakeEnabled == config.onAwakeEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the flags as 31 * hash(onFinish) + hash(onAwake), so any two configs that are
        // equal under equals also hash equally.
        int result = Boolean.hashCode(onFinishEnabled) * 31;
        return Boolean.hashCode(onAwakeEnabled) + result;
    }

    @Override
    public final String toString() {
        return "DocumentActionsCallbacksConfig(onFinishEnabled=" + onFinishEnabled
                + ", onAwakeEnabled=" + onAwakeEnabled + ")";
    }
}
