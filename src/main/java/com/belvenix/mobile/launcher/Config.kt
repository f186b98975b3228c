package com.belvenix.mobile.launcher

import android.content.Context

object Config {
    @JvmField
    var GAME_PATH: String? = null

    fun initGamePath(ctx: Context) {
        // Stays null when external storage is unavailable.
        GAME_PATH = ctx.getExternalFilesDir(null)?.toString()
    }
}
