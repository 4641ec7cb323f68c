/*
 * Carries one sentence with its translation and three optional counters, and makes it Parcelable
 * so it can be passed between Android components. writeToParcel writes the three strings, then the
 * three nullable Ints, then _id, and createFromParcel must read them in exactly that order.
 */
package telmelix.net.talkenglish.net.model

import android.os.Parcel
import android.os.Parcelable

data class UserSentenceVo(var category_id: String?, var sentence: String?, var translation: String?, var isRecord: Int? = 0, var isRead: Int? = 0, var randomNumber: Int? = 0, var _id: Long = 0) : Parcelable {

    // Each nullable Int is written as a presence flag followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category_id)
        parcel.writeString(sentence)
        parcel.writeString(translation)
        // A null isRecord writes only the 0 flag and no value slot; for example, isRecord = 5
        // writes 1 and then 5.
        if(isRecord == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isRecord!!)
        }
        if(isRead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isRead!!)
        }
        if(randomNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(randomNumber!!)
        }
        parcel.writeLong(_id)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<UserSentenceVo> {
        override fun createFromParcel(parcel: Parcel): UserSentenceVo {
            // Each conditional reads its flag first. A 0 flag uses up one int and gives null,
            // while a 1 flag uses up two ints, so the later fields stay aligned.
            return UserSentenceVo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<UserSentenceVo?> {
            return arrayOfNulls(size)
        }
    }

}
