/*
 * Decides whether the game cache is installed by looking for one control file in up to three
 * places: the app's files directory, the package's Android/data folder on shared storage, and the
 * shared storage root. cacheExists accepts the first that is a file over 1024 bytes; errors count
 * as absent.
 */
package com.belvenix.mobile.launcher

import android.content.Context
import android.os.Environment

import java.io.File

object CachePaths {
    const val gameCheckRelPath = "texdb/gta3.img" // контрольный файл

    fun baseDir(context: Context): File {
        // Falls back to internal storage when getExternalFilesDir returns null.
        return context.getExternalFilesDir(null) ?: context.filesDir
    }

    fun candidateFiles(context: Context): List<File> {
        val pkg = context.packageName
        val rel = gameCheckRelPath
        val app = File(baseDir(context), rel)
        val ext = File(Environment.getExternalStorageDirectory(), "Android/data/$pkg/files/$rel")
        val root = File(Environment.getExternalStorageDirectory(), rel)
        // distinct drops the second path when it resolves to the same file as the first.
        return listOf(app, ext, root).distinct()
    }

    fun cacheExists(context: Context): Boolean =
        candidateFiles(context).any { runCatching { it.exists() && it.isFile && it.length() > 1024 }.getOrDefault(false) }

    /** Родитель от baseDir, либо сам baseDir, если родителя нет. */
    fun installDir(context: Context): File {
        val base = baseDir(context)
        return base.parentFile ?: base
    }
}
