package com.ixbeno.core.utils.deepLink

/** A link the app can act on; each app defines its own kinds. */
open class DeepLink
