// Stand-in for the AppMetrica analytics SDK: the reporter for plugin errors.
package io.appmetrica.analytics.plugins;

public interface IPluginReporter {
    void reportError(String eventName, String message, PluginErrorDetails details);

    void reportError(PluginErrorDetails details, String message);

    void reportUnhandledException(PluginErrorDetails details);
}
