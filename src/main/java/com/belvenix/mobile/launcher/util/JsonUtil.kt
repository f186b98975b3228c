/*
 * Kotlin extension forms that forward straight to the Java JsonUtilKt helpers: a String parses
 * into a model class, and any object serializes to JSON.
 */
@file:JvmName("JsonUtilExt")

package com.belvenix.mobile.launcher.util

/*
 * Kotlin forms of the JsonUtilKt helpers. The facade is named JsonUtilExt so that it does not
 * clash with the Java class JsonUtilKt, which the Java callers keep using.
 */

/**
 * Invalid or blank text throws JsonParseException, as JsonUtilKt.toModel does.
 */
fun <T> String.toModel(cls: Class<T>): T = JsonUtilKt.toModel(this, cls)

fun Any.toStringJson(): String = JsonUtilKt.toStringJson(this)
