// Stand-in for the servers the app talks to (contact and giving API, content, schedule, request
// logging, Strapi and Remote Config), run on this machine by the tests and the start command.
// State lives in memory, seeded from stubs/backend/seed.json. A request reaches it as
// <baseUrl>/<original host>/<path>; Remote Config values are served at <baseUrl>/remote-config.
// Payments are billing: they stay unpaid until a test sets paymentsApproved.
package com.calvetra.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class BackendServer(
    private val seedFile: File = File("stubs/backend/seed.json"),
    private val port: Int = 0,
) {
    /** One request posted to the logging host: its query parameters and its body. */
    data class LoggedRequest(val query: Map<String, String>, val body: String)

    private class Contact(
        val email: String,
        var password: String?,
        var user: JsonObject,
        val paymentMethods: MutableList<JsonObject>,
        val recurringGifts: MutableList<JsonObject>,
        val orders: MutableList<JsonObject>,
    )

    private class Cart(val id: String) {
        val items = mutableListOf<JsonObject>()
        var paymentMethod: JsonObject? = null
        var billingAddress: JsonObject? = null
        var sourcecode: String? = null
    }

    private class Call(
        val method: String,
        val host: String,
        val path: String,
        val query: Map<String, String>,
        val text: String,
        var token: String?,
    ) {
        val body: JsonObject get() = Json.parseToJsonElement(text.ifBlank { "{}" }).jsonObject
        var rotatedToken: String? = null
    }

    private class Failure(val status: Int, message: String) : Exception(message)

    private var server: HttpServer? = null
    private lateinit var seed: JsonObject
    private val contacts = mutableListOf<Contact>()
    private val sessions = mutableMapOf<String, Contact?>()
    private val expired = mutableSetOf<String>()
    private val passwordTokens = mutableMapOf<String, Contact>()
    private val sentLinks = mutableListOf<Pair<String, String>>()
    private val carts = mutableMapOf<String, Cart>()
    private val paymentIntents = mutableMapOf<String, String>()
    private val strapiUsers = mutableMapOf<String, JsonObject>()
    private val strapiSessions = mutableMapOf<String, String>()
    private val logged = mutableListOf<LoggedRequest>()
    private var counter = 1000

    /** Remote Config values, key to string value; a test may change them (one set before start stands over the seed). */
    val remoteConfig: MutableMap<String, String> = ConcurrentHashMap()

    /** Paths (as the app calls them, e.g. /ACO) that answer a server error until a test removes them. */
    val failing: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Billing: checkout and the Stripe bridge decline until a test sets this. */
    @Volatile
    var paymentsApproved = false

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(): BackendServer {
        seed = Json.parseToJsonElement(fillDates(seedFile.readText())).jsonObject
        seed.getValue("remoteConfig").jsonObject.forEach { (key, value) -> remoteConfig.putIfAbsent(key, value.text() ?: "") }
        seed.getValue("contacts").jsonArray.map { it.jsonObject }.forEach {
            contacts += Contact(
                email = it.text("email")!!,
                password = it.text("password"),
                user = it.getValue("user").jsonObject,
                paymentMethods = it.list("paymentMethods"),
                recurringGifts = it.list("recurringGifts"),
                orders = it.list("orders"),
            )
        }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { synchronized(this@BackendServer) { respond(it) } } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Expires every token given so far: requests with one are refused, while GetToken still renews it. */
    @Synchronized
    fun expireSessions() { expired += sessions.keys }

    @Synchronized
    fun loggedRequests(): List<LoggedRequest> = logged.toList()

    @Synchronized
    fun recurringGifts(email: String): List<JsonObject> = contactByEmail(email)?.recurringGifts?.toList().orEmpty()

    @Synchronized
    fun orders(email: String): List<JsonObject> = contactByEmail(email)?.orders?.toList().orEmpty()

    /** Payment intents created and neither completed nor canceled yet. */
    @Synchronized
    fun openPaymentIntents(): Int = paymentIntents.size

    /** The last set-password link e-mailed to [email] (on register or reset), as the app receives it. */
    @Synchronized
    fun passwordLink(email: String): String? = sentLinks.lastOrNull { it.first.equals(email, true) }?.second

    private fun respond(exchange: HttpExchange) {
        val segments = exchange.requestURI.rawPath.trim('/').split('/')
        val call = Call(
            method = exchange.requestMethod,
            host = segments.first(),
            path = "/" + segments.drop(1).joinToString("/").removePrefix("api/v2/"),
            query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) },
            text = exchange.requestBody.readBytes().decodeToString(),
            token = exchange.requestHeaders.getFirst("Authorization")?.substringAfterLast(' ')?.takeIf { it.isNotBlank() },
        )
        val (status, reply) = try {
            200 to route(call)
        } catch (failure: Failure) {
            failure.status to error(failure.message)
        } catch (exception: Exception) {
            400 to error(exception.message)
        }
        call.rotatedToken?.let { exchange.responseHeaders.add("lwcrm-token", it) }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        val bytes = reply?.toString()?.encodeToByteArray() ?: ByteArray(0)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun error(message: String?) = json(
        "Message" to "An error has occurred.",
        "ExceptionMessage" to (message ?: "Unknown error"),
        "ExceptionType" to "System.InvalidOperationException",
    )

    private fun route(call: Call): JsonElement? {
        if (call.host == "remote-config") return JsonObject(remoteConfig.mapValues { JsonPrimitive(it.value) })
        if (call.host == "webhook.site" || (call.query.containsKey("isError") && call.query.containsKey("endpoint"))) {
            logged += LoggedRequest(call.query, call.text)
            return null
        }
        if (call.path in failing) throw Failure(500, "The server failed to answer ${call.path}.")
        call.on("POST", "/Auth/GetToken")?.let {
            val previous = call.body.entries.firstOrNull { it.key.equals("token", true) }?.value?.text()
            return JsonPrimitive(newToken(sessions[previous]))
        }
        call.on("POST", "/Contact/Login")?.let { return login(call) }
        call.on("POST", "/Contact")?.let { return register(call) }
        call.on("POST", "/Contact/PasswordToken")?.let {
            val body = call.body
            val contact = contactByEmail(body.text("ToEmail").orEmpty())
                ?: throw Failure(400, "No contact was found with the e-mail address ${body.text("ToEmail")}.")
            sendPasswordLink(contact, body.text("TargetUrl"))
            return JsonPrimitive(true)
        }
        call.on("POST", "/Contact/PasswordToken/*")?.let { (token) ->
            val password = call.body.text("Password")
            if (password.isNullOrBlank()) throw Failure(400, "The password is required.")
            val contact = passwordTokens.remove(token) ?: throw Failure(400, "The password link is invalid or has already been used.")
            contact.password = password
            call.rotatedToken = newToken(contact)
            return contact.user
        }
        call.on("GET", "/Contact")?.let { return contactOf(call).user }
        call.on("GET", "/Contact/PaymentMethods")?.let { return JsonArray(contactOf(call).paymentMethods) }
        call.on("GET", "/Contact/RecurringGifts")?.let { return JsonArray(contactOf(call).recurringGifts) }
        call.on("POST", "/Contact/RecurringGift")?.let { return updateRecurringGift(contactOf(call), call.body) }
        call.on("GET", "/Contact/Orders/*/*")?.let { (page, size) ->
            return JsonArray(page(contactOf(call).orders.sortedByDescending { it.text("OrderDate") }, page, size))
        }
        call.on("GET|POST", "/Metadata/Countries")?.let { return json("Countries" to seed.getValue("countries")) }
        call.on("GET|POST", "/Metadata/States/*")?.let { (iso3) ->
            return json("States" to (seed.getValue("states").jsonObject[iso3.uppercase()] ?: JsonArray(emptyList())))
        }
        call.on("GET|POST", "/Address/CityState/*/*")?.let { (iso3, zip) ->
            return seed.getValue("cityStates").jsonObject["${iso3.uppercase()}/$zip"]
                ?: throw Failure(404, "No city was found for postal code $zip.")
        }
        call.on("GET", "/Donation/Products")?.let { return json("Products" to seed.getValue("products")) }
        call.on("GET", "/ACO")?.let { return seed.getValue("featuredGift") }
        call.on("GET", "/Video/*")?.let { (id) ->
            return seed.list("videos").firstOrNull { it.text("VideoId") == id } ?: throw Failure(404, "No video was found with id $id.")
        }
        (call.on("DELETE", "/Cart") ?: call.on("PUT", "/Cart/Reset"))?.let {
            val cart = Cart(nextId("CART"))
            carts[cartKey(call)] = cart
            return cartJson(cart)
        }
        call.on("POST", "/Cart/Items")?.let { return cartJson(addItem(cartOf(call), call.body)) }
        call.on("PUT", "/Cart/Source")?.let {
            val cart = cartOf(call)
            cart.sourcecode = seed.getValue("sourcecodes").jsonObject[call.query["org"]]?.text()
            return cartJson(cart)
        }
        call.on("PUT", "/Cart/PaymentMethod")?.let { return cartJson(setPaymentMethod(call)) }
        call.on("PUT", "/Cart/BillingAddress")?.let { return cartJson(setBillingAddress(call)) }
        call.on("PUT", "/Cart/DigitalWallet")?.let {
            val cart = cartOf(call)
            cart.paymentMethod = json("Id" to nextId("PM"), "Type" to 4, "DigitalWalletName" to "Google Pay", "Summary" to "Google Pay")
            return cartJson(cart)
        }
        call.on("POST", "/Cart/Checkout")?.let {
            val cart = cartOf(call)
            if (cart.paymentMethod == null) throw Failure(400, "No payment method is set on the cart.")
            if (!paymentsApproved) throw Failure(400, "The payment was declined.")
            // The checked-out cart answers under its order number, the reference the donor is shown.
            return cartJson(cart).merge(checkout(call, cart).let { it.merge(json("id" to it["OrderNumber"])) })
        }
        call.on("POST", "/Stripe/CreatePaymentIntent")?.let {
            if (cartOf(call).items.isEmpty()) throw Failure(400, "The cart is empty.")
            val intent = nextId("pi_")
            paymentIntents[intent] = cartKey(call)
            return json(
                "ClientSecret" to "${intent}_secret_${UUID.randomUUID().toString().take(8)}",
                "ReturnUrl" to "$baseUrl/stripe/return?authToken=${call.token}",
            )
        }
        call.on("GET", "/Stripe/CompletePayment")?.let {
            call.token = call.query["authToken"]
            val key = paymentIntents[call.query["payment_intent"]] ?: throw Failure(400, "Unknown payment intent.")
            if (key != cartKey(call)) throw Failure(401, "Authorization has been denied for this request.")
            if (!paymentsApproved) throw Failure(400, "The payment was not completed.")
            paymentIntents.remove(call.query["payment_intent"])
            val cart = cartOf(call)
            cart.paymentMethod = cart.paymentMethod ?: json("Type" to 4, "DigitalWalletName" to "Google Pay", "Summary" to "Google Pay")
            return checkout(call, cart)["OrderNumber"]
        }
        call.on("GET", "/Stripe/CancelPayment")?.let {
            return JsonPrimitive(paymentIntents.remove(call.query["payment_intent"]) != null)
        }
        call.on("GET", "/Message/list/*/*")?.let { (page, size) ->
            return JsonArray(page(seed.list("messages").sortedByDescending { it.text("airDate") }, page, size))
        }
        call.on("GET", "/TodaysWord/list/*/*")?.let { (page, size) ->
            val words = seed.list("todaysWords").sortedBy { it.text("startDateTime") }
            return JsonArray(page(if (call.query["asc"] == "false") words.reversed() else words, page, size))
        }
        call.on("GET", "/Schedule/Upcoming/*/*")?.let { (page, size) ->
            val now = Instant.now()
            val upcoming = seed.list("events").filter { instant(it.text("endTime")) > now }.sortedBy { instant(it.text("startTime")) }
            return JsonArray(page(upcoming, page, size))
        }
        call.on("POST", "/firebase-auth")?.let { return firebaseAuth(call) }
        call.on("GET", "/users/me")?.let { return strapiUser(call) }
        call.on("PUT", "/users/me")?.let {
            val user = strapiUser(call).merge(JsonObject(call.body.filterKeys { it != "id" }))
            strapiUsers[user.text("id")!!] = user
            return user
        }
        call.on("DELETE", "/users/me")?.let {
            val user = strapiUser(call)
            strapiUsers.remove(user.text("id"))
            strapiSessions.values.removeAll { it == user.text("id") }
            return user
        }
        call.on("GET", "/app-configuration")?.let { return json("data" to seed.getValue("appConfiguration")) }
        throw Failure(404, "No HTTP resource was found that matches the request URI '${call.path}'.")
    }

    private fun login(call: Call): JsonObject {
        val body = call.body
        val contact = contactByEmail(body.text("Email").orEmpty())
        if (contact?.password == null || contact.password != body.text("Password")) {
            throw Failure(400, "The e-mail address or password is incorrect.")
        }
        call.rotatedToken = newToken(contact)
        return contact.user
    }

    private fun register(call: Call): JsonObject {
        val request = call.body.getValue("Contact").jsonObject
        val email = request.text("PrimaryEmailAddress")
        if (email.isNullOrBlank() || !email.contains('@')) throw Failure(400, "A valid e-mail address is required.")
        if (contactByEmail(email) != null) throw Failure(400, "A contact with the e-mail address $email already exists.")
        val firstName = request.text("FirstName").orEmpty()
        val lastName = request.text("LastName").orEmpty()
        val contact = Contact(
            email = email,
            password = null,
            user = json(
                "Id" to nextId("C"), "FirstName" to firstName, "LastName" to lastName, "FullName" to "$firstName $lastName",
                "DefaultCurrency" to seed.getValue("currency"),
            ),
            paymentMethods = mutableListOf(), recurringGifts = mutableListOf(), orders = mutableListOf(),
        )
        contacts += contact
        sendPasswordLink(contact, call.body.text("TargetUrl"))
        return contact.user
    }

    private fun sendPasswordLink(contact: Contact, targetUrl: String?) {
        val token = UUID.randomUUID().toString()
        passwordTokens[token] = contact
        sentLinks += contact.email to "${targetUrl ?: "https://www.church.example/set-password"}?passwordToken=$token"
    }

    private fun updateRecurringGift(contact: Contact, body: JsonObject): JsonObject {
        val index = contact.recurringGifts.indexOfFirst { it.text("Id") == body.text("Id") }
        if (index < 0) throw Failure(404, "No recurring gift was found with id ${body.text("Id")}.")
        val old = contact.recurringGifts[index]
        val dayOfCharge = body.number("DayOfCharge")?.toInt() ?: old.number("DayOfCharge")!!.toInt()
        if (dayOfCharge !in 1..31) throw Failure(400, "The day of charge must be between 1 and 31.")
        val amount = body.number("Amount") ?: old.number("Amount")!!
        if (amount <= 0) throw Failure(400, "The amount must be greater than zero.")
        val methodId = (body["PaymentMethod"] as? JsonObject)?.text("Id")
        val method = if (methodId == null || methodId == (old["PaymentMethod"] as? JsonObject)?.text("Id")) old["PaymentMethod"]
        else contact.paymentMethods.firstOrNull { it.text("Id") == methodId } ?: throw Failure(400, "No payment method was found with id $methodId.")
        val updated = old.merge(json(
            "Amount" to money(amount),
            "DayOfCharge" to dayOfCharge,
            "IsActive" to ((body["IsActive"] as? JsonPrimitive)?.booleanOrNull ?: old.getValue("IsActive")),
            "PaymentMethod" to method,
            "NextDonationDate" to nextCharge(dayOfCharge),
        ))
        contact.recurringGifts[index] = updated
        return updated
    }

    private fun addItem(cart: Cart, body: JsonObject): Cart {
        val product = seed.list("products").firstOrNull { it.text("SKU") == body.text("ProductRef") }
            ?: throw Failure(400, "No donation product was found with reference ${body.text("ProductRef")}.")
        val amount = body.text("Amount")?.toDoubleOrNull()?.takeIf { it > 0 } ?: throw Failure(400, "The amount must be greater than zero.")
        val recurring = (body["IsRecurringDonation"] as? JsonPrimitive)?.booleanOrNull == true
        val day = body.text("DayOfMonth")?.toIntOrNull()
        if (recurring && (day == null || day !in 1..31)) throw Failure(400, "A recurring donation needs a day of the month between 1 and 31.")
        cart.items += json(
            "Id" to nextId("ITEM"), "Quantity" to 1, "Subproject" to product.text("SKU"), "Detail" to product.text("Name"),
            "Amount" to money(amount), "Total" to money(amount), "IsDonation" to true, "IncludeInOrder" to true,
            "IsRecurringDonation" to recurring, "DonationRecurDay" to (if (recurring) day else null),
            "NextDonationDate" to (if (recurring) nextCharge(day!!) else null),
        )
        return cart
    }

    private fun setPaymentMethod(call: Call): Cart {
        val cart = cartOf(call)
        val body = call.body
        val method = body.getValue("PaymentMethod").jsonObject
        val contact = sessions[call.token]
        val saved = contact?.paymentMethods?.firstOrNull { it.text("Id") == method.text("Id") }
        cart.paymentMethod = saved ?: newPaymentMethod(method, "${body.text("FirstName").orEmpty()} ${body.text("LastName").orEmpty()}".trim())
            .also { contact?.paymentMethods?.add(it) }
        return cart
    }

    private fun newPaymentMethod(method: JsonObject, name: String): JsonObject {
        val type = method.text("Type")?.toIntOrNull() ?: 3
        // A new card arrives with its whole number; only the last four digits are kept.
        val cardNumber = method.text("MaskedCardNumber").orEmpty()
        val maskedNumber = cardNumber.takeLast(4).padStart(cardNumber.length, '*')
        val cardType = method.text("CardType") ?: if (cardNumber.startsWith("4")) "Visa" else "Card"
        val summary = if (type == 1) {
            val account = method.text("BankAccountNumber").orEmpty()
            if (account.length < 4 || method.text("BankRoutingNumber").isNullOrBlank()) {
                throw Failure(400, "The bank account and routing numbers are required.")
            }
            "Bank Account - ****${account.takeLast(4)}"
        } else {
            if (method.text("CardToken").isNullOrBlank() && method.text("MaskedCardNumber").isNullOrBlank()) {
                throw Failure(400, "The card details are required.")
            }
            val expiry = method.text("CardExpMMYY").orEmpty()
            "$cardType $maskedNumber - ${expiry.take(2)}/${expiry.takeLast(2)}"
        }
        return JsonObject(method.filterValues { it != JsonNull }).merge(json(
            "Id" to nextId("PM"), "Type" to type, "NameOnAccount" to (method.text("NameOnAccount") ?: name),
            "MaskedCardNumber" to maskedNumber.takeIf { type != 1 }, "CardType" to cardType.takeIf { type != 1 },
            "BankAccountNumber" to method.text("BankAccountNumber")?.takeIf { type == 1 }?.let { "****${it.takeLast(4)}" },
            "Summary" to summary, "HasRequiredDetails" to true,
        ))
    }

    private fun setBillingAddress(call: Call): Cart {
        val cart = cartOf(call)
        val body = call.body
        fun field(vararg names: String) = body.entries.firstOrNull { entry -> names.any { it.equals(entry.key, true) } }?.value?.text()
        val line1 = field("Line1", "AddressLine1")
        val country = field("Country", "CountryCode")
        if (line1.isNullOrBlank() || country.isNullOrBlank()) throw Failure(400, "The address line and country are required.")
        val address = json(
            "Id" to nextId("ADDR"), "FirstName" to field("FirstName"), "LastName" to field("LastName"), "Line1" to line1,
            "Line2" to field("Line2", "AddressLine2"), "City" to field("City"), "State" to field("State"),
            "PostalCode" to field("PostalCode", "ZipCode"), "Country" to country, "IsDefaultBilling" to true,
            "Summary" to listOfNotNull(line1, field("City"), field("State"), field("PostalCode", "ZipCode"), country).joinToString(", "),
        )
        cart.billingAddress = address
        sessions[call.token]?.let { it.user = it.user.merge(json("DefaultBillingAddress" to address)) }
        return cart
    }

    /** Completes the cart: records the order and any recurring gifts, and starts a new cart. */
    private fun checkout(call: Call, cart: Cart): JsonObject {
        if (cart.items.isEmpty()) throw Failure(400, "The cart is empty.")
        val contact = sessions[call.token]
        val total = cart.items.sumOf { it.number("Amount")!! }
        val orderNumber = nextId("ORD")
        val currency = seed.getValue("currency")
        if (contact != null) contact.orders.add(0, json(
            "Id" to nextId("O"), "OrderNumber" to orderNumber,
            "OrderDate" to LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString(),
            "Total" to money(total), "DonationTotal" to money(total), "Subtotal" to money(total), "ProductTotal" to 0, "Tax" to 0,
            "Shipping" to 0, "Discount" to 0, "EventTotal" to 0, "Status" to 1, "StatusString" to "Processed",
            "IsFromRecurringGift" to false, "IsWebOrder" to true, "Currency" to currency,
            "CurrencySymbol" to currency.jsonObject.text("Symbol"), "CustomerId" to contact.user.text("Id"),
        ))
        if (contact != null) cart.items.filter { (it["IsRecurringDonation"] as JsonPrimitive).booleanOrNull == true }.forEach { item ->
            contact.recurringGifts.add(json(
                "Id" to nextId("RG"), "Amount" to item["Amount"], "DayOfCharge" to item["DonationRecurDay"], "IsActive" to true,
                "Currency" to currency, "CurrencySymbol" to currency.jsonObject.text("Symbol"),
                "DonationProduct" to json("SKU" to item.text("Subproject"), "Name" to item.text("Detail"), "IsDonation" to true),
                "LastDonationDate" to Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(),
                "NextDonationDate" to item["NextDonationDate"], "PaymentMethod" to cart.paymentMethod,
                "PaymentReference" to orderNumber, "Sourcecode" to cart.sourcecode,
            ))
        }
        carts[cartKey(call)] = Cart(nextId("CART"))
        return json("OrderNumber" to orderNumber, "OrderId" to orderNumber, "Status" to 3, "CompletedOn" to Instant.now().toString())
    }

    private fun cartJson(cart: Cart): JsonObject {
        val total = money(cart.items.sumOf { it.number("Amount")!! })
        val recurring = cart.items.count { (it["IsRecurringDonation"] as JsonPrimitive).booleanOrNull == true }
        return json(
            "id" to cart.id, "Type" to "Cart", "Status" to 0, "Sourcecode" to cart.sourcecode, "Currency" to seed.getValue("currency"),
            "DonationTotal" to total, "Subtotal" to total, "Total" to total, "ProductTotal" to 0, "Tax" to 0, "Shipping" to 0, "Discount" to 0,
            "HasDonations" to cart.items.isNotEmpty(), "HasDonationOnly" to cart.items.isNotEmpty(), "HasRecurringDonation" to (recurring > 0),
            "HasRecurringDonationOnly" to (recurring > 0 && recurring == cart.items.size),
            "PaymentNotSet" to (cart.paymentMethod == null), "PaymentMethodSummary" to cart.paymentMethod?.text("Summary"),
            "Payment" to cart.paymentMethod?.let { json("Method" to it) },
            "BillToFirstName" to cart.billingAddress?.text("FirstName"), "BillToLastName" to cart.billingAddress?.text("LastName"),
            "BillToAddressSummary" to cart.billingAddress?.text("Summary"), "ItemsList" to JsonArray(cart.items),
        )
    }

    private fun firebaseAuth(call: Call): JsonObject {
        val body = call.body
        if (body.text("idToken").isNullOrBlank()) throw Failure(400, "The idToken is required.")
        val profile = body["profileMetaData"] as? JsonObject ?: JsonObject(emptyMap())
        val email = profile.text("email") ?: body.text("idToken")!!
        val user = strapiUsers.values.firstOrNull { it.text("email") == email } ?: json(
            "id" to ++counter, "username" to email, "email" to email, "provider" to "firebase", "confirmed" to true, "blocked" to false,
            "firstName" to profile.text("firstName"), "lastName" to profile.text("lastName"), "phoneNumber" to profile.text("phoneNumber"),
        ).also { strapiUsers[it.text("id")!!] = it }
        val jwt = jwt("user-${user.text("id")}")
        strapiSessions[jwt] = user.text("id")!!
        return json("jwt" to jwt, "user" to user)
    }

    private fun strapiUser(call: Call): JsonObject =
        strapiSessions[call.token]?.let { strapiUsers[it] } ?: throw Failure(401, "Missing or invalid credentials.")

    private fun newToken(contact: Contact?): String = jwt(contact?.email ?: "app").also { sessions[it] = contact }

    /** An unsigned JWT that expires in an hour. */
    private fun jwt(subject: String): String {
        // Strapi's users-permissions plugin signs the JWTs it issues with its JWT secret. This
        // stub instead names alg none and leaves the signature part empty. Tokens here count only
        // through lookups in the sessions and strapiSessions maps.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val claims = json("sub" to subject, "jti" to ++counter, "exp" to Instant.now().epochSecond + 3600)
        return encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".encodeToByteArray()) + "." +
            encoder.encodeToString(claims.toString().encodeToByteArray()) + "."
    }

    private fun contactOf(call: Call): Contact =
        sessions[call.token]?.takeIf { call.token !in expired } ?: throw Failure(401, "Authorization has been denied for this request.")

    private fun cartKey(call: Call): String {
        val token = call.token
        if (token == null || !sessions.containsKey(token) || token in expired) throw Failure(401, "Authorization has been denied for this request.")
        return sessions[token]?.email ?: token
    }

    private fun cartOf(call: Call): Cart = carts.getOrPut(cartKey(call)) { Cart(nextId("CART")) }

    private fun contactByEmail(email: String) = contacts.firstOrNull { it.email.equals(email, true) }

    private fun nextId(prefix: String) = "$prefix${++counter}"

    private fun Call.on(methods: String, pattern: String): List<String>? {
        if (method !in methods.split('|')) return null
        val want = pattern.split('/')
        val have = path.split('/')
        if (want.size != have.size) return null
        val values = mutableListOf<String>()
        for (i in want.indices) {
            if (want[i] == "*") values += decode(have[i]) else if (!want[i].equals(have[i], true)) return null
        }
        return values
    }

    private companion object {
        /** Replaces ${day+N} with the date N days from today and ${sunday+N} with the Sunday N weeks after the coming one. */
        fun fillDates(text: String): String = Regex("""\$\{(day|sunday)([+-]\d+)?}""").replace(text) { match ->
            val offset = match.groupValues[2].ifEmpty { "0" }.toLong()
            val today = LocalDate.now(ZoneOffset.UTC)
            if (match.groupValues[1] == "day") today.plusDays(offset).toString()
            else today.with(TemporalAdjusters.next(DayOfWeek.SUNDAY)).plusWeeks(offset).toString()
        }

        fun nextCharge(day: Int): String {
            val today = LocalDate.now(ZoneOffset.UTC)
            var date = today.withDayOfMonth(minOf(day, today.lengthOfMonth()))
            if (!date.isAfter(today)) date = today.plusMonths(1).let { it.withDayOfMonth(minOf(day, it.lengthOfMonth())) }
            return date.atStartOfDay().toInstant(ZoneOffset.UTC).toString()
        }

        fun instant(value: String?): Instant = value?.let {
            runCatching { Instant.parse(it) }.getOrElse { _ -> LocalDateTime.parse(it).toInstant(ZoneOffset.UTC) }
        } ?: Instant.MIN

        fun page(items: List<JsonObject>, page: String, size: String): List<JsonObject> =
            items.drop((page.toInt() - 1) * size.toInt()).take(size.toInt())

        fun money(amount: Double): JsonPrimitive =
            if (amount % 1.0 == 0.0) JsonPrimitive(amount.toLong()) else JsonPrimitive(amount)

        fun decode(text: String): String = URLDecoder.decode(text, Charsets.UTF_8)

        fun json(vararg pairs: Pair<String, Any?>) = JsonObject(pairs.associate { (key, value) ->
            key to when (value) {
                null -> JsonNull
                is JsonElement -> value
                is String -> JsonPrimitive(value)
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                else -> error("Unsupported JSON value $value")
            }
        })

        fun JsonObject.merge(other: JsonObject) = JsonObject(this as Map<String, JsonElement> + other)

        fun JsonElement.text(): String? = (this as? JsonPrimitive)?.contentOrNull

        fun JsonObject.text(key: String): String? = this[key]?.text()

        fun JsonObject.number(key: String): Double? = (this[key] as? JsonPrimitive)?.let { it.doubleOrNull ?: it.intOrNull?.toDouble() }

        fun JsonObject.list(key: String): MutableList<JsonObject> = this[key]?.jsonArray?.map { it.jsonObject }.orEmpty().toMutableList()
    }
}

/** Runs the stand-in on its own: arguments are an optional port and seed file; prints its base URL. */
fun main(args: Array<String>) {
    val server = BackendServer(
        seedFile = File(args.getOrElse(1) { "stubs/backend/seed.json" }),
        port = args.getOrNull(0)?.toInt() ?: 0,
    ).start()
    println(server.baseUrl)
}
