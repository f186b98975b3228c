/*
 * Drives a spawn-point picker with five image buttons whose ids run 1 to 5. A flag of 0 shows the
 * lock on its button and makes clicks on that button do nothing. The button with id 1 has no flag,
 * so it can always be chosen. Clicking a chosen button resets every button to its default image,
 * highlights the chosen one and stores its id. The spawn button then sends that id to native
 * SendSpawn.
 */
package com.belvenix.mobile.gui.auth

import android.view.View
import android.widget.ImageView
import com.belvenix.mobile.R
import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.databinding.SpawnSelectorBinding
import com.belvenix.mobile.gui.NativeGui

class SpawnSelect(
    private val isOrg: Int,
    private val isHome: Int,
    private val isFamily: Int,
    private val isLastPos: Int
) : NativeGui<SpawnSelectorBinding?>(
    SpawnSelectorBinding::class, false, false, true, true
) {
    private val bind: SpawnSelectorBinding
    /**
     * 0 means nothing has been chosen yet; otherwise it holds an id from 1 to 5.
     */
    private var spawnid = 0

    init {
        bind = binding as SpawnSelectorBinding

        Samp.activity.runOnUiThread(Runnable {
            // показать/скрыть замки
            bind.orgLock.setVisibility(if (isOrg == 0) View.VISIBLE else View.GONE)
            bind.homeLock.setVisibility(if (isHome == 0) View.VISIBLE else View.GONE)
            bind.familyLock.setVisibility(if (isFamily == 0) View.VISIBLE else View.GONE)
            bind.posLock.setVisibility(if (isLastPos == 0) View.VISIBLE else View.GONE)

            // дефолтные картинки
            val defaultImages: MutableMap<Int, Int> = HashMap<Int, Int>()
            // The keys match the ids paired with buttons below. The `!!` lookups need every id
            // from 1 to 5 in both maps.
            defaultImages.put(1, R.drawable.spawnvokzal)
            defaultImages.put(2, R.drawable.spawnorg)
            defaultImages.put(3, R.drawable.spawnhome)
            defaultImages.put(4, R.drawable.spawnfam)
            defaultImages.put(5, R.drawable.spawnlast)

            // выбранные
            val selectedImages: MutableMap<Int, Int> = HashMap<Int, Int>()
            selectedImages.put(1, R.drawable.selectvokzal)
            selectedImages.put(2, R.drawable.selectorg)
            selectedImages.put(3, R.drawable.selecthouse)
            selectedImages.put(4, R.drawable.selectfam)
            selectedImages.put(5, R.drawable.selectlast)

            val buttons: MutableList<Pair<ImageView, Int>> =
                mutableListOf(
                    Pair(bind.vokzalBtn, 1),
                    Pair(bind.orgBtn, 2),
                    Pair(bind.homeBtn, 3),
                    Pair(bind.familyHomeBtn, 4),
                    Pair(bind.posBtn, 5)
                )

            // Each listener captures its own button and id from the destructured Pair.
            for ((button, id) in buttons) {
                button.setOnClickListener(View.OnClickListener { v: View? ->
                    // блокировка замков
                    if ((id == 2 && isOrg == 0) ||
                        (id == 3 && isHome == 0) ||
                        (id == 4 && isFamily == 0) ||
                        (id == 5 && isLastPos == 0)
                    ) {
                        return@OnClickListener
                    }

                    // сброс всех
                    for ((otherButton, otherId) in buttons) {
                        val normalRes = defaultImages.get(otherId)!!
                        otherButton.setImageResource(normalRes)
                    }

                    // выбранный
                    val selectedRes = selectedImages.get(id)!!
                    button.setImageResource(selectedRes)

                    spawnid = id
                })
            }

            // Does nothing until an option has been chosen. Repeated taps send the same id again.
            bind.spawnBtn.setOnClickListener(View.OnClickListener { v: View? ->
                if (spawnid != 0) SendSpawn(spawnid)
            })
        })
    }

    external fun SendSpawn(spawnid: Int)

    /**
     * Returns the raw constructor flag, where 0 means locked.
     */
    fun isOrg(): Int {
        return isOrg
    }

    fun isHome(): Int {
        return isHome
    }

    fun isFamily(): Int {
        return isFamily
    }

    fun isLastPos(): Int {
        return isLastPos
    }

    /**
     * Incoming packets are ignored on this screen.
     */
    override fun receivePacket(type: Int, data: String?) {
    }
}
