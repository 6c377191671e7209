/*
 * Tests StrapiService and the repositories built on it against a local JDK HttpServer, under
 * Robolectric so preferences and the SQLite cache run against a real Android context. Each test
 * registers path handlers through reply, which appends a line per request to requests, then drives
 * a repository or the service and checks both the decoded result and the recorded request text.
 * setUp starts the server and builds the service with the port it bound. tearDown stops the server
 * and clears the global ErrorMapper.errorClass, so one test's error type cannot leak into the
 * next.
 */
package com.ixbeno.strapikmm

import android.app.Application
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.ixbeno.caching.datasource.database.AppDatabase
import com.ixbeno.caching.datasource.database.LocalDataRepository
import com.ixbeno.strapikmm.auth.FirebaseAuthenticator
import com.ixbeno.strapikmm.auth.ProfileMetadata
import com.ixbeno.strapikmm.datasource.network.services.strapi.FetchStrategy
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.getFlow
import com.ixbeno.strapikmm.errorhandling.AppException
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.errorhandling.SerializableNetworkError
import com.ixbeno.strapikmm.repos.AppConfigurationRepository
import com.ixbeno.strapikmm.repos.AuthRepository
import com.ixbeno.strapikmm.repos.LogoutUseCase
import com.ixbeno.strapikmm.repos.UserRepository
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import com.sun.net.httpserver.HttpServer
import dev.gitlive.firebase.auth.ActionCodeSettings
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@Serializable
data class TestUser(val id: Int, val username: String)

/**
 * The cache test expects title to be read from the nested data.attributes.title field of the
 * reply; the null default keeps decoding from failing when that field is not matched.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class TestArticle(@JsonNames("data.attributes.title") val title: String? = null)

@Serializable
data class TestUserUpdate(val username: String)

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class TestConfiguration(@JsonNames("attributes.welcomeText") val welcomeText: String? = null)

/**
 * The fixed code of -43 lets the error test tell that errorCode comes from this class and not from
 * the reply or its HTTP status; errorMessage becomes empty when the server sends no
 * ExceptionMessage.
 */
@Serializable
data class TestError(@SerialName("ExceptionMessage") val exceptionMessage: String? = null) : SerializableNetworkError {
    override val code: Int? get() = -43
    override val errorMessage: String get() = exceptionMessage.orEmpty()
    override val httpCode: Int? get() = 400
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StrapiServiceTest {
    /**
     * Port 0 lets the system pick a free port and a backlog of 0 means the system default, so
     * tests never clash over a fixed port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Each entry is "METHOD URI AUTH BODY"; a missing Authorization header prints as "null" and an
     * empty body leaves a trailing space, and the exact-match assertions depend on both.
     */
    private val requests = mutableListOf<String>()
    /**
     * Read by the articles handler each time it answers, so changing it between calls changes what
     * the server returns next.
     */
    private var articleTitle = "first"
    private lateinit var preference: KmmPreference
    private lateinit var service: StrapiService

    private fun reply(path: String, status: Int = 200, body: () -> String) {
        server.createContext(path) { exchange ->
            requests.add("${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Authorization")} " +
                exchange.requestBody.readBytes().decodeToString())
            // body is evaluated per request rather than at registration, which is what lets a
            // handler's reply change during a test.
            val bytes = body().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length is the byte count of the encoded body, not its character count.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    @Before
    fun setUp() {
        server.start()
        val context = RuntimeEnvironment.getApplication()
        preference = KmmPreference(context, "test")
        // A null database name gives an in-memory SQLite database, so every test starts with an
        // empty cache.
        val cache = LocalDataRepository(AndroidSqliteDriver(AppDatabase.Schema.synchronous(), context, null))
        service = StrapiService("http://127.0.0.1:${server.address.port}", null, preference, cache)
    }

    @After
    fun tearDown() {
        server.stop(0)
        // errorClass is shared global state, so it is reset after every test and only the error
        // test sees TestError.
        ErrorMapper.errorClass = null
    }

    @Test
    fun tokenExchangeThenCurrentUserWithItsJwt() = runBlocking {
        reply("/firebase-auth") { """{"jwt":"jwt-1","user":{"id":3,"username":"ana"}}""" }
        reply("/users/me") { """{"id":3,"username":"ana","email":"ana@example.org"}""" }
        val logoutUseCase = LogoutUseCase(preference)
        val userRepository = UserRepository(service, preference, logoutUseCase)
        val authRepository = AuthRepository(service, userRepository, logoutUseCase, preference,
            FirebaseAuthenticator(ActionCodeSettings("https://example.org"), preference))

        val signedIn = authRepository.exchangeFirebaseToken<TestUser>("firebase-token", ProfileMetadata("Ana", null, null, null, null))
        val me = userRepository.me<TestUser>()

        assertEquals(TestUser(3, "ana"), signedIn)
        assertEquals(TestUser(3, "ana"), me)
        // startsWith is used because the body continues with the serialized profile metadata,
        // whose exact form is not pinned. The "null" shows the exchange is sent without an
        // Authorization header.
        assertTrue(requests[0], requests[0].startsWith("POST /firebase-auth null {\"idToken\":\"firebase-token\""))
        // The Bearer value is the jwt from the exchange reply, showing that the token was stored
        // and then attached to the next call.
        assertEquals("GET /users/me Bearer jwt-1 ", requests[1])
    }

    @Test
    fun cachedReadComesFirstFromSqlite() = runBlocking {
        reply("/articles") { """{"data":{"id":1,"attributes":{"title":"$articleTitle"}}}""" }
        val request: com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder.() -> Unit = {
            endpoint("/articles")
            requestFetchStrategy = FetchStrategy.CACHE_THEN_REMOTE
        }

        // The cache is empty here, so the flow emits only the remote "first", which is then
        // written to the cache.
        val firstCall = service.getFlow<TestArticle>(request).toList()
        articleTitle = "second"
        // This time the cached "first" is emitted before the remote reply, which now carries
        // "second".
        val secondCall = service.getFlow<TestArticle>(request).toList()

        assertEquals(listOf(TestArticle("first")), firstCall)
        assertEquals(listOf(TestArticle("first"), TestArticle("second")), secondCall)
    }

    @Test
    fun errorReplyBecomesAppExceptionWithTheServersMessage() = runBlocking {
        ErrorMapper.errorClass = TestError::class
        reply("/users/me", status = 400) { """{"ExceptionMessage":"Token expired"}""" }
        val userRepository = UserRepository(service, preference, LogoutUseCase(preference))

        // runCatching captures whatever me throws, so the assertions can inspect the exception's
        // type and fields.
        val error = runCatching { userRepository.me<TestUser>() }.exceptionOrNull()

        assertTrue(error.toString(), error is AppException)
        assertEquals("Token expired", (error as AppException).errorMessage)
        // -43 comes from TestError.code and not from the 400 status, proving that the configured
        // error class shaped the exception.
        assertEquals(-43, error.errorCode)
    }

    @Test
    fun backendSettingSendsEveryRequestToTheBackendUnderItsHost() = runBlocking {
        // The handler path carries the original host as a prefix, matching how requests are
        // expected to reach the backend once the property is set.
        reply("/api.example.org/users/me") { """{"id":5,"username":"bo"}""" }
        // Set before the service is built so that the service routes its traffic to the local
        // server.
        System.setProperty("calvetra.backend", "http://127.0.0.1:${server.address.port}")
        try {
            val remote = StrapiService("https://api.example.org", null, preference, LocalDataRepository(
                AndroidSqliteDriver(AppDatabase.Schema.synchronous(), RuntimeEnvironment.getApplication(), null)))
            assertEquals(TestUser(5, "bo"), UserRepository(remote, preference, LogoutUseCase(preference)).me<TestUser>())
            assertEquals("GET /api.example.org/users/me null ", requests.single())
        } finally {
            // Cleared in finally so that later tests use the plain base URL even if an assertion
            // above fails.
            System.clearProperty("calvetra.backend")
        }
    }

    @Test
    fun updateUserDataSendsTheBodyAndAnnouncesTheChange() = runBlocking {
        reply("/users/me") { """{"id":3,"username":"bo"}""" }
        val userRepository = UserRepository(service, preference, LogoutUseCase(preference))

        val updated = userRepository.updateUserData<TestUserUpdate, TestUser>(TestUserUpdate("bo"))

        assertEquals(TestUser(3, "bo"), updated)
        assertEquals("PUT /users/me null {\"username\":\"bo\"}", requests.single())
        // tryReceive does not suspend, so it only succeeds if updateUserData has already put an
        // item into the channel.
        assertTrue(userRepository.userBroadcastChannel.tryReceive().isSuccess)
    }

    @Test
    fun updateTimeZoneSendsTheDevicesTimeZone() = runBlocking {
        reply("/users/me") { """{"id":3,"username":"ana"}""" }
        val userRepository = UserRepository(service, preference, LogoutUseCase(preference))

        userRepository.updateTimeZone<TestUser>()

        // The expected body uses the same system default zone as the code under test, so the test
        // holds in any zone.
        assertEquals("PUT /users/me null {\"timeZone\":\"${TimeZone.currentSystemDefault().id}\"}", requests.single())
    }

    @Test
    fun deleteAccountDeletesTheUserAndForgetsTheToken() = runBlocking {
        reply("/users/me", status = 204) { "" }
        // Seeding the token shows both that the DELETE carries it and that deleteAccount removes
        // it afterwards.
        preference.putSecureString(LogoutUseCase.ACCESS_TOKEN_KEY, "jwt-2")

        UserRepository(service, preference, LogoutUseCase(preference)).deleteAccount()

        assertEquals("DELETE /users/me Bearer jwt-2 ", requests.single())
        assertEquals(null, preference.getSecureString(LogoutUseCase.ACCESS_TOKEN_KEY))
    }

    @Test
    fun appConfigurationIsFetchedOnceUntilItExpires() = runBlocking {
        reply("/app-configuration") { """{"data":{"id":1,"attributes":{"welcomeText":"Hello"}}}""" }
        // Both loads happen well inside the expiration window, so the second should be served
        // without a new request.
        val repository = AppConfigurationRepository(RuntimeEnvironment.getApplication(), service, preference, expirationTime = 60)

        val first = repository.loadAppConfiguration<TestConfiguration>()
        val second = repository.loadAppConfiguration<TestConfiguration>()

        assertEquals(TestConfiguration("Hello"), first)
        assertEquals(first, second)
        assertEquals(1, requests.size)
    }
}
