// Stand-in for the VK push SDK: a value that a file data store writes as JSON.
package com.vk.push.core.filedatastore

import org.json.JSONObject

interface JsonSerializer {
    fun toJson(): JSONObject
}
