package com.zoho.desk.asap.common.utils

import androidx.annotation.DrawableRes

/**
 * Represents data related to an asset action.
 * @property name The name associated with the asset action.
 * @property drawableRes The resource ID of the drawable associated with the asset action.
 */
data class AssetActionData(val name: String, @DrawableRes val drawableRes: Int)
