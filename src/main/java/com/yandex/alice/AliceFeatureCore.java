package com.yandex.alice;

/**
 * The object that components are built with and hand on (ImmediateActionScheduler, the intent
 * handler, the profile login flow). Those readers only create and pass it and read none of its
 * members; the callback, file-provider and home-response roles that other files read under this
 * name are other classes and get no members here.
 */
public class AliceFeatureCore {
}
