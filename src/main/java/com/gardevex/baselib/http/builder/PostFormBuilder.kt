/*
 * Collects the parts of a POST request and builds a Request2 from them. String form fields go into
 * the inherited params map, while files, byte arrays and content URIs go into three part lists.
 * Objects and JSON text can be flattened into fields, or set as a raw JSON body instead. Once a
 * body is set, build sends a string request and skips the part lists.
 */
package com.gardevex.baselib.http.builder

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.gardevex.baselib.http.HttpClient
import com.gardevex.baselib.http.request.PostRequest
import com.gardevex.baselib.http.request.PostStringRequest
import com.gardevex.baselib.http.request.Request2
import com.gardevex.baselib.http.utils.ByteArrayPart
import com.gardevex.baselib.http.utils.FilePart
import com.gardevex.baselib.http.utils.JsonUtils
import com.gardevex.baselib.http.utils.UriPart
import org.json.JSONObject
import java.io.File

class PostFormBuilder : AbstractRequestBuilder<PostFormBuilder>(), RequestParams2 {
    private var fileParams = ArrayList<FilePart>()
    private var uriParams = ArrayList<UriPart>()
    private var byteArrayParams = ArrayList<ByteArrayPart>()
    /**
     * Passed to PostRequest in build. Each URI adder replaces it, so the last context given is
     * used, and it stays null if no URI was added.
     */
    private var context: Context? = null
    /**
     * Null selects the form path; any non-null value, even "", selects the JSON body in build.
     */
    private var json: String? = null

    // Adds every top-level JSON entry as a string form parameter.
    private fun fillFromJson(data: JSONObject) {
        val it = data.keys()
        while (it.hasNext()) {
            val key = it.next()
            var value = data.get(key)
            // Nested objects and arrays go in as their JSON text, and a JSON null goes in as the
            // text "null".
            put(key, value.toString())
        }
    }

    fun addUris(
        context: Context,
        key: String,
        uris: LinkedHashMap<String, Uri>
    ): PostFormBuilder {
        this.context = context
        // Each map key becomes a part's file name and its value the URI. All parts share one field
        // name and follow the map's insertion order.
        for (fileName in uris.keys) {
            uriParams.add(UriPart(key, fileName, uris[fileName]))
        }
        return this
    }

    fun addByteArrays(name: String, files: HashMap<String, ByteArray>): PostFormBuilder {
        // HashMap iteration order is unspecified, so these parts may not keep the caller's order.
        for (fileName in files.keys) {
            byteArrayParams.add(ByteArrayPart(name, fileName, files[fileName]))
        }
        return this
    }

    fun addFiles(key: String, files: LinkedHashMap<String, File>): PostFormBuilder {
        for (fileName in files.keys) {
            fileParams.add(FilePart(key, fileName, files[fileName]))
        }
        return this
    }

    override fun putInt(key: String, value: Int): PostFormBuilder {
        put(key, value.toString())
        return this
    }

    override fun put(key: String, value: String?): PostFormBuilder {
        // An empty map is swapped for a fresh LinkedHashMap so entries can be written and keep
        // insertion order.
        if (params.isEmpty()) {
            setParams(LinkedHashMap<String, String>())
        }
        // A null or empty value is stored as "", and a repeated key overwrites the earlier value.
        if (value.isNullOrEmpty()) {
            params[key] = ""
        } else {
            params[key] = value
        }
        return this
    }

    override fun putBoolean(key: String, value: Boolean): PostFormBuilder {
        put(key, value.toString())
        return this
    }

    fun addObject(data: Any): PostFormBuilder {
        // The object is serialized to JSON text first, so only its top-level fields become form
        // fields.
        val jsonObject = JSONObject(JsonUtils.gson().toJson(data))
        fillFromJson(jsonObject)
        return this
    }

    fun addJson(json: String): PostFormBuilder {
        if (!TextUtils.isEmpty(json)) {
            // Malformed text makes the JSONObject constructor throw JSONException.
            fillFromJson(JSONObject(json))
        }
        return this
    }

    override fun putParams(params: MutableMap<String, String>): PostFormBuilder {
        // Java callers' maps may hold null values: each entry goes in as put would put it, so a
        // null is sent as "" instead of failing the form body.
        setParams(LinkedHashMap<String, String>())
        for ((key, value) in params as Map<String, String?>) put(key, value)
        return this
    }

    /** Sends this JSON text as the body instead of the form. */
    fun setJson(json: String?): PostFormBuilder {
        // setJson(null) still switches to the JSON body and sends "".
        this.json = json ?: ""
        return this
    }

    /** Sends the object, as JSON, as the body instead of the form. */
    fun setBody(body: Any?): PostFormBuilder = setJson(JsonUtils.gson().toJson(body))

    override fun build(): Request2 {
        // With a JSON body, params and headers still go along, but file, byte-array and URI parts
        // are ignored.
        json?.let { return PostStringRequest(url(), tag(), params, headers(), it, HttpClient.JSON_TYPE, requestId(), options().enableNullFilter).build() }
        return PostRequest(
            context,
            url(),
            tag(),
            params,
            headers(),
            fileParams,
            byteArrayParams,
            uriParams,
            requestId(),
            options()
        ).build()
    }

    fun addFile(name: String, fileName: String, file: File): PostFormBuilder {
        fileParams.add(FilePart(name, fileName, file))
        return this
    }

    fun addByteArray(name: String, fileName: String, byteArray: ByteArray): PostFormBuilder {
        byteArrayParams.add(ByteArrayPart(name, fileName, byteArray))
        return this
    }

    fun addUri(
        context: Context,
        name: String,
        fileName: String,
        uri: Uri
    ): PostFormBuilder {
        this.context = context
        uriParams.add(UriPart(name, fileName, uri))
        return this
    }
}
