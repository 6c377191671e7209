/*
 * Three update levels, declared from none to required, and serialised by their names.
 */
package com.ixbeno.strapikmm.appconfigversion

import kotlinx.serialization.Serializable

@Serializable
enum class UpdateType {
    NONE,
    RECOMMENDED,
    REQUIRED,
}
