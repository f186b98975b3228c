/*
 * Sets up the FileDownloader library once, when the application process is created.
 */
package com.belvenix.mobile

import android.app.Application
import com.liulishuo.filedownloader.FileDownloader

class App: Application() {
    override fun onCreate() {
        super.onCreate()
        FileDownloader.setup(this)
    }
}
