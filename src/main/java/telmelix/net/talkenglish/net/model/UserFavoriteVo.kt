/*
 * Carries one favorite sentence reference and makes it Parcelable. writeToParcel and
 * createFromParcel must use the same field order: sentence_id, category_id, then _id.
 */
package telmelix.net.talkenglish.net.model

import android.os.Parcel
import android.os.Parcelable

data class UserFavoriteVo(var sentence_id: Long, var category_id: String?, var _id: Long = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sentence_id)
        parcel.writeString(category_id)
        parcel.writeLong(_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserFavoriteVo> {
        /**
         * Reads the fields back in the order writeToParcel wrote them, and a null category_id
         * comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): UserFavoriteVo {
            return UserFavoriteVo(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<UserFavoriteVo?> {
            return arrayOfNulls(size)
        }
    }
}
