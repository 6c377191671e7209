/*
 * An interface with no members, implemented by FileManager.
 */
package com.ixbeno.core.utils.file

interface IFileManager
