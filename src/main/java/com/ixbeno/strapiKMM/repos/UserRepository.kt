/*
 * Reads and changes the signed-in user through StrapiService, announcing each successful change on
 * a conflated channel. Deleting the account calls the server before dropping the stored token.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.model.UpdateTimeZoneRequest
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import kotlinx.coroutines.channels.Channel
import kotlinx.datetime.TimeZone

/**
 * The signed-in user on the Strapi server (/users/me). Every change is announced on
 * userBroadcastChannel, which keeps only the latest signal.
 */
class UserRepository(
    @PublishedApi internal val strapiService: StrapiService,
    kmmPreference: KmmPreference,
    private val logoutUseCase: LogoutUseCase,
) {
    /**
     * CONFLATED: sending never suspends, and a slow reader sees only the latest pending signal.
     */
    val userBroadcastChannel = Channel<Unit>(Channel.CONFLATED)

    suspend inline fun <reified T> me(noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit = {}): T =
        fetchUserMe(strapiService, userQueryBuilder)

    /**
     * The announcement follows the call's return, so a request that throws announces nothing.
     */
    suspend inline fun <reified D, reified T : Any> updateUserData(data: D, noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit = {}): T =
        UserRepositoryUpdateUserDataPut1(strapiService, userQueryBuilder, data as Any).execute<D, T>().also { broadcastUserUpdate() }

    /**
     * Sets the user's time zone to the device's.
     */
    suspend inline fun <reified T : Any> updateTimeZone(noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit = {}): T =
        strapiService.updateCurrentUserTimeZone<T>(userQueryBuilder, UpdateTimeZoneRequest(TimeZone.currentSystemDefault().id))
            .also { broadcastUserUpdate() }

    /**
     * If the server call throws, the local token is kept and the user stays signed in.
     */
    suspend fun deleteAccount() {
        strapiService.deleteUserAccountBlock()
        logoutUseCase()
    }
}
