// Part of the PlayerControlView stand-in: the audio-track list under its shrunken name; its "Auto" row lets the
// player pick the track.
package androidx.media3.ui

class g_2(c: PlayerControlView) : TextRowsAdapter(c, 5, "Auto")
