/*
 * Wraps whichever response-body converter Retrofit would use next, so that a body with content
 * length zero becomes null instead of being parsed. A body the wrapped converter fails to convert
 * is replaced by a fixed JSON failure body, which is then run through that same converter.
 */
package biz.mellavo.bnetwork.backend.retrofit

import java.lang.reflect.Type
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullOnEmptyConverterFactory @Inject constructor() : Converter.Factory() {
    /**
     * nextResponseBodyConverter skips this factory and looks further down the chain, for example
     * to Gson. An unknown length of -1 is not treated as empty and still gets parsed.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        retrofit.nextResponseBodyConverter<Any?>(this, type, annotations).let { delegate ->
            Converter<ResponseBody, Any?> { body ->
                if (body.contentLength() == 0L) null else
                    try {
                        delegate.convert(body)
                    } catch (e: Exception) {
                        // Unparseable bodies are replaced by a generic failure response
                        delegate.convert(
                            "{\"success\": false, \"message\": \"Something went wrong! Please try again.\"}".toResponseBody(
                                "application/json".toMediaTypeOrNull()
                            )
                        )
                    }
            }
        }
}
