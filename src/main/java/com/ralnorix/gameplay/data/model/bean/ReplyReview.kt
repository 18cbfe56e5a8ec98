/*
 * Holds one reply to a game review, filled from JSON by Gson through the serialized names and
 * passed between Android components as a Parcelable. writeToParcel writes every field in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order to rebuild the object.
 * Nested Author and SimpleGameBean values are written by their own writeToParcel and read by their
 * own CREATOR.
 */
package com.ralnorix.gameplay.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, so Gson's reflection still finds
 * the fields named here.
 */
@Keep
data class ReplyReview(

    @SerializedName("author")
    var author: Author?,
    @SerializedName("comments")
    var comments: Int?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("created_at")
    var createdAt: String?,
    @SerializedName("from")
    var from: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("image")
    var image: Int?,
    @SerializedName("like")
    var like: Int?,
    @SerializedName("score")
    var score: Float?,

    @SerializedName("game")
    var game: SimpleGameBean?

):Parcelable{

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor argument order read in createFromParcel, or later
     * fields are misread. For example, a null author and 3 comments write 0, then 1 and 3. The two
     * strings get no marker, since writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (author==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The author's own fields follow its marker directly, so Author.CREATOR must consume
            // exactly what Author writes.
            author!!.writeToParcel(parcel,flags)
        }
        if (comments==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(comments?:0)
        }
        parcel.writeString(content)
        parcel.writeString(createdAt)
        if (from==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(from?:0)
        }
        if (id==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id?:0)
        }
        if (image==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image?:0)
        }
        if (like==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(like?:0)
        }
        if (score==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The score is written as a float and must be read back with readFloat, not readInt.
            parcel.writeFloat(score?:0f)
        }
        if (game==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            game!!.writeToParcel(parcel,flags)
        }
    }

    /**
     * Android finds the static field named CREATOR when it rebuilds these objects from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReplyReview> {
        override fun createFromParcel(parcel: Parcel): ReplyReview {
            // Each nullable value is preceded by a 0/1 presence marker
            return ReplyReview(
                if (parcel.readInt()==0) null else Author.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readFloat(),
                if (parcel.readInt()==0) null else SimpleGameBean.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Gives back an empty array of the requested size, which Parcel fills when it reads arrays
         * of replies.
         */
        override fun newArray(size: Int): Array<ReplyReview?> {
            return arrayOfNulls(size)
        }
    }
}
