/*
 * Holds a parsed usage-examples response: a list of items plus a flat list of examples. Each item
 * is a source text with an optional translation and its own examples. Every nested class defines
 * equality on one key field only: Item and Translation by their Text, Text by its string, Example
 * by id and Ref by type. As a result, objects that differ in other fields still compare equal and
 * hash alike.
 */
package ru.yandex.mt.word_examples

/**
 * The generated equals compares items and examples element by element through the nested key-only
 * equals. The overridden hashCode stays consistent with that equality.
 */
data class WordExamplesResult(
    @JvmField val items: ArrayList<Item>,
    @JvmField val examples: List<Example> = emptyList()
) {
    // Trailing factor 961 (31 * 31) follows the items and examples hash
    override fun hashCode(): Int {
        return (items.hashCode() * 31 + examples.hashCode()) * 961
    }

    class Item(@JvmField val text: Text) {

        /**
         * translation and examples start as null and are filled after construction. Neither takes
         * part in equality.
         */
        @JvmField var translation: Translation? = null

        @JvmField var examples: ArrayList<Example>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }
    }

    class Text {
        @JvmField var text: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Text) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            // A null string hashes to 0, and two Texts with null strings are equal.
            return text?.hashCode() ?: 0
        }

    }

    data class Translation(@JvmField val text: Text) {

        /**
         * hide is ignored by equals and hashCode, so a hidden and a shown translation of the same
         * text compare equal.
         */
        @JvmField var hide: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Translation) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }
    }

    data class Example (
        @JvmField var id: String? = null,
        @JvmField var src: String? = null,
        @JvmField var dst: String? = null,
        @JvmField var ref: Ref? = null,
        @JvmField var tabIndex: Int = 0
    ) {
        /**
         * Only id counts. Two examples with the same id but different src or dst are equal, and a
         * set keeps just one of them. Two examples with null ids are also equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Example) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id?.hashCode() ?: 0
        }
    }

    data class Ref (
        @JvmField var type:String? = null,
        @JvmField var title:String? = null,
        @JvmField var origTitle: String? = null,
        @JvmField var director:String? = null,
        @JvmField var translator:String? = null,
        @JvmField var url:String? = null,
        @JvmField var author: String? = null,
        @JvmField var year: Int = 0
    ){
        /**
         * Only type is compared, so two references of the same type with different titles or years
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ref) return false

            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            return type?.hashCode() ?: 0
        }

    }
}
