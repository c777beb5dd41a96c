/*
 * Context shortcuts that resolve a color resource and wrap it as a single-color tint, plus a
 * dp-to-pixel conversion.
 */
package com.dalsatec.miao.core.ui

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** colorRes 简写 */
fun Context.color(id: Int): Int = ContextCompat.getColor(this, id)
fun Activity.color(id: Int): Int = ContextCompat.getColor(this, id)
/**
 * The tint uses the same color for every view state.
 */
fun Context.tint(id: Int): ColorStateList = ColorStateList.valueOf(color(id))
/** dp → px */
fun Context.dp(v: Float): Int = (v * resources.displayMetrics.density + 0.5f).toInt()
