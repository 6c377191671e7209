package com.ixbeno.core.utils.notificationManager

/** Push notifications; resolving it sets the notifier up. */
interface INotificationManager
