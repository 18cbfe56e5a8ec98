/*
 * Holds a user profile that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. Snake-case keys reach their properties through SerializedName, and the other
 * properties match by their own names. writeToParcel flattens the fields in one fixed order, and
 * Creator.createFromParcel reads them back in that same order, so adding or moving a field means
 * changing both. The CREATOR field is how the platform finds the Creator.
 */
package com.ralnorix.gameplay.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its property names through shrinking, since unannotated properties map to
 * JSON keys by name.
 */
@Keep
data class UserInfoBean(
    var id: Int?,
    var headimg: String?,
    var nickname: String?,
    var birthday: String?,
    var age: Int?,
    var sex: Int?,
    var profile: String?,
    var token:String?,
    @SerializedName(value = "is_register")
    var isRegister: Int,
    @SerializedName(value = "is_bind_phone")
    var isBindPhone: Int,
    @SerializedName(value = "tag_choosed")
    var tagChose: Int,
    @SerializedName(value = "msg_all")
    var msgAll: Int?,
    @SerializedName(value = "msg_reply")
    var msgReply: Int?,
    @SerializedName(value = "msg_like")
    var msgLike: Int?
) : Parcelable {

    // Nullable ints are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, an id of 7 writes 1 then 7, while a null id writes only 0.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        out.writeString(headimg)
        out.writeString(nickname)
        out.writeString(birthday)
        if (age == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(age!!)
        }
        if (sex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sex!!)
        }
        out.writeString(profile)
        out.writeString(token)
        // These three are non-null, so each is written as one int with no flag, and the reader
        // takes exactly one int for each.
        out.writeInt(isRegister)
        out.writeInt(isBindPhone)
        out.writeInt(tagChose)
        if (msgAll == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(msgAll!!)
        }
        if (null == msgReply) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(msgReply!!)
        }
        if (null == msgLike) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(msgLike!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserInfoBean> {
        override fun createFromParcel(parcel: Parcel): UserInfoBean {
            // Kotlin evaluates arguments left to right, so each read consumes the parcel in write
            // order. A 0 flag skips the value read, matching the writer.
            return UserInfoBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is the form the platform looks up when it
         * recreates the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoBean> = Creator()
    }
}
