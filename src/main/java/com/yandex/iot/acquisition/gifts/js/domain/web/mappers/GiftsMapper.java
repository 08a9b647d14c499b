/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.iot.acquisition.gifts.js.domain.web.mappers;

public final class GiftsMapper {}
