// Stand-in for the Play services task (com.google.android.gms.tasks) of the Firebase stand-ins:
// a task that has already succeeded with its result, so a success listener runs at once.
package com.google.android.gms.tasks

class Task<T>(private val result: T) {
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        listener.onSuccess(result)
        return this
    }

    /**
     * Drops the listener; Play services calls it on failure.
     */
    fun addOnFailureListener(listener: OnFailureListener): Task<T> = this
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}
