/*
 * Drives a login screen for the native client. On construction, work posted to the UI thread loads
 * the nickname from settings.ini, sets the character picture, and wires up the login button, the
 * password watcher and the recovery link. A trimmed password of six or more characters goes to the
 * native onLoginClick. A shorter password, or any throwable from the native call, shows an error
 * message instead. show() stores new flags and reapplies only the recovery-link visibility.
 */
package com.belvenix.mobile.gui.auth

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.belvenix.mobile.R
import com.belvenix.mobile.core.Samp
import com.belvenix.mobile.databinding.LoginLayoutBinding
import com.belvenix.mobile.gui.NativeGui
import com.belvenix.mobile.services.ActivityService
import com.belvenix.mobile.services.impl.ActivityServiceImpl
import java.io.File
import java.io.IOException
import org.ini4j.Wini

class Autorization(
    private var isEmail: Boolean,
    private var isAutoAuth: Boolean, // автоавторизация
    private var skinId: Int // ID скина
) :
    NativeGui<LoginLayoutBinding?>(
        LoginLayoutBinding::class,
        false,
        false,
        true,
        true
    ) {
    /**
     * Cast once from the inherited binding so every setup method and listener can use a non-null
     * reference.
     */
    private val bind: LoginLayoutBinding
    private val activityService: ActivityService = ActivityServiceImpl()

    init {
        bind = binding as LoginLayoutBinding

        // Инициализация всех компонентов UI в UI-потоке
        Samp.activity.runOnUiThread(Runnable {
            setupNickname()
            setupCharacterImage()
            setupLoginButton()
            setupPasswordWatcher()
            setupRecoveryLink()
        })
    }

    // Обновление состояния
    fun show(isEmail: Boolean, isAutoAuth: Boolean, skinId: Int) {
        // The fields are written on the caller's thread. Of the three values, only isEmail is
        // reapplied to the view here.
        this.isEmail = isEmail
        this.isAutoAuth = isAutoAuth
        this.skinId = skinId

        Samp.activity.runOnUiThread(Runnable {
            // Показываем/скрываем кнопку восстановления
            bind.tvRecover.setVisibility(if (isEmail) View.VISIBLE else View.GONE)
        })
    }

    private fun setupNickname() {
        // Read once at construction; a later show() does not reload the nickname.
        val nick = loadNicknameFromSettings()
        bind.tvNickname.setText(nick)
    }

    private fun setupCharacterImage() {
        val img = bind.loginPerson
        img.setImageResource(R.drawable.login_pers)
    }

    private fun setupLoginButton() {
        bind.btnLogin.setOnClickListener { v: View? ->
            val pass = bind.passInput.getText().toString().trim()
            Log.i("AUTH", "Click login, passLen=" + pass.length)

            // The length check uses the trimmed text. For example, "  abcde " trims to 5
            // characters and is rejected.
            if (pass.length >= 6) {
                // Catching Throwable also covers JNI failures such as UnsatisfiedLinkError, which
                // become an error message instead of a crash.
                try {
                    onLoginClick(pass)
                } catch (t: Throwable) {
                    Log.e("AUTH", "onLoginClick failed", t)
                    activityService.showErrorMessage(
                        "Ошибка native вызова",
                        Samp.activity as Activity
                    )
                }
            } else {
                activityService.showErrorMessage(
                    "Длина пароля минимум 6 символов",
                    Samp.activity as Activity
                )
            }
        }
    }

    private fun setupPasswordWatcher() {
        bind.passInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This only changes how the button looks. Six or more characters give full
                // opacity, otherwise 0.5. The click handler still does its own check.
                bind.btnLogin.setAlpha(if (bind.passInput.getText().length >= 6) 1.0f else 0.5f)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun setupRecoveryLink() {
        // The initial visibility comes from the constructor flag; show() reapplies it later.
        bind.tvRecover.setVisibility(if (isEmail) View.VISIBLE else View.GONE)

        bind.tvRecover.setOnClickListener { v: View? ->
            activityService.showErrorMessage(
                "Функция восстановления пароля пока недоступна",
                Samp.activity as Activity
            )
        }
    }

    // --------- Nick из settings.ini ---------
    private fun loadNicknameFromSettings(): String {
        // The file is resolved under the app's external files directory at the relative path
        // SAMP/settings.ini.
        val iniFile = File(Samp.activity.getExternalFilesDir(null), "SAMP/settings.ini")
        if (iniFile.exists()) {
            try {
                val w = Wini(iniFile)
                // Reads key "name" from section "client". A missing key, a blank value or an
                // IOException while parsing all fall through to "Player".
                val name = w.get("client", "name", String::class.java)
                if (name != null) {
                    val trimmed = name.trim()
                    if (!trimmed.isBlank()) return trimmed
                }
            } catch (ignored: IOException) {
            }
        }
        return "Player"
    }

    // Пакеты не обрабатываются – заглушка
    override fun receivePacket(type: Int, data: String?) {
    }

    /**
     * Implemented in native code through JNI, so the native library must be loaded before this is
     * called.
     */
    external fun ToggleAutoLogin(toggle: Boolean)

    external fun onLoginClick(pass: String?)


    companion object {
        // With @JvmStatic, nativeInit is a static method on Autorization itself rather than on its
        // Companion object.
        @JvmStatic
        external fun nativeInit()
    }
}
