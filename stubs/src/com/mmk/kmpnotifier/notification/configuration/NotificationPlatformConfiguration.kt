// Stand-in for KMPNotifier's platform settings (com.mmk.kmpnotifier), a push-notification service:
// the Android icon, channel and whether pushes are shown.
package com.mmk.kmpnotifier.notification.configuration

sealed interface NotificationPlatformConfiguration {
    data class Android(
        val defaultIcon: Int,
        val notificationChannelData: NotificationChannelData = NotificationChannelData(),
        val showPushNotification: Boolean = true,
    ) : NotificationPlatformConfiguration {
        data class NotificationChannelData(val id: String = "DEFAULT_NOTIFICATION_CHANNEL_ID", val name: String = "General")
    }
}
