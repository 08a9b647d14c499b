package ru.yandex.mt.word_examples

data class WordExamplesData (
    @JvmField val ui: String,
    @JvmField val src: String,
    @JvmField val sourceLang:String,
    @JvmField val targetLang:String
) {
    // The constant values 1031, false, true and 224 follow the four fields in the hash
    override fun hashCode(): Int {
        // The appended constants are the same for every instance, so equal objects still hash
        // alike. 1031 and 224 are also the flags and options values sent by
        // WordExamplesOnlineTask.
        var result = ui.hashCode()
        result = 31 * result + src.hashCode()
        result = 31 * result + sourceLang.hashCode()
        result = 31 * result + targetLang.hashCode()
        result = 31 * result + 1031
        result = 31 * result + false.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + 224
        return result
    }
}
