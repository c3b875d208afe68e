/*
 * Puts a picked name suggestion into the network name field of the onboarding screen.
 */
package app.suggestions

import com.syrino.android.data.json.NameSuggestionData
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragment

class NameSuggestionApplier(private val fragment: ExternalNetworkNameFragment, private val suggestion: NameSuggestionData, kind: Int) : Runnable {
    /**
     * Replaces whatever text the field held.
     */
    override fun run() = fragment.nameInput.setText(suggestion.name)
}
