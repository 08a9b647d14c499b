// Stand-in for the AppMetrica analytics SDK: details of a plugin's error.
package io.appmetrica.analytics.plugins;

public final class PluginErrorDetails {
}
