/*
 * Runs a loading screen: showing it attaches the inflated layout, plays a one-shot logo intro,
 * starts a frame-driven progress line and sends an update check. It then either opens the cache
 * download activity or runs a scripted, staged progress sequence. Each staged frame computes a
 * percent, applyFakeUI throttles and displays it, and updateProgressLine turns it into
 * targetScaleX, which the line loop eases toward. Both loops are Choreographer chains that repost
 * themselves while their running flag is set. Use newInstance so activity, root and binding are
 * set; otherwise onShow does nothing.
 */
package com.belvenix.mobile.gui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belvenix.mobile.GUIWrapper
import com.belvenix.mobile.databinding.GameLoadScreenBinding
import com.belvenix.mobile.launcher.CacheLoaderActivity
import com.belvenix.mobile.launcher.CachePaths
import com.belvenix.mobile.launcher.Config
import com.belvenix.mobile.launcher.web.Interface
import com.belvenix.mobile.launcher.web.UpdateResponse

import kotlin.math.sin

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LoadingScreen : GUIWrapper {
    private var activity: Activity? = null
    private var binding: GameLoadScreenBinding? = null
    private var root: ViewGroup? = null

    private val ui = Handler(Looper.getMainLooper())

    /**
     * Set while the staged chain is live; startFakeFlow returns early while it is set, so at most
     * one chain runs.
     */
    private var fakeRunning = false
    private var fakeT0 = 0L

    /**
     * Index into the stage array; it also seeds stageDurationMs, so each stage index always gets
     * the same duration.
     */
    private var fakeStage = 0
    private var fakeStageT0 = 0L

    /**
     * -1 means no subtitle has been picked for the current stage yet, so the next frame takes the
     * wanted index without waiting for minSubChangeMs.
     */
    private var lastSubIdx = -1
    private var lastSubChangeAt = 0L
    private val minSubChangeMs = 900L
    private val minTitleHoldMs = 650L

    /**
     * The subtitle is stored with its percent suffix; applyFakeUI strips the suffix before
     * comparing.
     */
    private var lastTitle = ""
    private var lastSubText = ""

    // ====== smooth % ======
    private var lastPctShown = -1
    /**
     * Together with minPctUpdateMs, this limits how often the shown percent may change.
     */
    private var lastPctUpdateAt = 0L
    private val minPctUpdateMs = 120L

    // ====== smooth bottom progress line (Choreographer) ======
    private var fakeCb: Choreographer.FrameCallback? = null
    private var lineCb: Choreographer.FrameCallback? = null

    private var lineRunning = false
    private var lineStartMs = 0L

    /**
     * Written by updateProgressLine from the shown percent and read each frame by the line loop,
     * which moves smoothScaleX toward it.
     */
    private var targetScaleX = 0.05f
    private var smoothScaleX = 0.05f
    private var lastLineFrameMs = 0L

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity?, root: ViewGroup?): LoadingScreen {
            val ls = LoadingScreen()
            ls.activity = activity
            ls.root = root
            // Inflated without attaching; onShow adds the view to root.
            ls.binding = GameLoadScreenBinding.inflate(LayoutInflater.from(activity), root, false)
            return ls
        }
    }

    /**
     * sub must not be empty: the frame code clamps indices with coerceIn(0, sub.size - 1), which
     * throws when the upper bound is -1.
     */
    private data class Stage(
        val title: String,
        val sub: Array<String>,
        val minMs: Long,
        val maxMs: Long,
        val pctFrom: Int,
        val pctTo: Int
    )

    override fun onShow(data: JSONObject) {
        val b = binding ?: return
        val a = activity ?: return

        /**
         * Adding a view that already has a parent throws, so a repeated show only attaches once.
         */
        if (b.root.parent == null) root?.addView(b.root)

        playLogoAnim()
        startProgressLineAnim()
        /**
         * The update request goes out before the cache check, so it is sent even when the cache is
         * missing.
         */
        checkUpdate()

        if (!CachePaths.cacheExists(a)) {
            stopFakeFlow()

            b.gameStatus.text = "Кеш игры не найден"
            b.gameSubStatus.text = "Нужно скачать файлы, чтобы продолжить"
            hideProgressLine()

            // The activity is started 450 ms later on the main thread; if it fails to start, the
            // error is swallowed and the message stays on screen.
            ui.postDelayed({
                try {
                    a.startActivity(Intent(a, CacheLoaderActivity::class.java))
                } catch (_: Throwable) { }
            }, 450L)
            return
        }

        startFakeFlow()
    }


    /**
     * Builds a new Retrofit instance on every call; the result arrives asynchronously.
     */
    private fun checkUpdate() {
        val a = activity ?: return

        val retrofit = Retrofit.Builder()
            .baseUrl(Config.UPDATE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val api = retrofit.create(Interface::class.java)
        val call: Call<UpdateResponse>? = api.getUpdate()

        if (call != null) {
            call.enqueue(object : Callback<UpdateResponse> {
                override fun onResponse(call: Call<UpdateResponse>, response: Response<UpdateResponse>) {
                    // A missing body, such as an error response, ends the check silently.
                    val update = response.body() ?: return
                    try {
                        val pInfo = a.packageManager.getPackageInfo(a.packageName, 0)
                        // From API 28 the long version code is used, truncated to Int.
                        val currentVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            pInfo.longVersionCode.toInt()
                        } else {
                            pInfo.versionCode
                        }

                        // Only a strictly higher remote code shows the dialog; an equal or lower
                        // code does nothing.
                        if (update.versionCode > currentVersion) {
                            showUpdateDialog(update)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<UpdateResponse>, t: Throwable) {
                    // Ошибку тихо игнорируем
                }
            })
        }
    }

    /**
     * Freezes the staged text by stopping its loop, while the progress line loop keeps animating
     * behind the overlay.
     */
    private fun showUpdateDialog(update: UpdateResponse) {
        val b = binding ?: return
        val a = activity ?: return
        ui.post {
            stopFakeFlow()
            b.updateOverlay.root.visibility = View.VISIBLE
            b.updateOverlay.tvUpdateTitle.text = update.updateTitle
            b.updateOverlay.tvUpdateText.text = update.updateText
            // Клик по кнопке обновления
            b.updateOverlay.btnUpdateNow.setOnClickListener {
                try {
                    // If no activity can open the URL, the exception is caught and the button does
                    // nothing.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(update.downloadUrl))
                    a.startActivity(intent)
                } catch (ex: Exception) {
                    // nothing critical
                }
            }
        }
    }
    /**
     * Both loops stop at once: their pending frames are removed. The view is removed only if it
     * is still attached.
     */
    override fun onClose() {
        stopFakeFlow()
        stopProgressLineAnim()

        val b = binding ?: return
        if (b.root.parent != null) root?.removeView(b.root)
    }
    /**
     * Incoming packets are ignored by this screen.
     */
    override fun receiveUIpacket(data: JSONObject) {}

    /**
     * Resets all cached display state so that values left over from an earlier run cannot suppress
     * the first updates.
     */
    private fun startFakeFlow() {
        if (fakeRunning) return
        fakeRunning = true

        val now0 = SystemClock.uptimeMillis()
        fakeT0 = now0

        fakeStage = 0
        fakeStageT0 = now0

        lastSubIdx = -1
        lastSubChangeAt = 0L

        lastTitle = ""
        lastSubText = ""
        lastPctShown = -1
        lastPctUpdateAt = 0L

        // With force set, the text appears at 1% right away instead of through a crossfade.
        applyFakeUI("Подготовка…", "Запуск клиента", 1, force = true)

        val ch = Choreographer.getInstance()
        val stages = buildStages()

        val cb = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // Stopping clears the flag and removes the pending frame; a frame already running
                // then returns here without reposting, which ends the frame chain.
                if (!fakeRunning) return

                val now = SystemClock.uptimeMillis()
                val stIdx = fakeStage.coerceIn(0, stages.lastIndex)
                val st = stages[stIdx]

                val stageDur = stageDurationMs(st)
                // Progress through the stage is measured against a fixed duration. For stage 0 the
                // duration is 1945 ms; at 972 ms t is about 0.5, eased to 0.5, giving basePct 1 +
                // (17 * 0.5).toInt() = 9.
                val tStage = ((now - fakeStageT0).toFloat() / stageDur).coerceIn(0f, 1f)
                val eased = easeInOut(tStage)

                val basePct = st.pctFrom + ((st.pctTo - st.pctFrom) * eased).toInt()

                // лёгкая “живость”, но без дерганья
                val wobble = (1.2f * sin(((now - fakeT0) / 260.0))).toInt()
                // The wobble is 1.2·sin truncated toward zero, so it is -1, 0 or 1. Clamping to 99
                // means 100% is never shown.
                val pct = (basePct + wobble).coerceIn(0, 99)

                // The subtitle follows stage progress. With three entries, t = 0.5 gives index 1,
                // and t = 1 gives 3, clamped to 2.
                val wantIdx = (st.sub.size * tStage).toInt().coerceIn(0, st.sub.size - 1)

                var subIdx = lastSubIdx
                val canChange = (now - lastSubChangeAt) >= minSubChangeMs
                if (subIdx == -1) {
                    subIdx = wantIdx
                    lastSubIdx = subIdx
                    lastSubChangeAt = now
                } else if (wantIdx != subIdx && canChange) {
                    subIdx = wantIdx
                    lastSubIdx = subIdx
                    lastSubChangeAt = now
                }

                // For the first 650 ms of a stage the text is written directly, so a new title
                // appears without a fade.
                val forceText = (now - fakeStageT0) < minTitleHoldMs
                applyFakeUI(st.title, st.sub[subIdx.coerceIn(0, st.sub.size - 1)], pct, forceText)

                // Advancing resets the subtitle state for the new stage. On the last stage, moving
                // the start back by half a duration sets t to 0.5, so the percent drops to about
                // 86 + (13 * 0.5).toInt() = 92 and climbs toward 99 again, repeating.
                if (tStage >= 1f) {
                    if (fakeStage < stages.lastIndex) {
                        fakeStage += 1
                        fakeStageT0 = now
                        lastSubIdx = -1
                        lastSubChangeAt = 0L
                    } else {
                        // держимся “перед 100” бесконечно
                        fakeStageT0 = now - (stageDur / 2)
                    }
                }

                ch.postFrameCallback(this)
            }
        }

        // Kept so stopFakeFlow can remove the pending frame.
        fakeCb = cb
        ch.postFrameCallback(cb)
    }

    private fun stopFakeFlow() {
        fakeRunning = false
        // Removed too, so a show before the next frame never leaves two chains running.
        fakeCb?.let { Choreographer.getInstance().removeFrameCallback(it) }
        fakeCb = null
    }

    private fun applyFakeUI(title: String, sub: String, pct: Int, force: Boolean) {
        val b = binding ?: return

        val now = SystemClock.uptimeMillis()

        // --- smooth %: обновление НЕ чаще minPctUpdateMs ---
        val shownPct = lastPctShown
        // The percent changes only if it differs and at least 120 ms have passed; otherwise the
        // previous value stays. The initial -1 shows as 0.
        val canPct = (now - lastPctUpdateAt) >= minPctUpdateMs
        val showPct = if (pct != shownPct && canPct) {
            lastPctShown = pct
            lastPctUpdateAt = now
            pct
        } else {
            // оставляем прежний процент, если ещё рано или значение то же
            shownPct.coerceAtLeast(0)
        }

        // сформировали нужную строку
        val newSubWithPct = "$sub  •  $showPct%"

        // мгновенный режим
        if (force) {
            // The forced path sets both texts with no animation and records them, so later frames
            // compare against them.
            b.gameStatus.text = title
            b.gameSubStatus.text = newSubWithPct
            lastTitle = title
            lastSubText = newSubWithPct
        } else {
            // --- title crossfade только при смене ---
            if (title != lastTitle) {
                lastTitle = title

                b.gameStatus.animate().cancel()
                b.gameStatus.alpha = 0.88f
                b.gameStatus.text = title
                b.gameStatus.animate().alpha(1f).setDuration(180).start()
            }

            // --- sub crossfade ТОЛЬКО когда сменилось "имя сабтайтла" (без %) ---
            val prevBaseSub = lastSubText.substringBefore("  •", lastSubText)
            if (sub != prevBaseSub) {
                // меняем базовый сабтайтл — плавно
                lastSubText = newSubWithPct

                // Cancelling first stops stacked fades; a cancelled animator does not run its end
                // action.
                b.gameSubStatus.animate().cancel()
                b.gameSubStatus.animate().alpha(0f).setDuration(140).withEndAction {
                    b.gameSubStatus.text = newSubWithPct
                    b.gameSubStatus.animate().alpha(1f).setDuration(180).start()
                }.start()
            } else {
                // сабтайтл не меняем — но можем обновить % внутри (сразу, но мы это делаем только по minPctUpdateMs)
                b.gameSubStatus.text = newSubWithPct
                lastSubText = newSubWithPct
            }
        }

        // The line target follows the throttled percent, not the raw one, so the line and the
        // label stay in step.
        updateProgressLine(showPct.coerceIn(0, 99))
    }

    /**
     * Each stage starts at the previous stage's pctTo, so percents run continuously from 1 to 99.
     */
    private fun buildStages(): Array<Stage> = arrayOf(
        Stage(
            title = "Загрузка игры…",
            sub = arrayOf("Проверяем ресурсы", "Подготавливаем рендер", "Читаем конфиги"),
            minMs = 1600, maxMs = 2600,
            pctFrom = 1, pctTo = 18
        ),
        Stage(
            title = "Проверка файлов…",
            sub = arrayOf("Сканирование кеша", "Сверка файлов", "Проверка gta3.img"),
            minMs = 2200, maxMs = 3600,
            pctFrom = 18, pctTo = 42
        ),
        Stage(
            title = "Инициализация…",
            sub = arrayOf("Инициализация аудио", "Создание GUI", "Подготовка сетевых модулей"),
            minMs = 2000, maxMs = 3400,
            pctFrom = 42, pctTo = 64
        ),
        Stage(
            title = "Подключение…",
            sub = arrayOf("Запрос сессии", "Синхронизация данных", "Проверка аккаунта"),
            minMs = 2400, maxMs = 4200,
            pctFrom = 64, pctTo = 86
        ),
        Stage(
            title = "Вход в мир…",
            sub = arrayOf("Загрузка окружения", "Загрузка объектов", "Почти готово"),
            minMs = 2600, maxMs = 4800,
            pctFrom = 86, pctTo = 99
        )
    )

    private fun stageDurationMs(st: Stage): Long {
        // Clamped to at least 1 so the modulo never divides by zero when minMs equals maxMs.
        val span = (st.maxMs - st.minMs).coerceAtLeast(1L)
        // A linear-congruential step on the stage index, masked to be non-negative, so the
        // remainder falls in 0..span-1. For stage 0: 12345 % 1000 = 345, giving 1600 + 345 = 1945
        // ms.
        val pseudo = (fakeStage * 1103515245L + 12345L) and 0x7fffffff
        return st.minMs + (pseudo % span)
    }

    /**
     * Smoothstep maps 0, 0.5 and 1 to 0, 0.5 and 1, with zero slope at both ends.
     */
    private fun easeInOut(t: Float): Float {
        // smoothstep (быстро и без аллокаций)
        return t * t * (3f - 2f * t)
    }

    // ===== bottom smooth line (Choreographer + low alpha + slow easing) =====

    private fun startProgressLineAnim() {
        val b = binding ?: return
        val line = b.progressLine ?: return
        // A second start does nothing while the line chain runs.
        if (lineRunning) return
        lineRunning = true

        line.visibility = View.VISIBLE
        line.alpha = 0f
        line.scaleX = 0.05f

        val now0 = SystemClock.uptimeMillis()
        lastLineFrameMs = now0
        lineStartMs = now0

        smoothScaleX = 0.05f
        targetScaleX = 0.05f

        val ch = Choreographer.getInstance()
        val cb = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                if (!lineRunning) return

                val now = SystemClock.uptimeMillis()
                // Clamping dt to 1..40 ms keeps a stalled frame from making a large jump in
                // smoothing.
                val dt = (now - lastLineFrameMs).coerceAtLeast(1L).coerceAtMost(40L) // защита
                lastLineFrameMs = now

                // appear (не резко)
                val t = ((now - lineStartMs) / 320f).coerceIn(0f, 1f)
                val wave = (sin(((now - lineStartMs) / 260.0)) * 0.14).toFloat() // мягкая “дышалка”
                // Alpha rises from 0.20 to 1.0 over 320 ms; the ±0.14 wave is added and the sum is
                // clamped to 0.18..1.0.
                val baseAlpha = 0.20f + easeInOut(t) * 0.80f // до ~1.0
                line.alpha = (baseAlpha + wave).coerceIn(0.18f, 1.0f)

                // плавное приближение scaleX к target (экспоненциальное сглаживание)
                // k меньше => медленнее/мягче
                val k = (dt / 140f).coerceIn(0.020f, 0.22f) // 140ms “времени” на приближение (масштабируем по dt)
                // Exponential approach. At 16 ms per frame, k = 16 / 140 ≈ 0.114, so a gap of 0.5
                // closes by about 0.057 in that frame.
                smoothScaleX += (targetScaleX - smoothScaleX) * k

                // микро-пульс (очень слабый)
                val pulse = (sin(((now - lineStartMs) / 180.0)) * 0.045).toFloat()
                // A ±0.045 pulse is added on top; the clamp keeps scaleX within 0.05..1.0.
                line.scaleX = (smoothScaleX + pulse).coerceIn(0.05f, 1.0f)

                ch.postFrameCallback(this)
            }
        }

        lineCb = cb
        ch.postFrameCallback(cb)
    }

    private fun stopProgressLineAnim() {
        lineRunning = false
        lineCb?.let { Choreographer.getInstance().removeFrameCallback(it) }
        lineCb = null
    }

    private fun hideProgressLine() {
        // Only visibility changes; the line loop keeps writing alpha and scale to the hidden view.
        binding?.progressLine?.visibility = View.GONE
    }

    private fun updateProgressLine(pct: Int) {
        // target по pct, но с мягким “плато” чтобы не было скачков в конце
        val p = pct.coerceIn(0, 99)
        // Maps the percent 0..99 linearly onto 0.06..0.98; for example, 50 gives 50 / 99 × 0.92 +
        // 0.06 ≈ 0.525.
        val tt = (p / 99f) * 0.92f + 0.06f // 0.06..0.98
        targetScaleX = tt.coerceIn(0.05f, 0.98f)
    }

    /**
     * This chain has no running flag and is not removed by onClose; it ends by itself once tt
     * reaches 1.
     */
    private fun playLogoAnim() {
        val b = binding ?: return
        val logo = b.hudLogo

        logo.visibility = View.VISIBLE
        // Posted so that logo.height has been measured before the start offset is computed.
        logo.post {
            // The logo starts below its resting place by its height plus 36 dp, and by at least 72
            // dp.
            val startY = (logo.height + dp(36f)).coerceAtLeast(dp(72f))
            logo.alpha = 0f
            logo.translationY = startY

            val t0 = SystemClock.uptimeMillis()
            val dur = 780L

            val ch = Choreographer.getInstance()
            val cb = object : Choreographer.FrameCallback {
                override fun doFrame(frameTimeNanos: Long) {
                    val now = SystemClock.uptimeMillis()
                    val tt = ((now - t0).toFloat() / dur).coerceIn(0f, 1f)

                    // easeOutBack-ish
                    val s = 1.12f
                    val z = (tt - 1f)
                    // The curve starts at 0 and ends at 1, passing above 1 in between. At tt =
                    // 0.8, z = -0.2 gives 1 + 0.04 × 0.696 ≈ 1.028, so the logo overshoots its
                    // resting position and full scale slightly before settling.
                    val ease = 1f + ((z * z) * ((s + 1f) * z + s))

                    logo.translationY = startY * (1f - ease)
                    // Alpha reaches 1 at tt ≈ 0.87, before the motion ends.
                    logo.alpha = (tt * 1.15f).coerceIn(0f, 1f)
                    logo.scaleX = 0.96f + (ease * 0.04f)
                    logo.scaleY = 0.96f + (ease * 0.04f)

                    if (tt < 1f) ch.postFrameCallback(this)
                }
            }

            ch.postFrameCallback(cb)
        }
    }

    private fun dp(v: Float): Float {
        // Without an activity the density falls back to 1, so values are treated as pixels.
        val d = activity?.resources?.displayMetrics?.density ?: 1f
        return v * d
    }
}
