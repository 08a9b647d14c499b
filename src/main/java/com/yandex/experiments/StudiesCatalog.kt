package com.yandex.experiments

/**
 * The active studies catalog that ExperimentsManager builds: study name to the selected group's
 * StudyInfo. Role class for the merged com.yandex.div.DivSizeTrait kind 7, whose members moved here.
 */
class StudiesCatalog(@JvmField val type: String, @JvmField val value: java.util.HashMap<String, StudyInfo>) {

    fun getExperimentValues(): java.util.HashMap<String, String> {
        val experimentsDataFromSet = value
        val result: java.util.HashMap<String, String> =
            HashMap<String, String>(experimentsDataFromSet.size)
        for ((name, newExperimentData) in experimentsDataFromSet) {
            result.put(name, newExperimentData.groupName)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun createReady(type: String, values: java.util.HashMap<String, StudyInfo>): StudiesCatalog {
            return StudiesCatalog(type, values)
        }

        @JvmStatic
        fun getStudiesFromCommandLine(
            commandLineType: Int?,
            commandLineValues: String
        ): java.util.HashMap<String, StudyInfo> {
            val studiesRawData: Array<String> =
                commandLineValues.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val extractedData: java.util.HashMap<String, StudyInfo> =
                HashMap<String, StudyInfo>(studiesRawData.size)
            var i = 0
            while (i < studiesRawData.size - 1) {
                val name = studiesRawData.get(i)
                val studyDescription = studiesRawData.get(i + 1).split("\\?".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val group = studyDescription.get(0)
                val groupParameters = HashMap<String, String>()
                if (studyDescription.size > 1) {
                    for (parameterEntry: String in studyDescription.get(1).split("&".toRegex())
                        .dropLastWhile { it.isEmpty() }) {
                        val parameter = parameterEntry.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        groupParameters.put(parameter[0], parameter[1])
                    }
                }
                extractedData.put(
                    name, StudyInfo(
                        commandLineType ?: -1, group,
                        Study.DEFAULT_LOGGING_METHOD, groupParameters
                    )
                )
                i += 2
            }
            return extractedData
        }
    }
}
