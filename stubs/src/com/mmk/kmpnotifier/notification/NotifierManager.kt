// Stand-in for KMPNotifier's entry point (com.mmk.kmpnotifier), a push-notification service:
// initialize keeps the configuration; no push message ever arrives.
package com.mmk.kmpnotifier.notification

import com.mmk.kmpnotifier.notification.configuration.NotificationPlatformConfiguration

object NotifierManager {
    var configuration: NotificationPlatformConfiguration? = null
        private set

    /**
     * Only stored; KMPNotifier also sets up notifications.
     */
    fun initialize(configuration: NotificationPlatformConfiguration) {
        this.configuration = configuration
    }
}
