/*
 * Two constants telling apart the sources an app-update configuration may come from.
 */
package com.ixbeno.core.domain.repos.forceUpdate

enum class AppUpdateSource {
    REMOTE_CONFIGS, STRAPI_CONFIGS
}
