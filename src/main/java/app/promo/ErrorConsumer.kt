package app.promo

import android.content.Intent

import androidx.compose.runtime.MutableState

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.content.shared.setPromoCardLoading
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

/**
 * Resets the promo card's loading state, picked by [caseId], and shows the error if there is one.
 */
class ErrorConsumer(
  @JvmField val state: MutableState<*>,
  @JvmField val promoState: PromoCardState,
  @JvmField val caseId: Int
) : MNConsumer<Any?>, Serializable {
  /**
   * arg is cast per case, and a value of the wrong type throws ClassCastException.
   */
  override fun acceptThrows(arg: Any?) {
    when (this.caseId) {
      0 -> {
        val error = arg as CommandError
        setPromoCardLoading(state, promoState.data, false)
        DialogUtil.showError(error)
      }
      1 -> {
        // This case takes an Intent and only resets the loading state. No dialog is shown.
        arg as Intent
        setPromoCardLoading(state, promoState.data, false)
      }
      2 -> {
        val error = arg as CommandError
        setPromoCardLoading(state, promoState.data, false)
        DialogUtil.showError(error)
      }
      3 -> {
        val error = arg as CommandError
        setPromoCardLoading(state, promoState.data, false)
        DialogUtil.showError(error)
      }
      4 -> {
        val error = arg as CommandError
        setPromoCardLoading(state, promoState.data, false)
        DialogUtil.showError(error)
      }
      else -> {
        val error = arg as CommandError
        setPromoCardLoading(state, promoState.data, false)
        DialogUtil.showError(error)
      }
    }
  }
}
