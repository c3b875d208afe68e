/*
 * Wraps a list of contacts, each with a name and a phone number.
 */
package com.syrino.android.features.invite.adapters.models

class Contacts(val list: List<Contact>) {
    class Contact(val name: String, val phone: String)

    companion object {
        fun create(list: ArrayList<Contact>) = Contacts(list)
    }
}
