package com.yandex.smartcamera.search

/**
 * Pages of the image search results. [tabId] is the id the results page reports for its current
 * tab; [cgi] is the value asked for in the cbir_page request parameter.
 */
enum class CbirPage(val tabId: String, val cgi: String) {
    SearchByImage("search_by_image", "search_by_image"),
    Products("products", "products"),
    Similar("similar", "similar"),
    Sites("sites", "sites"),
    Neuro("neuro", "neuro"),
    Instruct("instruct", "instruct"),
}
