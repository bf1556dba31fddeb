/*
 * Keeps the theme's font styles and one cached typeface per font weight, and fills that cache from
 * an optional provider, a saved font file or a font download. updateFontStyles resets both lists
 * and must run first: until then getTypeface and findFontStyle return null. For each weight the
 * provider has no typeface for, loadTypeface reads filesDir/<name>-<weight>.ttf if it exists.
 * Otherwise it fetches the font through FontsContractCompat and saves the file, so later loads
 * skip the download.
 */
package com.zoho.desk.platform.sdk.ui.theme

import android.content.Context
import android.graphics.Typeface
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPFontStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPTextStyle
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPFontWeightType
import com.zoho.desk.platform.sdk.FontProvider
import com.zoho.desk.platform.sdk.view.R
import java.io.File
import java.io.FileOutputStream
import java.util.EnumMap
import java.util.Locale

class FontManager() {
   internal val fontStyles = ArrayList<ZPFontStyle>()
   /**
    * Styles that share a weight share one entry here.
    */
   internal val typefaces = EnumMap<ZPFontWeightType, Typeface?>(ZPFontWeightType::class.java)


   internal fun updateFontStyles(context: Context, fontStyles: List<ZPFontStyle>,uiProvider:FontProvider?) {
      // Both lists are cleared first, so weights from an earlier theme don't linger.
      this.fontStyles.clear();
      typefaces.clear();
      this.fontStyles.addAll(fontStyles);
      fontStyles.forEach { font ->
         typefaces[font.fontWeight] = uiProvider?.getFont(font.fontWeight)
         if (typefaces[font.fontWeight] == null) {
            // No font name is passed, so the default "roboto" is used whatever the style.
            loadTypeface(context,font.fontWeight)
         }
      }
   }

   internal fun getFontFile(
      appContext: Context,
      fontName: String,
      type: ZPFontWeightType
   ): File {
      // For example, "lato" with bold gives lato-bold.ttf. Locale.ENGLISH keeps the name the same
      // whatever the device locale.
      return File(appContext.filesDir, "$fontName-${type.name.lowercase(Locale.ENGLISH)}.ttf")
   }

   internal fun downloadFont(
      appContext: Context,
      fontName: String,
      fontQuery: ZPFontWeightType,
      context: Context,
      fontFile: File
   ): Typeface? {
      val request = buildFontRequest(fontName, fontQuery)
      // This fetch blocks and has no cancellation signal; a status other than STATUS_OK makes this
      // method return null.
      val result = FontsContractCompat.fetchFonts(context, null, request)
      var typeface: Typeface? = null
      if (result.statusCode == FontsContractCompat.FontFamilyResult.STATUS_OK) {
         typeface = FontsContractCompat.buildTypeface(
            context, null, result.fonts
         )

         if (typeface != null) {
            // Save font file for future use
            fontFile.parentFile?.mkdirs()
            fontFile.createNewFile()
            // Only the first fetched font is copied into the file that loadTypeface reads next
            // time.
            val inputStream = appContext.contentResolver.openInputStream(result.fonts[0].uri)
            inputStream?.copyTo(FileOutputStream(fontFile))
         }
         //If the downloaded font is leading to typeface null then it fallbacks to regular
         if (fontQuery != ZPFontWeightType.regular && typeface == null && typefaces[ZPFontWeightType.regular] != null) {
            // The regular typeface is returned, and loadTypeface then stores it under the
            // requested weight.
            typeface = typefaces[ZPFontWeightType.regular]
         }
      }

      return typeface
   }





   internal fun getTypeface(fontWeight: ZPFontWeightType): Typeface? {
      return typefaces[fontWeight]
   }

   internal fun buildFontRequest(fontName: String, type: ZPFontWeightType): FontRequest {
      // Any name other than "lato" or "robotoslab" falls back to Roboto; for example, "lato" with
      // medium gives the query "name=Lato&weight=500".
      var font = "name=Roboto"
      if (fontName == "lato") {
         font = "name=Lato"
      } else if (fontName == "robotoslab") {
         font = "name=Roboto Slab"
      }
      val weight = when (type) {
         ZPFontWeightType.thin -> "&width=0.7"
         ZPFontWeightType.light -> "&weight=300"
         ZPFontWeightType.regular -> "&weight=400"
         ZPFontWeightType.medium -> "&weight=500"
         ZPFontWeightType.bold -> "&weight=700"
         else -> "&weight=400"
      }
      return FontRequest(
         "com.google.android.gms.fonts",
         "com.google.android.gms",
         "$font$weight",
         R.array.com_google_android_gms_fonts_certs
      )
   }

   internal fun findFontStyle(
      textStyle: ZPTextStyle?
   ): ZPFontStyle? {
      // The first style whose uid equals the text style's fontStyleId wins; with a null textStyle
      // it is compared with null.
      return fontStyles.firstOrNull { it.fontStyleUid == textStyle?.fontStyleId }
   }

   internal fun loadTypeface(
      context: Context,
      fontWeight: ZPFontWeightType,
      fontName: String = "roboto"
   ) {
      // A weight that is already cached, for example from the provider, is never reloaded.
      if (typefaces[fontWeight] == null) {
         val file: File = getFontFile(context, fontName, fontWeight)
         try {
            var typeface: Typeface? = null
            // A zero-length file counts as missing and triggers a download.
            if (!file.exists() || file.length() == 0L) {
               typeface = downloadFont(context, fontName, fontWeight, context, file)
            } else {
               typeface = Typeface.createFromFile(file)
            }
            if (typeface != null) {
               typefaces[fontWeight] = typeface
            }
         } catch (e: Exception) {
            // On any failure the file is deleted so it isn't read again, and the weight stays
            // uncached.
            file.delete()
         }
      }
   }
}
