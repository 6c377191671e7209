// Stand-in for Firebase Remote Config (dev.gitlive.firebase.remoteconfig), a config server: fetch()
// reads the flat JSON object of key -> string value at GET <backend>/remote-config, where <backend>
// is system property calvetra.backend, else env var CALVETRA_BACKEND (e.g. http://127.0.0.1:8080);
// without the setting there are no values. activate() makes the last fetched values current.
package dev.gitlive.firebase.remoteconfig

import dev.gitlive.firebase.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.URL

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance

class FirebaseRemoteConfig private constructor() {
    private var fetched: Map<String, String>? = null
    private var activated: Map<String, String> = emptyMap()

    /**
     * Every call reads the server again, with no minimum fetch interval, unlike Firebase Remote
     * Config, which throttles fetches and by default serves cached values for 12 hours.
     */
    suspend fun fetch() {
        val backend = System.getProperty("calvetra.backend") ?: System.getenv("CALVETRA_BACKEND")
        fetched = if (backend == null) emptyMap() else withContext(Dispatchers.IO) {
            Json.parseToJsonElement(URL("${backend.trimEnd('/')}/remote-config").readText())
                .jsonObject.mapValues { it.value.jsonPrimitive.content }
        }
    }

    suspend fun activate(): Boolean {
        val values = fetched ?: return false
        fetched = null
        activated = values
        return true
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(activated[key])

    internal companion object {
        val instance = FirebaseRemoteConfig()
    }
}

/** One value; a key with no value reads as "". */
class FirebaseRemoteConfigValue(private val value: String?) {
    fun asString(): String = value.orEmpty()
}
