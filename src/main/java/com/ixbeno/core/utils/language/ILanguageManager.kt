/*
 * An interface with no members, implemented by LanguageManager.
 */
package com.ixbeno.core.utils.language

interface ILanguageManager
