/*
 * Implements ILanguageManager, which declares nothing, so there is no behaviour here.
 */
package com.ixbeno.core.utils.language

class LanguageManager : ILanguageManager
