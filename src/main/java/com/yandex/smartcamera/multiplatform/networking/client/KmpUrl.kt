package com.yandex.smartcamera.multiplatform.networking.client

/** A request URL: the base, then the path segments appended to it, then the query parameters. */
public class KmpUrl(
    public val base: String,
    public val queryParams: Map<String, String>,
    public val pathSegments: List<String>,
)
