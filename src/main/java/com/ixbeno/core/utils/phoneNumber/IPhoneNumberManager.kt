/*
 * Declares a phone number contract whose four methods each take a number string and a country code
 * string; three return a String, one a Boolean, and Class exposes the interface's KClass.
 */
package com.ixbeno.core.utils.phoneNumber

import kotlin.reflect.KClass

interface IPhoneNumberManager {
    fun getFormattedPhoneNumber(
        number: String,
        countryCode: String
    ): String

    fun getE164FormattedPhoneNumber(
        number: String,
        countryCode: String
    ): String

    fun getValidPhoneNumber(
        number: String,
        countryCode: String
    ): String

    fun isValidPhoneNumber(
        number: String,
        countryCode: String
    ): Boolean
}

val Class: KClass<IPhoneNumberManager> = IPhoneNumberManager::class
