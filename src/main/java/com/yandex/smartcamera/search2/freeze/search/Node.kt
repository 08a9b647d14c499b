/*
 * Selection case holding one DetectedObject; equality delegates to that object.
 */
package com.yandex.smartcamera.search2.freeze.search

import com.yandex.smartcamera.search.detection.DetectedObject

data class Node(val selectedNode: DetectedObject) : Selection
