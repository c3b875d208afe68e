/*
 * Two states of deep-link handling: ready, or still loading.
 */
package com.syrino.android.data.constants

enum class DeepLinkState { READY, LOADING }
