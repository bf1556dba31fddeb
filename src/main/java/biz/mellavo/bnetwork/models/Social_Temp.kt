/*
 * Holds optional url, numbers and desc strings; as a plain class it lacks copy and value equality.
 */
package biz.mellavo.bnetwork.models

class Social_Temp(
    val url: String? = null,
    val numbers: String? = null,
    val desc: String? =null
)
