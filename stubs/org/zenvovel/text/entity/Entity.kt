// Stand-in for the e-book engine's tappable things on a page (words, links, videos).
package org.zenvovel.text.entity

abstract class Entity {
    /** Where on the screen an entity was tapped. */
    class Location
}

/** A word of the text. */
class WordEntity : Entity()

/** A video in the text. */
class VideoEntity : Entity()

/** A link in the text. */
class HyperlinkEntity(@JvmField val hyperlink: Hyperlink) : Entity()

/** A link's kind ([type]) and its target ([id]: a footnote id or a URL). */
class Hyperlink(@JvmField val type: Byte, @JvmField val id: String)
