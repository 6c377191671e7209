/*
 * An interface with no members. Preloader implements it around an Android Context.
 */
package com.ixbeno.core.utils.imagePreloader

interface IPreloader
