/*
 * Replacement for the AppGallery Connect remote config client, which no registry serves. Instead
 * of the remote config server, the values come from a local JSON object in the file that the
 * system property "agconnect.remoteconfig.file" names (a nested object is handed out as its JSON
 * text). With no file set, or one that cannot be read, the fetch fails as it does offline.
 */
package com.huawei.agconnect.remoteconfig

import org.json.JSONObject
import java.io.File
import java.io.IOException

class AGConnectConfig private constructor() {

    /**
     * Reads the values at once; the cache interval has no meaning for a local file.
     */
    fun fetch(intervalSeconds: Long): Task<ConfigValues> {
        val path = System.getProperty(SOURCE_PROPERTY)
        return try {
            if (path.isNullOrEmpty()) throw IOException("no remote config source is set")
            Task(ConfigValues(JSONObject(File(path).readText())), null)
        } catch (e: Exception) {
            Task(null, e)
        }
    }

    companion object {
        const val SOURCE_PROPERTY = "agconnect.remoteconfig.file"
        private val instance = AGConnectConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

class ConfigValues internal constructor(private val values: JSONObject) {
    /**
     * "" for a key that the config does not hold.
     */
    fun getValueAsString(key: String): String = values.optString(key, "")
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

/**
 * A finished fetch: each listener added is called at once with its outcome.
 */
class Task<T> internal constructor(private val result: T?, private val error: Exception?) {
    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> = also {
        if (error == null) listener.onSuccess(result as T)
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = also {
        error?.let { listener.onFailure(it) }
    }
}
