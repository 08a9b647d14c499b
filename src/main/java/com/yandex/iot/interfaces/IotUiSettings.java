package com.yandex.iot.interfaces;

/**
 * Модель описывает настройки для UI-инфраструктуры.
 */
public interface IotUiSettings {
}
