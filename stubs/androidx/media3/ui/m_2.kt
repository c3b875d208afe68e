// Part of the PlayerControlView stand-in: the subtitle-track list under its shrunken name; its "None" row turns
// subtitles off.
package androidx.media3.ui

class m_2(c: PlayerControlView) : TextRowsAdapter(c, 7, "None")
