/*
 * Carries a form image between screens as a Parcelable, written and read by hand in the fixed
 * order id, name, Uri; imageUrl only returns imageName.
 */
package com.brinerio.cricdost.viewImage

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * An image of a form's photo strip: either picked on the device (imageUri) or already on the
 * server (imageName, its file name or URL). imageId names the server image, or the upload part of
 * a picked one.
 */
data class ImageData(
    val imageId: String,
    val imageName: String? = null,
    val imageUri: Uri? = null
) : Parcelable {

    /** Where a server image is loaded from. */
    val imageUrl: String?
        get() = imageName

    /**
     * Must read in the order writeToParcel writes, or the fields would shift; a null id is read
     * back as an empty string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readParcelable(Uri::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageId)
        parcel.writeString(imageName)
        parcel.writeParcelable(imageUri, flags)
    }

    /**
     * Returns 0, as no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageData> {
            override fun createFromParcel(parcel: Parcel): ImageData = ImageData(parcel)
            override fun newArray(size: Int): Array<ImageData?> = arrayOfNulls(size)
        }
    }
}
