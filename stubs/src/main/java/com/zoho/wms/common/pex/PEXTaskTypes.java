package com.zoho.wms.common.pex;

/**
 * Stands in for the WMS client library's task types (PEXTask names one in its operation).
 */
public enum PEXTaskTypes {
    CHAT, PRESENCE, CUSTOM
}
