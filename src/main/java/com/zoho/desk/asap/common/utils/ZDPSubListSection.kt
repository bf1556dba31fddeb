/*
 * Mutable section state: a title plus flags for loaded data and further pages.
 */
package com.zoho.desk.asap.common.utils

class ZDPSubListSection constructor(var title: String, var isDataLoaded: Boolean, var hasLoadMore: Boolean)
