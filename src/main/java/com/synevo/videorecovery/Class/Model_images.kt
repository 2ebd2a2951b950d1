/*
 * Pairs a folder name with its list of Video_Class entries.
 */
package com.synevo.videorecovery.Class

import java.util.ArrayList

class Model_images {
    var str_folder: String? = null
    var al_imagepath: ArrayList<Video_Class> = ArrayList()
}
