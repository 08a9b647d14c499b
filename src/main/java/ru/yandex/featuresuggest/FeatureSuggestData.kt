package ru.yandex.featuresuggest

/**
 * One feature suggestion shown for a query.
 */
interface FeatureSuggestData
