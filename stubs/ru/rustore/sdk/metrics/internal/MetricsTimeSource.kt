// Stand-in for the app store metrics SDK's clock objects (the merged LocalTime$1 kinds 10 and 11): the stand-in reads no time from them.
package ru.rustore.sdk.metrics.internal

class MetricsTimeSource
