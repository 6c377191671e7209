/*
 * Implements IMediaManager, which declares nothing, so no behaviour lives here.
 */
package com.ixbeno.core.utils.media

class MediaManager : IMediaManager
