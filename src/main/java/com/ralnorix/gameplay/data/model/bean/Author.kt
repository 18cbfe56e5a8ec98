/*
 * Author data read from the JSON fields headimg, id and nickname, made Parcelable by hand so that
 * the nullable Int id survives the round trip.
 */
package com.ralnorix.gameplay.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Author(
        @SerializedName("headimg") var headimg: String?,
        @SerializedName("id") var id: Int?,
        @SerializedName("nickname") var nickname: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = object : Parcelable.Creator<Author> {
            override fun createFromParcel(source: Parcel): Author = Author(
                    source.readString(),
                    // 先读标记位，0 表示 id 为空
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<Author?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(headimg)
        val authorId = this@Author.id
        // A parcel cannot hold a null Int, so a marker goes first: id 7 is written as 1 then 7,
        // and null as a single 0, which createFromParcel checks to decide whether a value follows.
        if (authorId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(authorId)
        }
        writeString(nickname)
    }
}
