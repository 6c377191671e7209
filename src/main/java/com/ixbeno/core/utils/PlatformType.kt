/*
 * Separates Android from iOS; the item picker state carries one of them.
 */
package com.ixbeno.core.utils

enum class PlatformType {
    ANDROID, IOS
}
