/*
 * Immutable event object carrying one value, targetableId.
 */
package com.syrino.android.features.reactions.events

class PostReactionsChangedEvent(val targetableId: Long)
