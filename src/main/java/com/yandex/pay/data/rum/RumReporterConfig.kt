/*
 * Holds the settings for a RUM reporter as a value type, with equality, hashing and a readable
 * form written out by hand over all seven properties.
 */
package com.yandex.pay.data.rum

@Suppress("DataClassContainsFunctions")
data class RumReporterConfig(
    val environment: Int,
    val path: String,
    val project: String,
    val page: String,
    val service: String,
    val rumId: String,
    val uid: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RumReporterConfig) return false

        // Compares every property, so two configs are equal only when all seven match, with a null
        // uid equal only to another null uid.
        return (path == other.path) &&
            (project == other.project) &&
            (page == other.page) &&
            (service == other.service) &&
            (rumId == other.rumId) &&
            (environment == other.environment) &&
            (uid == other.uid)
    }

    override fun hashCode(): Int {
        // Folds in the same seven properties that equals compares, each step multiplying by 31, so
        // equal configs always hash alike; environment adds its raw Int.
        var result = path.hashCode()
        result = 31 * result + project.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + service.hashCode()
        result = 31 * result + rumId.hashCode()
        result = 31 * result + environment
        // A null uid contributes 0, the same as a uid whose hashCode is 0.
        result = 31 * result + (uid?.hashCode() ?: 0)
        return result
    }

    // environment: 1 is production, 2 is development
    override fun toString(): String =
        "RumReporterConfig(path=$path, project=$project, page=$page, " +
            "service=$service, rumId=$rumId, " +
            "environment=${when (environment) {
                1 -> "PRODUCTION"
                2 -> "DEVELOPMENT"
                else -> "null"
            }}, uid=$uid)"
}
