/*
 * Empty marker interface implemented by the ClearData, LoadData and ReloadData events.
 */
package com.yandex.pay.base.data.middleware.event;

public interface MiddlewareEvent {}
