/*
 * Marker interface: an IdleTaskScheduler that adds no members of its own.
 */
package ru.yandex.searchplugin.idle;

public interface MordaAwareIdleTaskScheduler extends IdleTaskScheduler {
}
