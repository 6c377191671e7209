package com.ixbeno.strapikmm.repos

/**
 * Emit user update to [userBroadcastChannel]
 */
public suspend fun UserRepository.broadcastUserUpdate() {
    // The Unit payload only signals a change. The call may suspend until the channel accepts it.
    userBroadcastChannel.send(Unit)
}
