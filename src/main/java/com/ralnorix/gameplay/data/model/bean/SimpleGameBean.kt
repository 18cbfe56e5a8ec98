/*
 * Holds one game's data, mapped from JSON keys by Gson's SerializedName, and carries it between
 * Android components through a Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. A change to one side must be
 * mirrored in the other, or every later field is read from the wrong position. Tag entries are
 * written inline by the outer bean and read back through Tag.CREATOR. Strings need no presence
 * flag, because Parcel's writeString and readString carry null themselves.
 */
package com.ralnorix.gameplay.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any JSON key that is absent stays null.
 */
data class SimpleGameBean(
        @SerializedName("cover")
        var cover: String? = null,
        @SerializedName("down_count")
        var downCount: Int? = null,
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("introduction")
        var introduction: String? = null,
        @SerializedName("logo")
        var logo: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("score")
        var score: Float? = null,
        @SerializedName("score_str")
        var scoreStr: String? = null,
        @SerializedName("tag_ids")
        var tagIds: String? = null,
        @SerializedName("tag_list")
        var tagList: List<Tag>? = null,
        @SerializedName("tag_names")
        var tagNames: String? = null,
        @SerializedName("android_url")
        var androidUrl: String? = null,
        @SerializedName("android_open")
        var androidOpen: Int? = null,
        @SerializedName("review_count")
        var reviewCount: Int? = null,
        @SerializedName("is_fav")
        var isFav: Int? = null,
        @SerializedName("android_package")
        var androidPackage: String? = null,

) : Parcelable {

    /**
     * Unlike the outer bean, both properties must be passed explicitly, so the Creator supplies
     * them positionally.
     */
    data class Tag(
            @SerializedName("id")
            var id: Int?,
            @SerializedName("name")
            var name: String?,


    ) : Parcelable {

        /**
         * Zero declares that no file descriptors are among the written contents.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout is a presence flag, then the id only when present, then the name: id 7 with
         * name "a" writes 1, 7, "a", while a null id writes 0, "a".
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeInt(if (id == null) 0 else 1)
            id?.run { writeInt(this) }
            writeString(name)
        }

        class Creator : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag {
                // Kotlin evaluates arguments left to right, so the flag is read first, then the id
                // when the flag is nonzero, then the name, matching the write order.
                return Tag(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tag> = Creator()
        }

    }

    override fun describeContents(): Int {

        return 0
    }

    // Each nullable value is preceded by a 0/1 flag telling whether it is present.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {

        writeString(cover)

        writeInt(if (downCount == null) 0 else 1)
        downCount?.run { writeInt(this) }

        writeInt(if (id == null) 0 else 1)
        id?.run { writeInt(this) }

        writeString(introduction)
        writeString(logo)
        writeString(name)

        writeInt(if (score == null) 0 else 1)
        score?.run { writeFloat(this) }

        writeString(scoreStr)
        writeString(tagIds)

        // A present list writes flag 1, then its size, then each Tag in its own layout, so two
        // tags give 1, 2, tag, tag and a null list gives only 0.
        writeInt(if (tagList == null) 0 else 1)
        tagList?.run {
            writeInt(size)
            forEach { it.writeToParcel(out, flags) }
        }

        writeString(tagNames)
        writeString(androidUrl)
        writeInt(if (androidOpen == null) 0 else 1)
        androidOpen?.run { writeInt(this) }

        writeInt(if (reviewCount == null) 0 else 1)
        reviewCount?.run { writeInt(this) }

        writeInt(if (isFav == null) 0 else 1)
        isFav?.run { writeInt(this) }

        writeString(androidPackage)
    }

    class Creator : Parcelable.Creator<SimpleGameBean> {
        override fun createFromParcel(parcel: Parcel): SimpleGameBean {
            val cover = parcel.readString()
            val downCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val introduction = parcel.readString()
            val logo = parcel.readString()
            val name = parcel.readString()
            // The flag decides whether a float follows, so a null score consumes one int and a set
            // score consumes an int and a float.
            val score = if (parcel.readInt() == 0) null else parcel.readFloat()
            val scoreStr = parcel.readString()
            val tagIds = parcel.readString()
            val tagList: ArrayList<Tag>?
            if (parcel.readInt() == 0) {
                tagList = null
            } else {
                // The size written before the tags tells how many Tag layouts to read before
                // tagNames begins.
                val count = parcel.readInt()
                tagList = ArrayList(count)
                var index = 0
                while (index != count) {
                    tagList.add(Tag.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            val tagNames = parcel.readString()
            val androidUrl = parcel.readString()
            val androidOpen = if (parcel.readInt() == 0) null else parcel.readInt()
            val reviewCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val isFav = if (parcel.readInt() == 0) null else parcel.readInt()
            val androidPackage = parcel.readString()
            // The arguments are passed by position, so their order must follow the property order
            // in the constructor.
            return SimpleGameBean(cover, downCount, id, introduction, logo, name, score, scoreStr, tagIds, tagList,
                    tagNames, androidUrl, androidOpen, reviewCount, isFav, androidPackage)
        }

        override fun newArray(size: Int): Array<SimpleGameBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when it
         * rebuilds a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleGameBean> = Creator()
    }

}
