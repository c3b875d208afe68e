/*
 * Wraps the Person a mention points to; user cannot be reassigned.
 */
package com.syrino.android.data.models

class MemberMention(val user: Person)
