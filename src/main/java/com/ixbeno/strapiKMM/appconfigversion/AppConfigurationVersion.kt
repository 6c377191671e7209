/*
 * Exposes a list of AppVersion entries to implementing configuration types.
 */
package com.ixbeno.strapikmm.appconfigversion

interface AppConfigurationVersion {
    val applicationVersions: List<AppVersion>
}
