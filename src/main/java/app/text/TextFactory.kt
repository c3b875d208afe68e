/*
 * Builds text models preset with a style resource, callable from Java as a static method.
 */
package app.text

import androidx.annotation.StyleRes
import com.syrino.android.ui.components.text.TextModel

object TextFactory {
    @JvmStatic
    fun createTextModel(@StyleRes style: Int) = TextModel().apply { styleResourceId = style }
}
