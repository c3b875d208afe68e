/*
 * Builds an IconModel from the transactions-circle drawable tinted with the theme's warning icon
 * colour, with MNString.EMPTY and null as its last two arguments. It renders the model through
 * IconComponent at 150 dp on a yellow background. It takes no parameters, so it always draws the
 * same icon.
 */
package ui.compose.previews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.icon.IconComponent
import com.syrino.android.ui.compose.components.icon.IconModel

@Composable
fun WarningIconComposable()
{

    val model = IconModel(
        R.drawable.mn_icon_transactions_circle,
        MNTheme.colors.iconWarning,
        MNString.EMPTY,
        null
    )

    IconComponent(
        iconModel = model,
        modifier = Modifier
            .background(Color.Yellow)
            .size(150.dp)
    )

}
