// Stand-in for libphonenumber-kotlin (io.michaelrocks.libphonenumber.kotlin): its names hand on to
// the served io.michaelrocks:libphonenumber-android, which parses, checks and formats the numbers.
package io.michaelrocks.libphonenumber.kotlin

typealias PhoneNumberUtil = io.michaelrocks.libphonenumber.android.PhoneNumberUtil
typealias MetadataLoader = io.michaelrocks.libphonenumber.android.MetadataLoader
