/*
 * Hosts RequiredUpdateFragment full-screen and closes the whole task stack when back is pressed.
 */
package ru.gardetra.sbis.version_checker.ui.mandatory

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Экран обязательного обновления поверх приложения; назад из него приложение закрывается.
 */
class ForcedUpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only on first creation; after recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, RequiredUpdateFragment())
                .commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // finishAffinity finishes this activity and those below it in the same task, so back
        // cannot return to the app.
        finishAffinity()
    }
}
