/*
 * Downloads a game data archive, unpacks it into the app's external files directory and shows
 * progress on a full-screen loader. onCreate sets up the view and paths, then either starts the
 * flow or asks for permissions, and the permission result also starts it. startFlow waits 1.2 s
 * and installs only when a marker file is missing. Installing checks the network and free space,
 * streams the archive into cacheDir on OkHttp's background thread, moves to the next entry of
 * cacheUrls on failure, then extracts on a new thread. installingNow blocks overlapping installs
 * and stopAutoInstallUi clears it on every final outcome.
 */
package com.belvenix.mobile.launcher

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.belvenix.mobile.databinding.LauncherDownloadBinding
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.math.roundToInt
import net.lingala.zip4j.ZipFile
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class LoaderActivity : AppCompatActivity() {

    /**
     * Set in onCreate; requireBinding throws before then, and the UI helpers wrap its use in
     * runCatching so such failures are dropped.
     */
    private var binding: LauncherDownloadBinding? = null
    private fun requireBinding(): LauncherDownloadBinding = requireNotNull(binding)

    /**
     * currentUrlIndex picks an entry and tryNextUrl advances it, so list order is the order in
     * which sources are tried.
     */
    private val cacheUrls = listOf(
        Config.DOWNLOAD_URL + "cache.zip",
        Config.DOWNLOAD_URL + "cache.zip"
    )

    /**
     * Filled from getExternalFilesDir(null), which can return null; later code treats null as a
     * storage error.
     */
    private var destinationDir: File? = null
    /**
     * The download target in cacheDir, deleted only after every entry has been extracted.
     */
    private var pathZip: File? = null

    private var currentUrlIndex = 0
    private var installingNow = false

    /**
     * Reset for each attempt, so the speed shown covers only the current source, connection time
     * included.
     */
    private var downloadStartTime: Long = 0L

    /**
     * Resolved under destinationDir; its existence is the only test of "installed", both before
     * the download and after extraction.
     */
    private val gameCheckRelPath = "texdb/gta3.img"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Config.initGamePath(this)

        binding = LauncherDownloadBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)

        // Posting defers the call to a later message so the window is set up before its system
        // bars are hidden.
        window.decorView.post { hideSystemUI() }

        destinationDir = getExternalFilesDir(null)
        pathZip = File(cacheDir, "cache.zip")

        if (hasAllPermissions()) {
            startFlow()
        } else {
            // Request code 1000 must match the check in onRequestPermissionsResult.
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                ),
                1000
            )
        }
    }

    private fun hasAllPermissions(): Boolean {
        val r = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val w = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val a = checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        return r && w && a
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts the flow whatever the user granted; startFlow does not check the permissions
        // again.
        if (requestCode == 1000) startFlow()
    }

    private fun startFlow() {
        // The task runs on the Timer's own thread after 1200 ms, so all view work is posted back
        // with runOnUiThread.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The single task ends its timer, so no timer thread lingers.
                timer.cancel()
                runOnUiThread {
                    if (isGameInstalled()) {
                        // Game already installed
                        setStatus("ПРОВЕРКА...")
                        updateDownloadProgress(100)
                    } else {
                        startAutoInstall()
                    }
                }
            }
        }, 1200)
    }

    private fun isGameInstalled(): Boolean {
        // A null directory counts as not installed, so startAutoInstall runs and then reports the
        // storage error.
        val dest = destinationDir ?: return false
        return File(dest, gameCheckRelPath).exists()
    }

    // ==========================================================
    // Auto Install Logic
    // ==========================================================

    private fun startAutoInstall() {
        // Re-entry guard; only stopAutoInstallUi resets the flag.
        if (installingNow) return
        installingNow = true
        // Keeps the screen awake through download and extraction; stopAutoInstallUi clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setStatus("ПОДГОТОВКА...")
        updateDownloadProgress(0)

        if (!isInternetAvailable()) {
            setStatus("НЕТ ИНТЕРНЕТА")
            toast("Нет подключения к интернету")
            stopAutoInstallUi()
            return
        }

        val dest = destinationDir ?: run {
            setStatus("ОШИБКА ПАМЯТИ")
            toast("Ошибка доступа к памяти устройства")
            stopAutoInstallUi()
            return
        }

        if (!dest.exists()) dest.mkdirs()
        // Integer division from bytes to MiB: 2,147,483,648 bytes gives 2048 and passes, while
        // anything under 2000 MiB stops the install.
        val freeMb = dest.freeSpace / 1024 / 1024

        if (freeMb < 2000) {
            setStatus("НЕТ МЕСТА")
            toast("Недостаточно места: $freeMb MB")
            stopAutoInstallUi()
            return
        }

        // A fresh install always starts from the first source.
        currentUrlIndex = 0
        startDownloadZip()
    }

    private fun startDownloadZip() {
        val url = cacheUrls.getOrNull(currentUrlIndex) ?: run {
            setStatus("ОШИБКА ЗАГРУЗКИ")
            toast("Все источники недоступны")
            stopAutoInstallUi()
            return
        }

        setStatus(if (currentUrlIndex == 0) "ПОДКЛЮЧЕНИЕ..." else "ПРОБУЕМ ЗЕРКАЛО...")
        updateDownloadProgress(0)

        // A new client is built for each attempt, with 20 s to connect and 120 s between reads or
        // writes.
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()

        val request = Request.Builder()
            .url(url)
            .addHeader(
                "User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0.0.0 Safari/537.36"
            )
            .build()

        downloadStartTime = System.currentTimeMillis()

        // Callbacks run on an OkHttp background thread; setStatus does not switch threads, so
        // status changes here are posted.
        client.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                tryNextUrl("Ошибка сети: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                val body: ResponseBody? = response.body
                if (!response.isSuccessful || body == null) {
                    response.close()
                    // A non-2xx code or a missing body is handled like a network failure and moves
                    // on to the next source.
                    tryNextUrl("Ошибка сервера: ${response.code}")
                    return
                }

                // -1 when the server sends no length, which leaves the percentage at 0 for the
                // whole transfer.
                val totalSize: Long = body.contentLength()
                val zip = pathZip ?: return

                var inputStream: BufferedInputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    inputStream = BufferedInputStream(body.byteStream(), 16 * 1024)
                    // Opening the stream truncates any partial file left by an earlier attempt.
                    outputStream = FileOutputStream(zip)

                    val data = ByteArray(16 * 1024)
                    var totalRead = 0L

                    runOnUiThread {
                        setStatus("СКАЧИВАНИЕ...")
                        updateDownloadProgress(0)
                    }

                    while (true) {
                        val read: Int = inputStream.read(data)
                        if (read == -1) break

                        outputStream.write(data, 0, read)
                        totalRead += read.toLong()

                        // For example, 52,428,800 of 209,715,200 bytes gives 25.
                        val percent: Int = if (totalSize > 0) {
                            ((totalRead.toDouble() / totalSize.toDouble()) * 100.0)
                                .roundToInt()
                                .coerceIn(0, 100)
                        } else {
                            0
                        }

                        val elapsedMs: Long = (System.currentTimeMillis() - downloadStartTime)
                        val elapsedSec: Double = elapsedMs.toDouble() / 1000.0
                        // MiB per second: 10 MiB after 4 s gives 2.50.
                        val speed: Double = if (elapsedSec > 0.0) {
                            (totalRead.toDouble() / (1024.0 * 1024.0)) / elapsedSec
                        } else {
                            0.0
                        }

                        // Posted once per chunk of up to 16 KiB, so a large file queues many UI
                        // updates.
                        runOnUiThread {
                            updateDownloadProgress(percent)
                            setStatus(String.format(Locale.US, "СКАЧИВАНИЕ %d%%  (%.2f MB/s)", percent, speed))
                        }
                    }

                    outputStream.flush()
                } catch (t: Throwable) {
                    safeClose(outputStream)
                    safeClose(inputStream)
                    // Any error mid-stream gives up on this source; the next attempt overwrites
                    // the partial file.
                    tryNextUrl("Ошибка записи: ${t.message}")
                    return
                }

                safeClose(outputStream)
                safeClose(inputStream)

                // Runs on the UI thread, but unzipArchive starts its own thread, so extraction
                // does not block it.
                runOnUiThread {
                    setStatus("РАСПАКОВКА...")
                    updateDownloadProgress(0)
                    unzipArchive()
                }
            }
        })
    }

    private fun tryNextUrl(lastError: String) {
        // The index moves on the callback thread before the post, and the posted block reads the
        // new value.
        currentUrlIndex += 1
        runOnUiThread {
            if (currentUrlIndex < cacheUrls.size) {
                toast("Источник 1 недоступен, пробуем зеркало...")
                startDownloadZip()
            } else {
                setStatus("ОШИБКА ЗАГРУЗКИ")
                toast(lastError)
                stopAutoInstallUi()
            }
        }
    }

    /**
     * kotlin.concurrent.thread starts the thread at once and returns it.
     */
    private fun unzipArchive() = thread {
        val zip = pathZip
        val dest = destinationDir
        if (zip == null || !zip.exists()) {
            runOnUiThread {
                setStatus("ОШИБКА ZIP")
                stopAutoInstallUi()
            }
            return@thread
        }
        if (dest == null) {
            runOnUiThread {
                setStatus("ОШИБКА ПАМЯТИ")
                stopAutoInstallUi()
            }
            return@thread
        }

        runCatching {
            val z = ZipFile(zip)

            val headers = z.fileHeaders
            // The floor of 1 avoids dividing by zero on an empty archive, which then fails the
            // marker check.
            val total = headers.size.coerceAtLeast(1)
            var cur = 0

            // Extract into the parent of the destination directory, falling back to the destination itself.
            val extractPath = dest.parentFile?.absolutePath ?: dest.absolutePath

            for (fh in headers) {
                // Entries are written under dest's parent, so the marker check below passes only
                // if entry paths begin with dest's own folder name.
                z.extractFile(fh, extractPath)
                cur += 1
                // For example, 3 of 8 entries gives 37.5, shown as 38.
                val percent = ((cur.toDouble() / total.toDouble()) * 100.0).roundToInt().coerceIn(0, 100)
                runOnUiThread {
                    updateDownloadProgress(percent)
                    setStatus("РАСПАКОВКА $percent%")
                }
            }

            // If an extraction throws, control jumps to onFailure and the archive stays in
            // cacheDir.
            zip.delete()

            val ok = File(dest, gameCheckRelPath).exists()
            if (ok) {
                runOnUiThread {
                    updateDownloadProgress(100)
                    setStatus("ГОТОВО!")
                    // keepUi leaves the bar at 100 instead of resetting it.
                    stopAutoInstallUi(keepUi = true)
                }
            } else {
                runOnUiThread {
                    setStatus("ОШИБКА")
                    toast("Файлы не найдены после распаковки")
                    stopAutoInstallUi()
                }
            }
        }.onFailure { t: Throwable ->
            runOnUiThread {
                // Catches any throwable from opening the archive, extracting, deleting or checking
                // the marker.
                setStatus("ОШИБКА РАСПАКОВКИ")
                toast("Ошибка: ${t.message}")
                stopAutoInstallUi()
            }
        }
    }

    /**
     * Shared final step for success and every failure; clearing installingNow allows a later
     * startAutoInstall.
     */
    private fun stopAutoInstallUi(keepUi: Boolean = false) {
        installingNow = false
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (!keepUi) {
            updateDownloadProgress(0)
        }
    }

    // ==========================================================
    // UI helpers
    // ==========================================================

    private fun setStatus(text: String) {
        // Does not switch threads, so callers on background threads wrap it in runOnUiThread.
        runCatching { requireBinding().loadingStatus.text = text }
    }

    private fun updateDownloadProgress(percent: Int) {
        // Clamped here and posted by the method itself, so it is safe to call from any thread.
        val p = percent.coerceIn(0, 100)
        runOnUiThread {
            runCatching {
                requireBinding().progressBar.progress = p
                requireBinding().progressText.text = "$p%"
            }
        }
    }

    /**
     * Callers invoke it only from the UI thread, including the posted blocks.
     */
    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    private fun isInternetAvailable(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = cm.activeNetworkInfo
        // Checks only that an active network reports itself connected, not that the download
        // server is reachable.
        return net != null && net.isConnected
    }

    private fun hideSystemUI() {
        // From Android R the insets controller hides the bars, and a swipe shows them for a
        // moment; older versions use the deprecated immersive flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.systemBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    /**
     * Closes only these two stream types and ignores any other value; exceptions from close are
     * swallowed by runCatching.
     */
    private fun safeClose(c: Any?) {
        runCatching {
            when (c) {
                is FileOutputStream -> c.close()
                is BufferedInputStream -> c.close()
                else -> {
                }
            }
        }
    }
}
