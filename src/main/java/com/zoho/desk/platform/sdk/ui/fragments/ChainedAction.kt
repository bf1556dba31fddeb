/*
 * Runs first, then second; if first throws, second never runs.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal class ChainedAction(private val first: () -> Unit, private val second: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
