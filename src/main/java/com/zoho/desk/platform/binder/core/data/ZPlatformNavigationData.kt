/*
 * Collects navigation options on a Builder, then freezes them into a ZPlatformNavigationData whose
 * properties can only be set inside the class. The constructor is private, so outside code that
 * calls ZPlatformNavigationData() goes through the companion invoke and gets a fresh Builder. Its
 * chained setters return that Builder, and build() copies the fields across. Every intent-related
 * setter writes into one ZPlatformIntentData, which build() hands over as is.
 */
package com.zoho.desk.platform.binder.core.data

import android.net.Uri
import android.os.Bundle

class ZPlatformNavigationData private constructor() {
   /**
    * Never null on a built object, because build() always assigns the builder's intent data, even
    * when no intent setter was called.
    */
   var intentData: ZPlatformIntentData? = null
      private set
   var isAdd: Boolean = false
      private set
   var isFinish: Boolean = false
      private set
   var isPassOn: Boolean = false
      private set
   var navigationKey: String? = null
      private set
   var passData: Bundle? = null
      private set
   var popUpTo: String? = null
      private set
   var requestKey: String? = null
      private set

   companion object {
      operator fun invoke() = Builder()
   }


   class Builder {
      private var isAdd: Boolean = false
      private var isFinish: Boolean = false
      private var isPassOn: Boolean = false
      private var navigationKey: String? = null
      private var passData: Bundle? = null
      private var popUpTo: String? = null
      private var requestKey: String? = null
      /**
       * Created once per Builder. build() passes this same instance rather than a copy, so every
       * object built from one Builder shares it, and setter calls made after build() still reach
       * them.
       */
      private val zPlatformIntentData = ZPlatformIntentData()


      fun setDocumentPreviewData(path: Uri, type: String = "*/*") = apply {
         zPlatformIntentData.nativeActionFileURI = path
         zPlatformIntentData.nativeActionFileType = type
      }

      fun setDocumentWriterData(name: String, type: String = "*/*") = apply {
         zPlatformIntentData.nativeActionName = name
         zPlatformIntentData.nativeActionFileType = type
      }

      fun setShareIntentData(text: String, fileType: String = "text/*") = apply {
         zPlatformIntentData.isActionView = false
         zPlatformIntentData.nativeActionFileType = fileType
         zPlatformIntentData.nativeActionText = text
      }

      /**
       * Only this overload sets isActionView to true. The text overload and the uri-with-type
       * overload set it back to false, so the last call wins.
       */
      fun setShareIntentData(uri: Uri) = apply {
         zPlatformIntentData.nativeActionFileURI = uri
         zPlatformIntentData.isActionView = true
      }

      fun setShareIntentData(uri: Uri, fileType: String) = apply {
         zPlatformIntentData.nativeActionFileURI = uri
         zPlatformIntentData.nativeActionFileType = fileType
         zPlatformIntentData.isActionView = false
      }

      fun add() = apply {
         this.isAdd = true
      }

      fun build() = ZPlatformNavigationData().also {
         it.isAdd = this@Builder.isAdd
         it.isFinish = this@Builder.isFinish
         it.isPassOn = this@Builder.isPassOn
         it.navigationKey = this@Builder.navigationKey
         it.requestKey = this@Builder.requestKey
         it.intentData = this@Builder.zPlatformIntentData
         it.passData = this@Builder.passData
         it.popUpTo = this@Builder.popUpTo
      }

      fun finishCurrentScreen() = apply {
         this.isFinish = true
      }

      fun onPackageNotFound(callback: ()-> Unit) = apply {
         zPlatformIntentData.onPackageNonFoundCallback = callback
      }

      fun passData(data: Bundle) = apply {
         this.passData = data
      }

      fun passOn() = apply {
         this.isPassOn = true
      }

      fun popUpTo(screen: String) = apply {
         popUpTo = screen
      }

      fun setCameraIntentData(fileURI: Uri) = apply {
         zPlatformIntentData.nativeActionFileURI = fileURI
      }

      fun setNavigationKey(navigationKey: String?) = apply {
         this.navigationKey = navigationKey
      }

      fun setPackageName(packageName: String) = apply {
         zPlatformIntentData.nativeActionPackageName = packageName
      }

      /**
       * Also sets isAdd, so giving a request key turns on add even when add() is never called.
       */
      fun setRequestKey(requestKey: String) = apply {
         this.requestKey = requestKey
         this.isAdd = true
      }
   }
}
