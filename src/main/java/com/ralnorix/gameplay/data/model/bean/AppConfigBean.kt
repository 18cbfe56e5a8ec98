/*
 * Holds two nullable URLs that Gson reads from private_url and service_url, and passes them
 * between components through Parcelable.
 */
package com.ralnorix.gameplay.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppConfigBean(
        @SerializedName("private_url") var privateUrl: String?,
        @SerializedName("service_url") var serviceUrl: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfigBean> = object : Parcelable.Creator<AppConfigBean> {
            // Reads the values back in the order writeToParcel writes them, private first and then
            // service; changing the order on either side would swap the two fields.
            override fun createFromParcel(source: Parcel): AppConfigBean = AppConfigBean(
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<AppConfigBean?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(privateUrl)
        writeString(serviceUrl)
    }
}
