/*
 * An open Android ViewModel that CoreViewModel extends; it adds no members of its own.
 */
package com.ixbeno.core.presentation.base

import androidx.lifecycle.ViewModel

public open class CommonViewModel : ViewModel()
