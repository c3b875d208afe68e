/*
 * Puts a space id under "space_id" and returns the same bundle for chaining.
 */
package com.syrino.android.extensions

import android.os.Bundle

fun Bundle.withSpaceId(spaceId: Long): Bundle = apply { putLong("space_id", spaceId) }
