/*
 * Carries the selection string of a chosen feature as an event.
 */
package app.features

class FeatureSelectionEvent(val selection: String)
