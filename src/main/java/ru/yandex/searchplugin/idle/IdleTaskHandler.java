package ru.yandex.searchplugin.idle;

/**
 * The search app's idle task state (merged FlavorConfig in this role), named by its readers: host
 * is the MessageQueue, iotBaseUrl the idle tasks, quasarCloudUrl the urgent tasks, captiveUrl the
 * queue's IdleTaskHandler$NextIdleHandler, and quasarUrl and deepLinkScheme the critical sections.
 */
public final class IdleTaskHandler {
    public Object host;
    public Object iotBaseUrl;
    public Object captiveUrl;
    public Object quasarUrl;
    public Object quasarCloudUrl;
    public Object deepLinkScheme;

    public IdleTaskHandler(int kind) {
    }
}
