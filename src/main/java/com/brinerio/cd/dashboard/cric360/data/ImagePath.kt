/*
 * Pairs an image's numeric id with its file name, as held in CdGround.GROUND_IMAGES.
 */
package com.brinerio.cd.dashboard.cric360.data

data class ImagePath(
    val IMAGE_ID: Int,
    val FILE_NAME: String
)
