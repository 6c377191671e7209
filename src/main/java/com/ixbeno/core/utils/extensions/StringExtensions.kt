/*
 * Validators and cleaners for typed text, number and currency formatting fixed to US symbols, and
 * a decoder that reads the middle segment of a JSON web token into JwtPayload.
 */
package com.ixbeno.core.utils.extensions

import android.util.Base64
import android.util.Patterns
import com.ixbeno.core.domain.models.JwtPayload
import kotlinx.serialization.json.Json
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * ignoreUnknownKeys lets tokens carry claims that JwtPayload does not declare.
 */
private val lenientJson = Json { ignoreUnknownKeys = true }

/**
 * matches() requires the whole string to fit the pattern, so surrounding spaces make it invalid.
 */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()

/**
 * isDigit accepts every Unicode decimal digit, not only ASCII 0 to 9.
 */
fun String.removeAllNonNumeric(): String = filter { it.isDigit() }

/** Keeps the digits and the first decimal point. */
fun String.removeAllNonDecimal(): String {
    val kept = filter { it.isDigit() || it == '.' }
    val point = kept.indexOf('.')
    // Example: "1.2.3a" filters to "1.2.3", the first point is at index 1, and the result is "1."
    // plus "23", which gives "1.23".
    return if (point == -1) kept else kept.substring(0, point + 1) + kept.substring(point + 1).replace(".", "")
}

/** Cuts the digits after the decimal point down to maxDecimals; "12.345" with 2 gives "12.34". */
fun String.formatToMaxDecimals(maxDecimals: Int): String {
    val point = indexOf('.')
    // Cuts without rounding. With maxDecimals 0 the point stays, so "12.3" gives "12.".
    return if (point == -1) this else take(point + 1 + maxDecimals)
}

/** 10.0 gives "10", 10.5 gives "10.5", 10.456 gives "10.46". */
fun Double.formatToMaxTwoDecimals(): String = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(this)

/** US dollars, e.g. 1234.5 gives "$1,234.50". */
fun Double.formatToCurrency(): String = NumberFormat.getCurrencyInstance(Locale.US).format(this)

/** The payload of a JSON web token, or null when the token does not read as one. */
fun String.decodeJwt(): JwtPayload? = runCatching {
    // Index 1 is the text between the first and second dots. A string without a dot throws here,
    // and runCatching turns that into null.
    val payload = split(".")[1]
    // JWT segments are base64url without padding. Only the payload is decoded; the third segment
    // is never read.
    val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
    // JSON that lacks fields JwtPayload requires also ends as null.
    lenientJson.decodeFromString(JwtPayload.serializer(), json)
}.getOrNull()
