/*
 * Holds one search hit's title, author and isbn and implements Parcelable by hand. writeToParcel
 * writes title, author and then isbn, and Creator reads them back in that same order, so any
 * change to the fields must update both methods together.
 */
package fm.libro.presentation.screens.search

import android.os.Parcel
import android.os.Parcelable

data class SearchResult(
    val title: String,
    val author: String,
    val isbn: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(author)
        dest.writeLong(isbn)
    }

    class Creator : Parcelable.Creator<SearchResult> {

        /**
         * The !! on each string throws if the parcel yields null; strings written from the
         * non-null title and author fields never do.
         */
        override fun createFromParcel(parcel: Parcel) = SearchResult(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<SearchResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResult> = Creator()
    }
}
