package com.ixbeno.core.utils.notificationManager

import android.content.Context
import com.mmk.kmpnotifier.notification.NotifierManager

/**
 * Takes the notifier that corePlatformModule has already initialised with the environment's
 * icon and display setting.
 */
class NotificationManager(
    private val context: Context,
    private val notifierManager: NotifierManager,
) : INotificationManager
