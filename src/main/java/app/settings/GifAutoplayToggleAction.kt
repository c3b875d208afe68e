package app.settings

import android.content.Context
import com.syrino.android.contexts.MBApplication

/** Keeps on this device whether GIFs play by themselves, once the server took the change. */
class GifAutoplayToggleAction(private val enabled: Boolean) : () -> Unit {
    override fun invoke() = MBApplication.context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("gif_autoplay", enabled).apply()
}
