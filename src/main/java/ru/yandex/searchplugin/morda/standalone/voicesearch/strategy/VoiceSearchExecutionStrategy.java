/*
 * Declares a strategy that runs voice search through a single execute() call that takes no
 * arguments.
 */
package ru.yandex.searchplugin.morda.standalone.voicesearch.strategy;

public interface VoiceSearchExecutionStrategy {
    void execute();
}
