/*
 * Holds no properties, so every instance carries no data.
 */
package biz.mellavo.bnetwork.backend.beans.request

/**
 * Not a data class, so instances compare by identity.
 */
class TeamRequestModel()
