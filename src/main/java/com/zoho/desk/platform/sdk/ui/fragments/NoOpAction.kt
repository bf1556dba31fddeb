/*
 * Stateless singleton action that does nothing, usable wherever a () -> Unit is required.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
