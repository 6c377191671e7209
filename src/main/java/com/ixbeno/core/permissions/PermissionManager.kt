/*
 * Checks and requests runtime permissions. bind stores the activity. grantPermission runs on the
 * main thread, finds or adds a headless ResolverFragment in that activity, and suspends until the
 * fragment's callback reports success or an exception, which is rethrown to the caller. Checks use
 * the application context, so they need no activity.
 */
package com.ixbeno.core.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ixbeno.core.permissions.enums.Permission
import com.ixbeno.core.permissions.exceptions.RequestCanceledException
import com.ixbeno.core.permissions.helpers.ResolverFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * One tag lets later requests reuse the resolver already attached.
 */
private const val RESOLVER_FRAGMENT_TAG = "PermissionsResolver"

/**
 * Checks permissions against the app context and asks for them through a ResolverFragment added
 * to the bound activity.
 */
class PermissionManager(private val appContext: Context) : IPermissionManager {
    /**
     * Null until bind; each bind replaces the previous activity.
     */
    private var activity: FragmentActivity? = null

    override fun bind(activity: FragmentActivity) {
        this.activity = activity
    }

    /**
     * Every listed Android permission must be granted; an empty list counts as granted.
     */
    override fun isPermissionGranted(permission: Permission): Boolean =
        permission.androidPermissions.all {
            ContextCompat.checkSelfPermission(appContext, it) == PackageManager.PERMISSION_GRANTED
        }

    override suspend fun grantPermission(permission: Permission) = withContext(Dispatchers.Main) {
        // With no bound activity, the request fails at once as canceled.
        val activity = activity ?: throw RequestCanceledException(permission)
        val fragmentManager = activity.supportFragmentManager
        // commitNow attaches the new fragment before requestPermission is called on it.
        val resolver = fragmentManager.findFragmentByTag(RESOLVER_FRAGMENT_TAG) as? ResolverFragment
            ?: ResolverFragment().also {
                fragmentManager.beginTransaction().add(it, RESOLVER_FRAGMENT_TAG).commitNow()
            }
        // The callback's Result is turned back into a normal return or a thrown exception for the
        // suspended caller.
        suspendCancellableCoroutine { continuation ->
            resolver.requestPermission(permission, permission.androidPermissions) { result ->
                result.onSuccess { continuation.resume(Unit) }.onFailure { continuation.resumeWithException(it) }
            }
        }
    }
}
