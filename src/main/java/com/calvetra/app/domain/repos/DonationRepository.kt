/*
 * Manages donations against a backend reached through StrapiService: it caches donation products,
 * payment methods, recurring gifts and orders in memory, runs the cart flow from adding an item
 * through billing, payment method and checkout or a Stripe payment, and publishes donation events
 * on a shared flow. Most calls pass the response headers to handleTokenHeader with kmmPreference.
 * Cached lists load lazily on first use and are reloaded on coroutines launched in GlobalScope
 * after checkout, after adding a payment method and after a Stripe payment completes or is
 * cancelled. A donation is added with addDonationToCart, which empties the cart first; checkout or
 * the Stripe calls come after it.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.domain.extensions.handleTokenHeader
import com.calvetra.app.domain.models.dontation.billingAddress.BillingAddressRequest
import com.calvetra.app.domain.models.dontation.cart.DonationCartModel
import com.calvetra.app.domain.models.dontation.paymentMethod.AddPaymentMethodRequest
import com.calvetra.app.domain.models.dontation.products.DonationProductsItem
import com.calvetra.app.domain.models.dontation.products.DonationProductsResponse
import com.calvetra.app.domain.models.dontation.recurringDonations.PaymentMethod
import com.calvetra.app.domain.models.dontation.recurringDonations.RecurringDonation
import com.calvetra.app.domain.models.dontation.request.AddDonationRequest
import com.calvetra.app.domain.models.dontation.stripe.StripeCartIntentResponse
import com.calvetra.app.domain.models.events.DonationEvent
import com.calvetra.app.domain.models.order.OrderItem
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.RequestContent
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.deleteHttpResponse
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.getHttpResponse
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.datasource.network.services.strapi.postHttpResponse
import com.ixbeno.strapikmm.datasource.network.services.strapi.putHttpResponse
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import com.ixbeno.strapikmm.util.CommonFlow
import com.ixbeno.strapikmm.util.Logger
import com.ixbeno.strapikmm.util.asCommonFlow
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.util.toMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

/**
 * Holds its caches as plain mutable fields with no locking, so callers on different coroutines can
 * read and overwrite the same list.
 */
class DonationRepository(
    private val strapiService: StrapiService,
    private val kmmPreference: KmmPreference,
    internal val environment: AppEnvironment
) {
    //cache
    private var donationTypes: List<DonationProductsItem>? = null
    /**
     * Null or empty means the next getPaymentMethods call goes to the network; clearCachedData
     * sets it back to null.
     */
    private var paymentMethods: List<PaymentMethod>? = null
    /**
     * Must already hold a donation before the id-based updateRecurringDonation can find it.
     */
    private var cachedRecurringDonations: List<RecurringDonation>? = null
    /**
     * Filled by getUserOrders and cleared by clearCachedData.
     */
    private var userOrders: List<OrderItem>? = null

    /**
     * Created with no replay or buffer, so an event emitted while nobody collects is dropped, and
     * emit waits for every active collector to take it.
     */
    private val donationEvents = MutableSharedFlow<DonationEvent>()

    /**
     * Subscribers only see events emitted after they start collecting.
     */
    fun observeDonationEvents(): CommonFlow<DonationEvent> = donationEvents.asCommonFlow()

    /**
     * Fire-and-forget preload of the payment method cache; a failure is only printed and never
     * reaches the caller.
     */
    fun loadUserPaymentMethodsSilently() {
        GlobalScope.launch {
            runCatching {
                getPaymentMethods()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Fire-and-forget preload of the donation product cache; errors are printed, not thrown.
     */
    fun loadDonationTypesSilently() {
        GlobalScope.launch {
            runCatching {
                getDonationTypes()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * A cached list is reused only when it is non-empty, so an empty result is fetched again on
     * every call even without forceRefresh.
     */
    suspend fun getPaymentMethods(
        forceRefresh: Boolean = false
    ): List<PaymentMethod> {
        return if (paymentMethods.isNullOrEmpty() || forceRefresh) {
            val response = strapiService.getHttpClient().get("${environment.baseUrl}/Contact/PaymentMethods")

            // An empty response body is treated as no payment methods instead of being parsed, and
            // the empty list is cached.
            if (response.readBytes().isEmpty()) {
                emptyList<PaymentMethod>().also {
                    response.headers.handleTokenHeader(kmmPreference)
                    paymentMethods = it
                }
            } else {
                // Decoding ignores unknown keys; a malformed body throws before the cache or token
                // headers are touched.
                return jsonWithIgnoredUnknownKeys
                    .decodeFromString<List<PaymentMethod>>(response.bodyAsText()).also {
                        response.headers.handleTokenHeader(kmmPreference)
                        paymentMethods = it
                    }
            }
        } else {
            // Reached only when the cache is non-null and non-empty.
            paymentMethods!!
        }
    }

    /**
     * Has no forceRefresh and is not reset by clearCachedData, so once products load they stay
     * cached for the life of this object.
     */
    suspend fun getDonationTypes(): List<DonationProductsItem> {
        return if (donationTypes.isNullOrEmpty()) {
            strapiService.getHttpResponse<DonationProductsResponse>("/Donation/Products") {
                parameter("org", environment.org)
            }.also {
                it.handleTokenHeader(kmmPreference)
                // A null products field is stored as an empty list, which makes the next call
                // fetch again.
                donationTypes = it.data.products ?: emptyList()
            }.data.products ?: emptyList()
        } else {
            donationTypes!!
        }
    }

    /**
     * Sends the address to the cart and returns the updated cart.
     */
    suspend fun updateBillingAddress(billingAddressRequest: BillingAddressRequest): DonationCartModel {
        return strapiService.putHttpResponse<DonationCartModel>("/Cart/BillingAddress") {
            setBody(billingAddressRequest)
        }.also {
            it.handleTokenHeader(kmmPreference)
        }.data
    }

    /**
     * Same caching rules as getPaymentMethods: empty or forced means a request, scoped to the org
     * of the environment.
     */
    suspend fun getRecurringDonations(
        forceRefresh: Boolean = false
    ): List<RecurringDonation> {
        return if (cachedRecurringDonations.isNullOrEmpty() || forceRefresh) {
            val response = strapiService.getHttpClient().get("${environment.baseUrl}/Contact/RecurringGifts") {
                parameter("org", environment.org)
            }

            // An empty body yields an empty list instead of a parse error.
            if (response.readBytes().isEmpty()) {
                emptyList<RecurringDonation>().also {
                    response.headers.handleTokenHeader(kmmPreference)
                    cachedRecurringDonations = it
                }
            } else {
                return jsonWithIgnoredUnknownKeys
                    .decodeFromString<List<RecurringDonation>>(response.bodyAsText()).also {
                        response.headers.handleTokenHeader(kmmPreference)
                        cachedRecurringDonations = it
                    }
            }

        } else {
            // Reached only when the cache holds at least one donation.
            cachedRecurringDonations!!
        }
    }

    /**
     * Builds the update from the cached copy, so getRecurringDonations must have run first or the
     * id is not found and IllegalArgumentException is thrown.
     */
    suspend fun updateRecurringDonation(
        id: String,
        chargeDate: Int,
        amount: Double,
        paymentMethodId: String? = null,
        status: Boolean
    ): RecurringDonation {
        val oldOne = cachedRecurringDonations?.find { it.id == id } ?: throw IllegalArgumentException("Recurring donation with id $id not found")
        // A null paymentMethodId, or one not in the cached payment methods, keeps the donation's
        // current payment method.
        val paymentMethod = paymentMethods?.find { it.id == paymentMethodId } ?: oldOne.paymentMethod

        // Only amount, day of charge, active flag and payment method change; every other field is
        // sent as cached.
        val recurringDonation = oldOne.copy(
            amount = amount,
            dayOfCharge = chargeDate,
            isActive = status,
            paymentMethod = paymentMethod
        )

        return strapiService.postHttpResponse<RecurringDonation>("/Contact/RecurringGift") {
            setBody(recurringDonation)
        }.also {
            it.handleTokenHeader(kmmPreference)
        }.data.also {
            // Reloads the cache before emitting; if that reload throws, the update has already
            // been saved but no event is emitted and the caller gets the exception.
            getRecurringDonations(forceRefresh = true)
            // A null id from the server is emitted as an empty string.
            donationEvents.emit(DonationEvent.OnDonationRecurringUpdated(it.id ?: ""))
        }
    }

    /**
     * Sends the given donation with isActive set to false; the cached list is not reloaded, so it
     * shows the old state until a later refresh.
     */
    suspend fun pauseRecurringDonation(
        recurringDonation: RecurringDonation
    ): RecurringDonation {
        val pausedDonation = recurringDonation.copy(isActive = false)
        return strapiService.postHttpResponse<RecurringDonation>("/Contact/RecurringGift") {
            setBody(pausedDonation)
        }.also {
            it.handleTokenHeader(kmmPreference)
        }.data.also {
            donationEvents.emit(DonationEvent.OnDonationRecurringUpdated(it.id ?: ""))
        }
    }

    /**
     * Empties the server cart first so it holds only this donation; if deleteCart throws, nothing
     * is added.
     */
    suspend fun addDonationToCart(
        productRef: String, amount: String, dayOfMonth: String?, isRecurring: Boolean
    ): DonationCartModel {
        deleteCart()

        val addDonationRequest = AddDonationRequest(productRef, amount, dayOfMonth, isRecurring)
        return strapiService.postHttpResponse<DonationCartModel>("/Cart/Items") {
            setBody(addDonationRequest)
        }.also {
            it.handleTokenHeader(kmmPreference)
            // Runs after the item was added; if it throws, the caller gets the exception even
            // though the cart already holds the item.
            setCartSource()
        }.data
    }

    /**
     * After the payment method is set on the cart, the cached payment methods are reloaded in the
     * background.
     */
    suspend fun addPaymentMethod(addPaymentMethodRequest: AddPaymentMethodRequest): DonationCartModel {
        return strapiService.putHttpResponse<DonationCartModel>("/Cart/PaymentMethod") {
            setBody(addPaymentMethodRequest)
        }.also {
            it.handleTokenHeader(kmmPreference)
            refreshPaymentMethodsSilently()
        }.data
    }

    /**
     * Emits the checkout event with the cart id, or an empty string when it is null, then reloads
     * orders and recurring gifts in the background.
     */
    suspend fun checkout(): DonationCartModel {
        return strapiService.postHttpResponse<DonationCartModel>("/Cart/Checkout").also {
            it.handleTokenHeader(kmmPreference)
        }.data.also {
            donationEvents.emit(DonationEvent.OnDonationCheckedOut(it.id ?: ""))
            refreshOrdersSilently()
        }
    }

    /**
     * Any failure is swallowed without logging, leaving the previous cache in place.
     */
    private fun refreshPaymentMethodsSilently() {
        GlobalScope.launch {
            runCatching {
                getPaymentMethods(forceRefresh = true)
            }
        }
    }

    // Recurring donations are only refreshed once the orders refresh succeeded
    private fun refreshOrdersSilently() {
        GlobalScope.launch {
            runCatching {
                getUserOrders(forceRefresh = true)
            }.onSuccess {
                // A failed recurring gift reload is also swallowed; the orders cache is already
                // updated by then.
                runCatching {
                    getRecurringDonations(forceRefresh = true)
                }
            }
        }
    }

    suspend fun resetCart(): DonationCartModel {
        return strapiService.putHttpResponse<DonationCartModel>("/Cart/Reset").also {
            it.handleTokenHeader(kmmPreference)
        }.data
    }

    suspend fun deleteCart(): DonationCartModel {
        return strapiService.deleteHttpResponse<DonationCartModel>("/Cart").also {
            it.handleTokenHeader(kmmPreference)
        }.data
    }

    suspend fun setCartToDigitalWallet(): DonationCartModel {
        return strapiService.putHttpResponse<DonationCartModel>("/Cart/DigitalWallet").also {
            it.handleTokenHeader(kmmPreference)
        }.data
    }

    suspend fun createStripePaymentIntent(): StripeCartIntentResponse {
        return strapiService.postHttpResponse<StripeCartIntentResponse>("/Stripe/CreatePaymentIntent").also {
            it.handleTokenHeader(kmmPreference)
        }.data
    }

    /**
     * The response is discarded and its headers are not passed to handleTokenHeader, unlike the
     * other cart calls.
     */
    suspend fun setCartSource() {
        strapiService.putHttpResponse<DonationCartModel>("/Cart/Source") {
            parameter("org", environment.org)
        }
    }

    /**
     * Requires an authToken query parameter in returnUrl and throws IllegalArgumentException
     * without it; only the last space-separated part is sent, so "Bearer abc" becomes "abc".
     */
    suspend fun completeStripePayment(returnUrl: String, paymentIntentSecret: String): String {
        val returnUrlParams = Url(returnUrl).parameters
        val authToken = returnUrlParams["authToken"] ?: throw IllegalArgumentException("Auth token is missing")
        val token = authToken.split(" ").last()

        val response = strapiService.getHttpClient().get("${environment.baseUrl}/Stripe/CompletePayment") {
            parameter("authToken", token)
            parameter("redirect_status", "succeeded")
            parameter("return_url", returnUrl)
            // The intent id is the part of the client secret before "_secret_", e.g.
            // "pi_123_secret_xyz" gives "pi_123"; the full secret is sent as well.
            parameter("payment_intent", paymentIntentSecret.split("_secret_").first())
            parameter("payment_intent_client_secret", paymentIntentSecret)
            contentType(ContentType.Application.Json)
        }
        // The body must be a JSON primitive; its string content is returned to the caller, and an
        // object or array makes jsonPrimitive throw.
        val json = response.body<JsonElement>().jsonPrimitive.content
        response.headers.handleTokenHeader(kmmPreference)
        refreshOrdersSilently()
        return json
    }

    /**
     * Takes the token from secure storage instead of a return URL, keeping only its last
     * space-separated part; with no stored token an empty string is sent.
     */
    suspend fun cancelStripePayment(paymentIntentSecret: String) {
        val token = (kmmPreference.getSecureString("access_token") ?: "")
            .split(" ")
            .last()

        strapiService.getHttpClient().get("${environment.baseUrl}/Stripe/CancelPayment") {
            parameter("authToken", token)
            parameter("payment_intent", paymentIntentSecret.split("_secret_").first())
            contentType(ContentType.Application.Json)
        }.also {
            it.headers.handleTokenHeader(kmmPreference)
            refreshOrdersSilently()
            return
        }
    }

    /**
     * Leaves donationTypes untouched, so products survive while payment methods, recurring gifts
     * and orders reload on next use.
     */
    fun clearCachedData() {
        cachedRecurringDonations = null
        paymentMethods = null
        userOrders = null
    }

    /**
     * Emits the same checkout event as checkout, for a reference number the caller supplies.
     */
    suspend fun notifyDonationSuccess(refNumber: String) {
        donationEvents.emit(DonationEvent.OnDonationCheckedOut(refNumber))
    }

    /**
     * Same caching rules as the other lists: empty or forced means a request, an empty body means
     * an empty list.
     */
    suspend fun getUserOrders(
        forceRefresh: Boolean = false
    ): List<OrderItem> {
        return if (userOrders.isNullOrEmpty() || forceRefresh) {
            val response = strapiService.getHttpClient().get("${environment.baseUrl}/Contact/Orders/1/100") {
                parameter("org", environment.org)
            }

            if (response.readBytes().isEmpty()) {
                emptyList<OrderItem>().also {
                    response.headers.handleTokenHeader(kmmPreference)
                    userOrders = it
                }
            } else {
                return jsonWithIgnoredUnknownKeys
                    .decodeFromString<List<OrderItem>>(response.bodyAsText()).also {
                        response.headers.handleTokenHeader(kmmPreference)
                        userOrders = it
                    }
            }

        } else {
            userOrders!!
        }
    }

    /**
     * Posts the whole donation as given and returns the result with its headers; unlike the
     * id-based overload it does not read the cache, emit an event, reload anything or call
     * handleTokenHeader.
     */
    suspend fun updateRecurringDonation(updated: RecurringDonation): HttpResponse<RecurringDonation> {
        val builder = StrapiRequestBuilder()
        builder.endpoint("/Contact/RecurringGift")
        if (builder.contents.any { it is RequestContent.Body }) {
            throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
        }
        builder.header(HttpHeaders.ContentType, "application/json")
        // Encoded with the default Json configuration.
        val body = Json.encodeToString(RecurringDonation.serializer(), updated)
        builder.contents.add(RequestContent.Body(updated, body))

        val httpClient = strapiService.httpClient
        val request = strapiService.buildRequest(builder, HttpMethod.Post.value)
        request.method = HttpMethod.Post
        val response = HttpStatement(request, httpClient).execute()

        // A Unit result carries no body, only the headers
        if (RecurringDonation::class.simpleName == Unit::class.simpleName) {
            @Suppress("CAST_NEVER_SUCCEEDS")
            return HttpResponse(Unit as RecurringDonation, response.headers.toMap())
        }

        // Read as raw JSON so the fields can be remapped before typed decoding.
        val element = response.body<JsonElement>()
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(element.toString())
        }

        // Flatten the Strapi response so that it matches the shape of the target descriptor
        val descriptor = serializer<RecurringDonation>().descriptor
        val flattened: JsonElement = when (element) {
            is JsonObject -> {
                val map = LinkedHashMap<String, JsonElement>()
                // For each property, the candidate keys are its SerialName value and its JsonNames
                // names, longest first; a property with neither uses its own name.
                descriptor.elementNames.forEachIndexed { index, name ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    val keys = mutableListOf<String>()
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            when (annotation) {
                                is SerialName -> keys.add(annotation.value)
                                is JsonNames -> keys.addAll(annotation.names.sortedByDescending { it.length })
                            }
                        }
                    if (keys.isEmpty()) {
                        keys.add(name)
                    }
                    // Starts as JsonNull, so a property no key resolves decodes as null, or fails
                    // if the type is not nullable.
                    map[name] = JsonNull
                    // The last key that resolves to a value wins
                    keys.forEach { key ->
                        val parsed = JsonFlatter.parse(key, element, elementDescriptor)
                        // dummyObject and null mean the key did not resolve. With
                        // JsonNames("a","abc"), "abc" is tried before "a", and if both resolve the
                        // value from "a" is kept.
                        if (parsed != dummyObject && parsed != null) {
                            map[name] = parsed
                        }
                    }
                }
                JsonObject(map)
            }
            is JsonArray -> JsonArray(element.mapIndexed { index, item ->
                JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
            })
            else -> throw ErrorMapper.mapToAppException(
                "Malformed JSON passed to parser, expected object or array but got $element",
                -1
            )
        }

        // Unknown keys left in the flattened object are ignored while decoding.
        val result = try {
            jsonWithIgnoredUnknownKeys.decodeFromString(RecurringDonation.serializer(), flattened.toString())
        } catch (e: Throwable) {
            // With logging off, a serialization error becomes a generic message with code -102;
            // every other failure goes through mapThrowable.
            if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            }
            throw ErrorMapper.mapThrowable(e)
        }
        // Returns the decoded donation together with all response headers.
        return HttpResponse(result, response.headers.toMap())
    }
}
