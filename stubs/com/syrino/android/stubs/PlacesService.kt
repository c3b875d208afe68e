// Stand-in for the device's and the places provider's location search: it knows no map, so it
// answers a search with the place the user typed.
package com.syrino.android.stubs

object PlacesService {
    fun search(term: String): List<String> = listOfNotNull(term.trim().takeIf { it.isNotEmpty() })
}
