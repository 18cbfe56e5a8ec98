/*
 * Holds one page of game comments, read from the named JSON keys through Gson, and lets that page
 * be passed between Android components in a Parcel. The outer bean writes its paging counters and
 * the comment list, and each GameCommentData writes its own fields, handing author, replies and
 * game to their own writeToParcel methods. Each nullable non-string field is written as a flag (0
 * for null, 1 for present), followed by the value only when it is present. The CREATOR objects
 * read the same flags and values back in the order they were written, so any change to one side
 * must be matched on the other.
 */
package com.ralnorix.gameplay.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Describe:游戏评论
 */
data class GameCommentBean(
    @SerializedName("count")
    var count: Int?,
    @SerializedName("data")
    var data: List<GameCommentData>?,
    @SerializedName("page")
    var page: Int?,
    @SerializedName("page_size")
    var pageSize: Int?,
    @SerializedName("pages")
    var pages: Int?
):Parcelable {
    /**
     * One comment entry; its author, replies and game are written inline into the same parcel
     * stream as the entry's own fields.
     */
    data class GameCommentData(
        @SerializedName("author")
        var author: Author?,
        @SerializedName("comment")
        var comment: List<CommentReply>?,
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
        @SerializedName("like_my")
        var likeMy: Int?,
        @SerializedName("like")
        var like: Int?,
        @SerializedName("score")
        var score: Float?,
        @SerializedName("game")
        var game: SimpleGameBean?//游戏信息
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here sets the parcel layout: author, comment, comments, content,
         * createdAt, from, id, image, likeMy, like, score, game. Reordering or adding a field
         * without the same change in createFromParcel shifts every later read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (author == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                author?.writeToParcel(out, flags)
            }
            // A list is written as flag, then size, then each reply one after another. Two replies
            // give 1, 2, reply one, reply two, while an empty list writes 1, 0 and nothing more.
            if (comment == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(comment!!.size)
                comment!!.forEach {
                    it.writeToParcel(out, flags) }
            }
            if (comments == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(comments!!)
            }
            // Strings get no separate flag because Parcel.writeString already encodes null and
            // readString returns it.
            out.writeString(content)
            out.writeString(createdAt)
            if (from == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(from!!)
            }
            if (id == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(id!!)
            }
            if (image == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(image!!)
            }
            if (likeMy == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(likeMy!!)
            }
            if (like == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(like!!)
            }
            // score is written with writeFloat after its flag, so the reader must call readFloat
            // at the same position.
            if (score == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeFloat(score!!)
            }
            if (game == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                game?.writeToParcel(out, flags)
            }
        }
        /**
         * Parcelable needs a static field named CREATOR, and a companion object with that name
         * supplies it.
         */
        companion object CREATOR : Parcelable.Creator<GameCommentData> {
            override fun createFromParcel(parcel: Parcel): GameCommentData {
                // Kotlin evaluates named arguments in the order they are written here, so each
                // flag is read just before its value. The list is rebuilt by mapping over 1..size,
                // so a size of 0 gives an empty range and an empty list, not null.
                return GameCommentData(
                    author = if (parcel.readInt() == 0)null else Author.CREATOR.createFromParcel(parcel),
                    comment = if (parcel.readInt() == 0)null else (1..parcel.readInt()).map { CommentReply.CREATOR.createFromParcel(parcel) },
                    comments = if (parcel.readInt() == 0)null else parcel.readInt(),
                    content = parcel.readString(),
                    createdAt = parcel.readString(),
                    from = if (parcel.readInt() == 0)null else  parcel.readInt(),
                    id = if (parcel.readInt() == 0)null else  parcel.readInt(),
                    image = if (parcel.readInt() == 0)null else  parcel.readInt(),
                    likeMy = if (parcel.readInt() == 0)null else  parcel.readInt(),
                    like = if (parcel.readInt() == 0)null else  parcel.readInt(),
                    score = if (parcel.readInt() == 0)null else  parcel.readFloat(),
                    game = if (parcel.readInt() == 0)null else  SimpleGameBean.CREATOR.createFromParcel(parcel)
                )
            }
            override fun newArray(size: Int): Array<GameCommentData?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * 0 marks that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
       return 0
    }

    /**
     * Uses the same flag-then-value layout for count, data, page, pageSize and pages, in that
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count!!)
        }
        // Each GameCommentData is written inline after the list size, so the reader rebuilds the
        // list by calling GameCommentData.CREATOR size times on the same parcel.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data!!.size)
            data!!.forEach { it.writeToParcel(out, flags) }
        }
        if (page == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(page!!)
        }
        if (pageSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pageSize!!)
        }
        if (pages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pages!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<GameCommentBean> {
        /**
         * A flag of 0 leaves the field null and reads no value after it, matching the writer,
         * which writes nothing after a 0 flag.
         */
        override fun createFromParcel(parcel: Parcel): GameCommentBean {
            return GameCommentBean(
                count = if (parcel.readInt() == 0)null else parcel.readInt(),
                data = if (parcel.readInt() == 0)null else (1..parcel.readInt()).map {GameCommentData.CREATOR.createFromParcel(parcel) },
                page = if (parcel.readInt() == 0)null else parcel.readInt(),
                pageSize = if (parcel.readInt() == 0)null else parcel.readInt(),
                pages = if (parcel.readInt() == 0)null else parcel.readInt()
            )
        }
        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<GameCommentBean?> {
            return arrayOfNulls(size)
        }
    }
}
