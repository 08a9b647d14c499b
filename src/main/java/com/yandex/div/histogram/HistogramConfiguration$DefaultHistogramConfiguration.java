package com.yandex.div.histogram;

/** The base a host app extends to give its own histogram configuration. */
public abstract class HistogramConfiguration$DefaultHistogramConfiguration implements HistogramConfiguration {
}
