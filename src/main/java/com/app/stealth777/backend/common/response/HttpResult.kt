package com.app.stealth777.backend.common.response

/**
 * The envelope of every backend answer: status false is a handled error whose message is shown;
 * data holds the payload; version is the server's app version (compared in initVersion).
 */
data class HttpResult<T>(
    val status: Boolean,
    val message: String? = null,
    val data: T? = null,
    val version: Double = 0.0
)
