package app.features

/** The member picked [selection] among the features offered. */
class FeatureSelectionEvent(val selection: String)
