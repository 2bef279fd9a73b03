/*
 * Pairs an integer image ID with an optional file Uri, null by default.
 */
package com.brinerio.cd.dashboard.cric360.data

import android.net.Uri

data class AcademyImage(
        val IMAGE_ID: Int,
        val FILE_NAME: Uri? = null
)
