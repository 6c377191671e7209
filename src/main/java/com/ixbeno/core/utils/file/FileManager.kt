/*
 * Implements IFileManager, which declares no members, so this class adds no behaviour.
 */
package com.ixbeno.core.utils.file

class FileManager : IFileManager
