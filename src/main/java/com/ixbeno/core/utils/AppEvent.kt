/*
 * An open base class that other event types can extend.
 */
package com.ixbeno.core.utils

open class AppEvent
