/*
 * One constant per failing stage: creation, initiation, or expiry.
 */
package com.zoho.desk.asap.livechat.util

/**
 * Why a chat session could not be used.
 */
enum class ZDGCSessionInfo {
    SESSION_CREATE_FAILED,
    SESSION_INIT_FAILED,
    SESSION_EXPIRED
}
