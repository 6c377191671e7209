// Stand-in for libphonenumber-kotlin's asset loader (io.michaelrocks.libphonenumber.kotlin): hands
// on to the served io.michaelrocks:libphonenumber-android, which reads its metadata assets.
package io.michaelrocks.libphonenumber.kotlin.metadata.source

typealias AssetsMetadataLoader = io.michaelrocks.libphonenumber.android.metadata.source.AssetsMetadataLoader
