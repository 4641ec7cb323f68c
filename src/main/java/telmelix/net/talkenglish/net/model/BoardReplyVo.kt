/*
 * Carries one reply to a board post so Android can pass it between components through a Parcel.
 * writeToParcel writes the nine fields in constructor order, and CREATOR reads them back in that
 * same order. Because of this, both lists must change together.
 */
package telmelix.net.talkenglish.net.model

import android.os.Parcel
import android.os.Parcelable

data class BoardReplyVo (var _id : String,
                      var message: String,
                      var author: String = "",
                      var nickName: String = "",
                      var boardId: String,
                      var goodCount: Int = 0,
                      var badCount: Int = 0,
                      var date: String = "",
                         var isMine: Boolean = false) :Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BoardReplyVo> {
            override fun createFromParcel(parcel: Parcel): BoardReplyVo {
                // Reads are positional, so each read must match the write order in writeToParcel.
                // If the two orders differ, values land in the wrong fields or the string and int
                // reads fall out of step.
                return BoardReplyVo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }
            // Supplies the array that Android fills when it unparcels a list of replies.
            override fun newArray(size: Int): Array<BoardReplyVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(message)
        parcel.writeString(author)
        parcel.writeString(nickName)
        parcel.writeString(boardId)
        parcel.writeInt(goodCount)
        parcel.writeInt(badCount)
        parcel.writeString(date)
        // isMine is written as 1 or 0, and CREATOR turns any nonzero int back into true.
        parcel.writeInt(if (isMine) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
