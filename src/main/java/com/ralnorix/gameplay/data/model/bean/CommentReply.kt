/*
 * Carries one reply as Gson parses it from the server's snake_case keys, and lets it travel
 * between Android components as a Parcel. writeToParcel walks the fields in a fixed order through
 * writeInt and writeAuthor, and CREATOR reads them back in that same order. Adding, removing or
 * reordering a field means changing both sides together, or every later value is read from the
 * wrong position.
 */
package com.ralnorix.gameplay.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A reply under a game review or a news article. toUser is the author replied to, if any.
 */
data class CommentReply(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("author")
    var author: Author? = null,
    @SerializedName("to_user")
    var toUser: Author? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("like")
    var like: Int? = null,
    @SerializedName("comments")
    var comments: Int? = null,
    @SerializedName("like_my")
    var likeMy: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    // Nullable values are preceded by a 0/1 presence flag; strings carry their own null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This sequence is the parcel layout. For example, id 7 becomes the ints 1 and 7, while a
        // null id becomes the single int 0.
        writeInt(dest, id)
        writeAuthor(dest, author, flags)
        writeAuthor(dest, toUser, flags)
        dest.writeString(content)
        dest.writeString(createdAt)
        writeInt(dest, like)
        writeInt(dest, comments)
        writeInt(dest, likeMy)
    }

    private fun writeInt(dest: Parcel, value: Int?) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }

    /**
     * After the flag this delegates to Author's own writeToParcel, so those nested values must be
     * read back with Author.CREATOR.
     */
    private fun writeAuthor(dest: Parcel, value: Author?, flags: Int) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            value.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on CommentReply, which is where the
         * Parcelable machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommentReply> = object : Parcelable.Creator<CommentReply> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(source: Parcel): CommentReply = CommentReply(
                id = if (source.readInt() == 0) null else source.readInt(),
                author = if (source.readInt() == 0) null else Author.CREATOR.createFromParcel(source),
                toUser = if (source.readInt() == 0) null else Author.CREATOR.createFromParcel(source),
                content = source.readString(),
                createdAt = source.readString(),
                like = if (source.readInt() == 0) null else source.readInt(),
                comments = if (source.readInt() == 0) null else source.readInt(),
                likeMy = if (source.readInt() == 0) null else source.readInt()
            )

            override fun newArray(size: Int): Array<CommentReply?> = arrayOfNulls(size)
        }
    }
}
