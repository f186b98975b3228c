/*
 * Installs a game cache archive on first launch and then relaunches the game activity in a fresh
 * process. onCreate checks CachePaths.cacheExists: if the cache is present it calls
 * restartSampHard straight away, otherwise it shows the loader layout, starts a frame-driven
 * animation and streamed music, and calls startInstall. startInstall runs a worker thread that
 * downloads the archive to a temp file, extracts it into the install directory and polls for a
 * check file, posting every progress change through the ui Handler. The status TextView's tag
 * holds the status text without dots, which animateDots reads on every frame.
 */
package com.belvenix.mobile.launcher

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belvenix.mobile.R
import com.belvenix.mobile.core.Samp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Enumeration
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import kotlin.concurrent.thread
import kotlin.math.sin
import kotlin.system.exitProcess
import okhttp3.OkHttpClient
import okhttp3.Request

class CacheLoaderActivity : AppCompatActivity() {

    companion object {
        /**
         * Getters, so the URL is rebuilt from Config.DOWNLOAD_URL on each access rather than fixed
         * when the companion is initialised.
         */
        private val CACHE_URL get() = Config.DOWNLOAD_URL + "cache.zip"
        private val MUSIC_URL get() = Config.DOWNLOAD_URL + "music.mp3"

        // One install per process: a re-created activity must not start a second thread on the
        // same archive while the first still runs.
        @Volatile private var started = false
    }

    /**
     * Main-looper handler; the install thread posts every view update through it because views may
     * only be touched on the main thread.
     */
    val ui = Handler(Looper.getMainLooper())

    private var tvStatus: TextView? = null
    var pb: ProgressBar? = null
    var tvPct: TextView? = null

    private var logo: ImageView? = null
    private var character: ImageView? = null
    private var gradient: View? = null

    private var bubbleL: ImageView? = null
    private var bubbleR: ImageView? = null

    private var shimmer: View? = null
    private var progressLine: View? = null
    private var logoGlow: View? = null

    private var player: MediaPlayer? = null

    /**
     * animRunning gates the frame callback, and animT0 is the uptime origin from which every
     * animation phase is measured.
     */
    private var frameCb: Choreographer.FrameCallback? = null
    private var animRunning = false
    private var animT0 = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        enableFullscreen()

        // Cache already installed: relaunch at once, and return so the layout, music and install
        // never start.
        if (CachePaths.cacheExists(this)) {
            restartSampHard()
            return
        }

        setContentView(R.layout.launcher_download)

        tvStatus = findViewById(R.id.loading_status)
        pb = findViewById(R.id.progress_bar)
        tvPct = findViewById(R.id.progress_text)

        logo = findViewById(R.id.loader_logo)

        bubbleL = findViewById(R.id.decoration_left)
        bubbleR = findViewById(R.id.decoration_right)

        character = findViewById(R.id.character_image)
        gradient = findViewById(R.id.gradient_overlay)

        // Progress uses a 0..100 scale, matching the percentages computed in startInstall.
        pb?.max = 100
        pb?.progress = 0
        tvPct?.text = "0%"
        setStatus("Проверка кеша…")

        // The install runs on its own thread, so onCreate returns after these three calls while
        // the download proceeds.
        startFancyAnimations()
        startMusic()
        startInstall()
    }

    /**
     * Clearing animRunning ends the frame loop at its next doFrame, and stopMusic releases the
     * player.
     */
    override fun onDestroy() {
        stopFancyAnimations()
        stopMusic()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Muting rather than stopping keeps the player playing at its position; onResume restores
        // full volume.
        try { player?.setVolume(0f, 0f) } catch (_: Throwable) {}
    }

    override fun onResume() {
        super.onResume()
        enableFullscreen()
        try { player?.setVolume(1f, 1f) } catch (_: Throwable) {}
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies immersive mode each time the window regains focus, in addition to onResume.
        if (hasFocus) enableFullscreen()
    }

    /**
     * On API 30 and later hides both system bars through WindowInsetsController with
     * swipe-to-reveal; older releases use the deprecated systemUiVisibility flags.
     * FLAG_LAYOUT_NO_LIMITS lets content draw under the bars. Any failure is swallowed, leaving
     * the window as it was.
     */
    private fun enableFullscreen() {
        try {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A null controller skips hiding the bars for this call.
                val c = window.insetsController ?: return
                c.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                c.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        } catch (_: Throwable) {}
    }

    private fun startInstall() {
        // Check-and-set on the companion flag; the finally block clears it, so a later call, for
        // example after a failure, can try again.
        if (started) return
        started = true

        val installDir = CachePaths.installDir(this)
        installDir.mkdirs()

        // Temp archive in cacheDir, deleted in finally whether the install succeeded or failed.
        val tmpZip = File(cacheDir, "cache_tmp.zip")

        thread(name = "cache-install") {
            try {
                ui.post {
                    pb?.progress = 0
                    tvPct?.text = "0%"
                    setStatus("")
                }

                val total = downloadFile(CACHE_URL, tmpZip) { readBytes, totalBytes, bps ->
                    val pct = if (totalBytes > 0) ((readBytes * 100) / totalBytes).toInt().coerceIn(0, 100) else 0
                    // The final progress call passes bps 0, so the last update shows no speed.
                    val speed = if (bps > 0) formatBytes(bps) else ""
                    val sizePart = if (totalBytes > 0) "${formatBytes(readBytes)} / ${formatBytes(totalBytes)}" else formatBytes(readBytes)

                    ui.post {
                        pb?.progress = pct
                        tvPct?.text = "$pct%"
                        setStatus("Скачивание кеша…  " + sizePart + speed)
                    }
                }

                ui.post {
                    pb?.progress = 0
                    tvPct?.text = "0%"
                    // total is contentLength, which can be -1 when the server sends no length,
                    // hence the fallback text.
                    setStatus("Распаковка кеша…  ${if (total > 0) formatBytes(total) else "Архив: неизвестно"}")
                }

                unzip(tmpZip, installDir) { currentName, done, zipTotal ->
                    val pct = ((done * 100) / zipTotal).toInt().coerceIn(0, 100)
                    ui.post {
                        pb?.progress = pct
                        tvPct?.text = "$pct%"
                        val nm = currentName.takeLast(48)
                        setStatus(
                            "Распаковка кеша…  ${formatBytes(done)} / ${formatBytes(zipTotal)}" + "${pct}%\n" +
                                    (if (nm.isNotBlank()) nm else "")
                        )
                    }
                }

                ui.post { setStatus("Проверка файлов…") }
                // Returns after at most 7 s whether or not the file appeared; the cacheExists
                // check below decides success.
                waitForKeyFile(installDir)

                // Throwing sends control to the catch block, which shows the error status instead
                // of restarting.
                if (!CachePaths.cacheExists(this)) error("")

                ui.post {
                    pb?.progress = 100
                    tvPct?.text = "100%"
                    setStatus("Готово! Перезапуск…")
                }

                // Gives the posted 100% update a moment on screen before restartSampHard ends the
                // process.
                Thread.sleep(250)
                ui.post { restartSampHard() }

            } catch (t: Throwable) {
                ui.post {
                    pb?.progress = 0
                    tvPct?.text = "0%"
                    setStatus("Ошибка установки кеша:\n${t.message ?: t::class.java.simpleName}")
                }
            } finally {
                try { tmpZip.delete() } catch (_: Throwable) {}
                started = false
            }
        }
    }

    private fun waitForKeyFile(installDir: File) {
        // Polls every 120 ms for up to 7000 ms until the check file exists as a regular file
        // larger than 1024 bytes. Uptime is used so changes to the wall clock do not affect the
        // deadline.
        val key = File(CachePaths.baseDir(this), CachePaths.gameCheckRelPath)
        val tEnd = SystemClock.uptimeMillis() + 7000
        while (SystemClock.uptimeMillis() < tEnd) {
            if (key.exists() && key.isFile && key.length() > 1024L) return
            Thread.sleep(120)
        }
    }

    // Schedules a relaunch of Samp via an alarm, then kills the current process
    private fun restartSampHard() {
        // The player is released first because the process is killed below and no lifecycle
        // callbacks follow.
        try { stopMusic() } catch (_: Throwable) {}

        val i = Intent(applicationContext, Samp::class.java).apply {
            // NEW_TASK lets the alarm start the activity from outside an activity context;
            // CLEAR_TOP drops activities above an existing instance.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; CANCEL_CURRENT
        // discards any earlier PendingIntent with request code 101 so this one takes effect.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        val pi = PendingIntent.getActivity(applicationContext, 101, i, flags)

        val am = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Without the exact-alarm permission (Android 12 and later) setExact throws; a plain alarm
        // relaunches the game instead.
        try { am.setExact(AlarmManager.RTC, System.currentTimeMillis() + 350, pi) }
        catch (_: SecurityException) { am.set(AlarmManager.RTC, System.currentTimeMillis() + 350, pi) }

        // The task is finished and the process killed so that the alarm starts the game in a new
        // process about 350 ms later.
        try { finishAffinity() } catch (_: Throwable) { finish() }
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    internal fun setStatus(text: String) {
        tvStatus?.text = text
        // The tag keeps the trimmed text without dots. animateDots rebuilds the shown text from it
        // on every frame, so text set on tvStatus directly would be replaced within a frame.
        tvStatus?.tag = text.trimEnd()
    }

    // ---------------- Anim ----------------

    private fun startFancyAnimations() {
        // Guards against a second start, which would post a second callback and double the work
        // per frame.
        if (animRunning) return
        animRunning = true
        animT0 = SystemClock.uptimeMillis()

        // The logo starts invisible at 96% scale; during the first second of the intro it reaches
        // full opacity and scale.
        logo?.alpha = 0f
        logo?.scaleX = 0.96f
        logo?.scaleY = 0.96f
        logoGlow?.alpha = 0f
        shimmer?.alpha = 0f
        progressLine?.alpha = 0f

        shimmer?.translationX = -dp(360f)

        val ch = Choreographer.getInstance()
        val cb = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                if (!animRunning) return
                val now = SystemClock.uptimeMillis()
                val t = (now - animT0) / 1000f

                val introDur = 1.00f
                val a = (t / introDur).coerceIn(0f, 1f)
                val eased = easeOutBack(a, 1.08f)

                // The 1.10 factor brings alpha to 1 at a ≈ 0.91, slightly before the intro ends.
                logo?.alpha = (1.10f * a).coerceIn(0f, 1f)
                val s = 0.96f + 0.04f * eased
                logo?.scaleX = s
                logo?.scaleY = s

                progressLine?.alpha = (a * 1.0f).coerceIn(0f, 1f)

                // After the intro a pulse replaces the eased scale, swinging between 0.972 and
                // 1.028 with a period of about 3 s (2π / 2.1). At t = 1 both give 1.0, so there is
                // no jump.
                if (t > introDur) {
                    val tt = t - introDur
                    val pulse = 1f + 0.028f * sin(tt * 2.1f)
                    logo?.scaleX = pulse
                    logo?.scaleY = pulse
                }

                // Each decoration drifts on sine waves with its own rates and phase offsets, so
                // the two never move in step; offsets go through dp so the motion is the same at
                // any screen density.
                bubbleL?.let { b ->
                    b.translationY = (dp(10f) * sin(t * 0.55f))
                    b.translationX = (dp(6f) * sin(t * 0.35f + 1.2f))
                    b.rotation = 45f + 6f * sin(t * 0.45f)
                    b.alpha = 0.35f + 0.08f * sin(t * 0.90f)
                }

                bubbleR?.let { b ->
                    b.translationY = (dp(14f) * sin(t * 0.48f + 0.6f))
                    b.translationX = (dp(8f) * sin(t * 0.33f + 2.0f))
                    b.rotation = -20f + 7f * sin(t * 0.42f + 1.0f)
                    b.alpha = 0.28f + 0.08f * sin(t * 0.80f + 0.2f)
                }

                character?.translationY = (dp(6f) * sin(t * 0.35f))
                // The unclamped value ranges from 0.86 to 0.98, so the clamp never cuts it off.
                gradient?.alpha = (0.92f + 0.06f * sin(t * 0.60f)).coerceIn(0.85f, 1f)

                animateDots(t)
                // Re-posts itself each frame while animRunning is true; once it is false the next
                // doFrame returns without re-posting, ending the loop.
                ch.postFrameCallback(this)
            }
        }

        frameCb = cb
        ch.postFrameCallback(cb)
    }

    private fun stopFancyAnimations() {
        animRunning = false
        frameCb = null
    }

    private fun animateDots(t: Float) {
        val v = tvStatus ?: return
        // Without a String tag, the current trimmed text becomes the base and is stored as the
        // tag.
        val base = (v.tag as? String) ?: v.text?.toString()?.trimEnd().orEmpty().also { v.tag = it }
        // Cycles 0 to 3 dots, advancing twice per second: t = 1.7 gives (3.4).toInt() % 4 = 3
        // dots.
        val n = ((t * 2f).toInt() % 4)
        v.text = base + ".".repeat(n)
    }

    private fun dp(v: Float): Float = v * resources.displayMetrics.density
    /**
     * Starts at 0 and ends at 1, overshooting in between: x = 0.8, s = 1.08 gives u = -0.2, 0.04 ×
     * (2.08 × -0.2 + 1.08) + 1 ≈ 1.027, so the logo scale briefly reaches about 1.001.
     */
    private fun easeOutBack(x: Float, s: Float): Float {
        val u = x - 1f
        return (u * u * ((s + 1f) * u + s) + 1f)
    }

    // ---------------- Music ----------------

    private fun startMusic() {
        try {
            // Releases any earlier player first, so a repeated call never leaves two players
            // running.
            stopMusic()
            val mp = MediaPlayer()
            mp.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            mp.isLooping = true
            mp.setDataSource(MUSIC_URL)
            // Playback starts only once asynchronous preparation of the streamed source finishes.
            mp.setOnPreparedListener {
                try { it.setVolume(1f, 1f) } catch (_: Throwable) {}
                it.start()
            }
            // Returning true marks errors as handled, so no completion callback follows.
            mp.setOnErrorListener { _, _, _ -> true }
            mp.prepareAsync()
            // Every failure is swallowed, so music never blocks or fails the install.
            player = mp
        } catch (_: Throwable) {}
    }

    private fun stopMusic() {
        // Each call is guarded on its own, so a failing stop still reaches release.
        try { player?.stop() } catch (_: Throwable) {}
        try { player?.release() } catch (_: Throwable) {}
        player = null
    }

    // ---------------- Download/unzip ----------------

    private fun downloadFile(
        urlStr: String,
        outFile: File,
        onProgress: (readBytes: Long, totalBytes: Long, bps: Long) -> Unit
    ): Long {
        // Builds a fresh client per call; the read timeout limits the wait between reads, not the
        // whole download.
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
            .build()

        val req = Request.Builder()
            .url(urlStr)
            .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0.0.0 Safari/537.36")
            .build()

        // use closes the response on every exit path; a non-2xx code throws IOException, which
        // startInstall shows as the error status.
        client.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) throw IOException("Ошибка сервера: ${resp.code}")
            val body = resp.body ?: throw IOException("Пустой ответ от сервера")
            // -1 when the length is unknown; callers treat any value of 0 or less as unknown.
            val total = body.contentLength()

            body.byteStream().use { input ->
                FileOutputStream(outFile).use { output ->
                    val buf = ByteArray(64 * 1024)
                    var read = 0L
                    var lastT = SystemClock.uptimeMillis()
                    var lastRead = 0L

                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        output.write(buf, 0, n)
                        read += n

                        val now = SystemClock.uptimeMillis()
                        val dt = now - lastT
                        // Progress is reported at most about every 450 ms; bps is bytes since the
                        // last report over the elapsed time: 1,800,000 bytes in 450 ms gives
                        // 4,000,000 B/s.
                        if (dt >= 450) {
                            val dr = read - lastRead
                            val bps = if (dt > 0) (dr * 1000L) / dt else 0L
                            lastT = now
                            lastRead = read
                            onProgress(read, total, bps)
                        }
                    }
                    onProgress(read, total, 0L)
                }
            }
            // Returns the header length, not the number of bytes actually read.
            return total
        }
    }

    private fun unzip(
        zipFile: File,
        destDir: File,
        onProgress: (currentName: String, done: Long, zipTotal: Long) -> Unit
    ) {
        ZipFile(zipFile).use { zf ->
            var zipTotal = 0L
            val entries = zf.entries().toList()
            // The total counts only files with a known positive size; entries reporting -1 add
            // nothing.
            for (e in entries) if (!e.isDirectory && e.size > 0) zipTotal += e.size
            if (zipTotal <= 0L) zipTotal = 1L

            var done = 0L
            var lastTick = SystemClock.uptimeMillis()
            // The trailing separator makes the prefix check reject sibling paths such as
            // "install2" when the target is "install".
            val destRoot = destDir.canonicalPath + File.separator

            for (e in entries) {
                val name = e.name ?: continue
                val out = File(destDir, name)
                // Skip entries that would land outside the target directory
                if (!out.canonicalPath.startsWith(destRoot)) continue

                if (e.isDirectory) {
                    out.mkdirs()
                    continue
                }

                out.parentFile?.mkdirs()
                zf.getInputStream(e).use { ins ->
                    out.outputStream().use { outs ->
                        val buf = ByteArray(256 * 1024)
                        while (true) {
                            val r = ins.read(buf)
                            if (r <= 0) break
                            outs.write(buf, 0, r)
                            done += r
                            val now = SystemClock.uptimeMillis()
                            // Throttles progress to one update per 250 ms within an entry; the
                            // call after the loop reports each finished entry.
                            if (now - lastTick >= 250) {
                                lastTick = now
                                onProgress(name, done, zipTotal)
                            }
                        }
                    }
                }
                onProgress(name, done, zipTotal)
            }
            // Final report at 100% with an empty name, so startInstall shows no name line.
            onProgress("", zipTotal, zipTotal)
        }
    }

    /**
     * Collects the entries once so they can be iterated twice, first for sizes and then for
     * extraction.
     */
    private fun <T> Enumeration<T>.toList(): List<T> {
        val out = ArrayList<T>()
        while (hasMoreElements()) out.add(nextElement())
        return out
    }

    /**
     * Below 1024 returns the bare number with no unit; 1536 gives "1.5 KB" and 5,242,880 gives
     * "5.0 MB". Locale.US keeps the decimal point regardless of the device locale.
     */
    internal fun formatBytes(bytes: Long): String {
        val b = bytes.toDouble()
        if (b < 1024) return "${bytes}"
        val kb = b / 1024.0
        if (kb < 1024) return String.format(Locale.US, "%.1f KB", kb)
        val mb = kb / 1024.0
        if (mb < 1024) return String.format(Locale.US, "%.1f MB", mb)
        val gb = mb / 1024.0
        return String.format(Locale.US, "%.2f GB", gb)
    }
}
