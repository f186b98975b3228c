package com.belvenix.mobile.launcher

import android.content.Context

object Config {
    @JvmField
    var GAME_PATH: String? = null

    /** Where the launcher server lives (status, player info, access, character creation). */
    @JvmField
    var LAUNCHER_URL = "https://launcher.example/"

    /** Base address of the update check. */
    @JvmField
    var UPDATE_URL = "https://google.com/"

    /** Where the game cache archive and the loader music are served. */
    @JvmField
    var DOWNLOAD_URL = "https://downloads.example/"

    fun initGamePath(ctx: Context) {
        // Stays null when external storage is unavailable.
        GAME_PATH = ctx.getExternalFilesDir(null)?.toString()
    }
}
