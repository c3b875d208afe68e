/*
 * Holds a read-only list of items of any type T.
 */
package com.syrino.android.data.models.generic

class SimpleIndexablePageableModel<T>(val items: List<T>)
