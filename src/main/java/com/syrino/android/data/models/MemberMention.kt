package com.syrino.android.data.models

/** A member named in a text with @. */
class MemberMention(val user: Person)
