/*
 * Gives RecyclerComponent's nested Model a top-level name.
 */
package com.syrino.android.ui.components.recycler

typealias RecyclerModel = RecyclerComponent.Model
