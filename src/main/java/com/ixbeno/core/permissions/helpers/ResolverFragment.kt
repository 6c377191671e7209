/*
 * Runs runtime permission requests from a fragment with no UI and reports each outcome through one
 * Result callback. requestPermission waits for the fragment to be created, drops permissions that
 * are already granted, stores the caller's callback in permissionCallback, and launches the system
 * request. The launcher's result handler takes that stored callback, clears it, and turns the
 * grant map into success, cancellation or one of two denial exceptions. Only one callback is held
 * at a time, so a new request cancels the one still waiting.
 */
package com.ixbeno.core.permissions.helpers

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixbeno.core.permissions.enums.Permission
import com.ixbeno.core.permissions.exceptions.DeniedAlwaysException
import com.ixbeno.core.permissions.exceptions.DeniedException
import com.ixbeno.core.permissions.exceptions.RequestCanceledException
import kotlinx.coroutines.launch

class ResolverFragment : Fragment() {
    private var permissionCallback: PermissionCallback? = null

    private class PermissionCallback(
        val permission: Permission,
        val callback: (Result<Unit>) -> Unit,
    )


    init {
        /**
         * Keeps this fragment instance across configuration changes, so a pending
         * permissionCallback is still present when the result arrives.
         */
        retainInstance = true
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionResults ->
        val pc = permissionCallback ?: return@registerForActivityResult
        // Cleared before the callback runs, so each stored callback is answered at most once.
        permissionCallback = null
        // An empty result map is treated as the request being cancelled without an answer.
        if (permissionResults.isEmpty()) {
            pc.callback(
                Result.failure(
                    RequestCanceledException(pc.permission)
                )
            )
        } else if (permissionResults.values.all { it }) {
            // For example, {CAMERA=true, RECORD_AUDIO=false} fails this check, and RECORD_AUDIO
            // becomes the denied key examined below.
            pc.callback(Result.success(Unit))
        } else {
            // No rationale to show means the user chose "don't ask again"
            val data = permissionResults.filterValues { !it }.keys.first()
            // Only the first denied permission decides between the two denial kinds.
            if (shouldShowRequestPermissionRationale(data)) {
                pc.callback(Result.failure(DeniedException(pc.permission)))
            } else {
                pc.callback(Result.failure(DeniedAlwaysException(pc.permission)))
            }
        }
    }

    fun requestPermission(
        permission: Permission,
        permissions: List<String>,
        callback: (Result<Unit>) -> Unit
    ) {
        lifecycleScope.launch {
            // Defers the work until the fragment is at least CREATED, so requireContext and the
            // launcher can be used even if this is called right after the fragment is added.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val needRequest = permissions.filter {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                }
                if (needRequest.isEmpty()) {
                    // Also succeeds at once when the permissions list is empty.
                    callback(Result.success(Unit))
                } else {
                    // A pending request is superseded by the new one
                    permissionCallback?.let {
                        it.callback(Result.failure(RequestCanceledException(it.permission)))
                        permissionCallback = null
                    }
                    permissionCallback = PermissionCallback(
                        permission = permission,
                        callback = callback
                    )
                    // Only the missing permissions are requested, so the result map holds only
                    // those keys.
                    requestPermissionLauncher.launch(needRequest.toTypedArray())
                }
            }
        }
    }

}
