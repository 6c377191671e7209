/*
 * Carries the password token read from a set-password link.
 */
package com.calvetra.app.deepLink

import com.ixbeno.core.utils.deepLink.DeepLink

data class SetPasswordDeepLink(val passwordToken: String) : DeepLink()
