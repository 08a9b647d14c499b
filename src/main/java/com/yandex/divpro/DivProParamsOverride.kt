package com.yandex.divpro

/**
 * Overrides of [DivProParams] for one DivPro instance. DivPro makes one per instance and hands it to
 * the request builder; no override is set by the callers yet.
 */
class DivProParamsOverride
