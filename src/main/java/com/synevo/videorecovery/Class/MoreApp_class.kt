package com.synevo.videorecovery.Class

/**
 * All three values are fixed at construction and cannot change.
 */
class MoreApp_class(
    image: Int, // Int to store image as a drawable resource ID
    title: String,
    sub_title: String
) {
    val image: Int
    val title: String
    val sub_title: String

    init {
        this.image = image
        this.title = title
        this.sub_title = sub_title
    }
}
