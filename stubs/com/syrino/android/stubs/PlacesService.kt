// Stand-in for the device's and the places provider's location search: it knows no map, so it
// answers with the place typed.
package com.syrino.android.stubs

object PlacesService {
    fun search(term: String) = listOf(term.trim()).filter { it.isNotEmpty() }
}
