package ru.yandex.video.player;

/**
 * Both calls take the player whose lifecycle drives this control.
 */
public interface DependentLifecycleLoadControl {

    /**
     * @param player - this load control should be started with player's lifecycle
     */
    void start(YandexPlayer player);

    /**
     * @param player - this load control should be released with player's lifecycle
     */
    void release(YandexPlayer player);

}
