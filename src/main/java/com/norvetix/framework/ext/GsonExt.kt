@file:JvmName("GsonExt")

package com.norvetix.framework.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder

private val plainGson: Gson by lazy { Gson() }
private val nullsGson: Gson by lazy { GsonBuilder().serializeNulls().create() }

/** The app's Gson; with [serializeNulls] null fields are written too. */
fun gson(serializeNulls: Boolean = false): Gson = if (serializeNulls) nullsGson else plainGson

/** This object as JSON (null fields left out). */
fun Any?.toJson(serializeNulls: Boolean = false): String = gson(serializeNulls).toJson(this)
