package com.yandex.quark.oknyx

import android.graphics.Path
import com.yandex.quark.oknyx.`PathParser$PathDataNode` as PathDataNode

/*
 * Path data parsing and node copying for the path artists: moved unchanged out of the merged
 * com.yandex.util.Icons facade, which can't join the build.
 */

/**
 * Pads with zeros when newLength exceeds the source size and truncates when it is smaller. A
 * negative newLength throws IllegalArgumentException.
 */
fun copyOfRange(newLength: Int, source: FloatArray): FloatArray {
    if (newLength >= 0) {
        val sourceLength = source.size
        if (sourceLength < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        val array = FloatArray(newLength)
        System.arraycopy(source, 0, array, 0, Math.min(newLength, sourceLength))
        return array
    }
    throw IllegalArgumentException()
}

fun createNodesFromPathData(pathData: String?): Array<PathDataNode>? {
    if (pathData == null) {
        return null
    }
    val nodeList = ArrayList<PathDataNode>()
    var start = 0
    // The first character is taken as a command letter. The search for the next letter starts
    // after it.
    var end = 1
    while (end < pathData.length) {
        // Advance to the next command letter; 'e'/'E' belong to exponents
        while (end < pathData.length) {
            val c = pathData[end]
            // Char minus Char yields Int, so a product ≤ 0 means c lies between 'A' and 'Z' (or
            // between 'a' and 'z') inclusive.
            if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        // Surrounding whitespace and control characters (≤ ' ') are trimmed. Commands that are
        // only whitespace are skipped.
        val command = pathData.substring(start, end).trim { it <= ' ' }
        if (command.isNotEmpty()) {
            val params: FloatArray
            if (command[0] != 'z' && command[0] != 'Z') {
                try {
                    // Every number uses at least one character, so command.length bounds the
                    // count. copyOfRange trims the unused tail.
                    val results = FloatArray(command.length)
                    val count = command.length
                    var resultCount = 0
                    var startPosition = 1
                    while (startPosition < count) {
                        var isPrevExponential = false
                        var foundDot = false
                        var foundSeparator = false
                        var endWithNegOrDot = false
                        var currentIndex = startPosition
                        while (currentIndex < command.length) {
                            val currentChar = command[currentIndex]
                            var isCurrentExponential = false
                            when (currentChar) {
                                ' ', ',' -> foundSeparator = true
                                '-' -> if (currentIndex != startPosition && !isPrevExponential) {
                                    foundSeparator = true
                                    endWithNegOrDot = true
                                }
                                '.' -> if (!foundDot) {
                                    foundDot = true
                                } else {
                                    // A second dot starts a new number: "0.5.5" parses as 0.5 and
                                    // .5.
                                    foundSeparator = true
                                    endWithNegOrDot = true
                                }
                                'E', 'e' -> isCurrentExponential = true
                            }
                            isPrevExponential = isCurrentExponential
                            if (foundSeparator) {
                                break
                            }
                            currentIndex++
                        }
                        if (startPosition < currentIndex) {
                            results[resultCount] = command.substring(startPosition, currentIndex).toFloat()
                            resultCount++
                        }
                        // After a '-' or a second '.', the next token begins on that character.
                        // After a space or comma, the separator is skipped.
                        startPosition = if (endWithNegOrDot) currentIndex else currentIndex + 1
                    }
                    params = copyOfRange(resultCount, results)
                } catch (e: NumberFormatException) {
                    // Parse errors carry the offending command text.
                    throw RuntimeException("error in parsing \"$command\"", e)
                }
            } else {
                params = FloatArray(0)
            }
            val node = PathDataNode()
            node.mType = command[0]
            node.mParams = params
            nodeList.add(node)
        }
        start = end
        end++
    }
    // A command letter that is the last character, as in a trailing "Z" or a lone "Z", is never
    // reached by the loop and is added here with no parameters.
    if (end - start == 1 && start < pathData.length) {
        val node = PathDataNode()
        node.mType = pathData[start]
        node.mParams = FloatArray(0)
        nodeList.add(node)
    }
    return nodeList.toTypedArray()
}

fun createPathFromPathData(pathData: String?): Path? {
    val path = Path()
    // Errors from splitting into nodes propagate unwrapped. Only errors from nodesToPath are
    // rewrapped with the full path data.
    val nodes = createNodesFromPathData(pathData)
    if (nodes != null) {
        try {
            PathDataNode.nodesToPath(nodes, path)
            return path
        } catch (e: RuntimeException) {
            throw RuntimeException("Error in parsing $pathData", e)
        }
    }
    return null
}

fun canMorph(nodesFrom: Array<PathDataNode>?, nodesTo: Array<PathDataNode>?): Boolean {
    // Two paths morph when they hold the same commands with the same parameter counts.
    if (nodesFrom == null || nodesTo == null || nodesFrom.size != nodesTo.size) return false
    for (i in nodesFrom.indices) {
        if (nodesFrom[i].mType != nodesTo[i].mType || nodesFrom[i].mParams.size != nodesTo[i].mParams.size) {
            return false
        }
    }
    return true
}

fun deepCopyNodes(source: Array<PathDataNode>?): Array<PathDataNode>? {
    if (source == null) return null
    return Array(source.size) { index ->
        PathDataNode().apply {
            mType = source[index].mType
            mParams = source[index].mParams.copyOf()
        }
    }
}

fun smartCopyNodes(
    from: Array<PathDataNode>?,
    to: Array<PathDataNode>?
): Array<PathDataNode>? {
    // Identical arrays, including both null, are returned as they are. Otherwise a null argument
    // throws.
    if (from === to) return from
    if (from!!.size == to!!.size) {
        var i = 0
        while (true) {
            if (i >= from.size) {
                return to
            }
            val nodeFrom = from[i]
            val fromParams = nodeFrom.mParams
            val nodeTo = to[i]
            val toParams = nodeTo.mParams
            // When a params size differs partway through, the nodes of `to` before it have already
            // been overwritten.
            if (fromParams.size != toParams.size) {
                break
            }
            nodeTo.mType = nodeFrom.mType
            // When every node matches in shape, `to` is updated in place and returned, with no
            // allocation.
            System.arraycopy(fromParams, 0, toParams, 0, fromParams.size)
            i++
        }
    }
    // Shapes differ: fall back to a deep copy of the source nodes
    return Array(from.size) { index ->
        val nodeFrom = from[index]
        PathDataNode().apply {
            mType = nodeFrom.mType
            mParams = copyOfRange(nodeFrom.mParams.size, nodeFrom.mParams)
        }
    }
}
