// Stand-in for the app store metrics SDK's event mapper (analytics service): ProviderLambda only creates it.
package ru.rustore.sdk.appupdate

class MetricsEventMapper
