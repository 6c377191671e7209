/*
 * Keeps an Android Context privately and implements the member-less IPreloader.
 */
package com.ixbeno.core.utils.imagePreloader

import android.content.Context

class Preloader(private val context: Context) : IPreloader
