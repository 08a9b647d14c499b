package ru.yandex.searchplugin.log;

public interface ClickLogger$ClickContext {
    /**
     * Implementations write their click data through the supplied writer.
     */
    void writeLog(ScarabClicksLogWriter scarabClicksLogWriter);
}
