/*
 * Maps each constant to the lowercase string key it carries.
 */
package com.zoho.desk.asap.api.util

enum class ArticleFeedbackFormOnDislike(val key: String) {
  HIDE("hide"),
  SHOW("show"),
  ANONYMOUS("anonymous")
}
