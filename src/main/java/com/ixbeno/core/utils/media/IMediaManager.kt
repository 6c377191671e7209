/*
 * An interface with no members, implemented by MediaManager.
 */
package com.ixbeno.core.utils.media

interface IMediaManager
