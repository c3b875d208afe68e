// Stand-in for an R8-merged Parcelable.Creator of the shrunken app build (no published artifact holds it):
// the kind picks the class it restores; only the kinds the app uses are here.
package androidx.databinding

import android.os.Parcel
import android.os.Parcelable
import flexbox.layout.SavedState

@Suppress("UNCHECKED_CAST")
class g_2<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = when (kind) {
        8 -> SavedState().apply {
            anchorPosition = source.readInt()
            anchorOffset = source.readInt()
        }
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        8 -> arrayOfNulls<SavedState>(size)
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as Array<T?>
}
