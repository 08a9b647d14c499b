package com.yandex.suggest.composite.online

/**
 * Фабрика API поставщика подсказок через Интернет
 */
class SsdkOnlineRemoteApiFactory(
        val maxRequestLength: Int) {


}
