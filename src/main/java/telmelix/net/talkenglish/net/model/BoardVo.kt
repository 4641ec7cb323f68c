/*
 * Carries one board post with its view, reply and vote counters, so Android can pass it through a
 * Parcel. writeToParcel writes the eleven fields in constructor order, and CREATOR reads them back
 * in that order, so adding a field means editing both.
 */
package telmelix.net.talkenglish.net.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only title and message lack defaults, so a post can be built from those two alone, with empty
 * strings and zero counts everywhere else.
 */
data class BoardVo (var _id : String = "",
                      var title: String,
                      var message: String,
                      var author: String = "",
                    var nickName: String = "",
                      var category: String = "",
                      var viewCount: Int = 0,
                    var replyCount: Int = 0,
                    var goodCount: Int = 0,
                    var badCount: Int = 0,
                    var date: String = ""
)
    :Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BoardVo> {
            override fun createFromParcel(parcel: Parcel): BoardVo {
                // Each !! holds because writeToParcel only writes non-null String properties. A
                // parcel that carries a null in one of these slots would throw here.
                return BoardVo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BoardVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(author)
        parcel.writeString(nickName)
        parcel.writeString(category)
        parcel.writeInt(viewCount)
        parcel.writeInt(replyCount)
        parcel.writeInt(goodCount)
        parcel.writeInt(badCount)
        parcel.writeString(date)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
