/*
 * Groups a client's view-node hints, input types, node ids and package name as one value.
 */
package com.yandex.browser.autofill.service.logging

class ViewNodeDataReporter {
	data class ClientReportingMetadata(
		val hints: Collection<String>,
		val inputTypes: Collection<String>,
		val nodeIds: Collection<String>,
		val packageName: String,
	)
}
