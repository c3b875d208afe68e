package app.profiles

import com.syrino.android.data.models.Person

/** Takes the member picked in a list. */
fun interface PersonSelectedHandler {
    fun invoke(person: Person)
}
