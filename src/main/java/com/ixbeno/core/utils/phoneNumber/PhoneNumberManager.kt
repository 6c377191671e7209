/*
 * Wraps libphonenumber's PhoneNumberUtil. Every call parses the number with countryCode as the
 * default region, and no exception leaves this class: the formatters fall back to the input,
 * validation falls back to false, and getValidPhoneNumber falls back to an empty string.
 * getValidPhoneNumber chains the validity check into E.164 formatting.
 */
package com.ixbeno.core.utils.phoneNumber

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat
import io.michaelrocks.libphonenumber.kotlin.PhoneNumberUtil

/**
 * Parses numbers as dialled in the country of countryCode (ISO 3166 two letters). A number that
 * does not parse is handed back as it came.
 */
class PhoneNumberManager(private val phoneNumberUtil: PhoneNumberUtil) : IPhoneNumberManager {

    /**
     * International format: a plus sign, the country code, and national grouping with spaces.
     */
    override fun getFormattedPhoneNumber(number: String, countryCode: String): String =
        format(number, countryCode, PhoneNumberFormat.INTERNATIONAL)

    /**
     * E.164 has no spaces: a plus sign followed by digits only.
     */
    override fun getE164FormattedPhoneNumber(number: String, countryCode: String): String =
        format(number, countryCode, PhoneNumberFormat.E164)

    /**
     * An invalid number gives "", not the input as the formatters do. Callers can test for empty.
     */
    override fun getValidPhoneNumber(number: String, countryCode: String): String =
        if (isValidPhoneNumber(number, countryCode)) getE164FormattedPhoneNumber(number, countryCode) else ""

    /**
     * parse throws on text it cannot read, and runCatching maps that to false.
     */
    override fun isValidPhoneNumber(number: String, countryCode: String): Boolean =
        runCatching { phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(number, countryCode)) }.getOrDefault(false)

    /**
     * getOrDefault(number) returns the original text unchanged on any parse or format failure.
     */
    private fun format(number: String, countryCode: String, format: PhoneNumberFormat): String =
        runCatching { phoneNumberUtil.format(phoneNumberUtil.parse(number, countryCode), format) }.getOrDefault(number)
}
