/*
 * Serializable holder for a single final string, read through getImagesfire.
 */
package com.synevo.videorecovery.Class.Deldata;

import java.io.Serializable;

public class Model implements Serializable {

    public final String imagesFire;
    public Model( String imagesFire) {

        this.imagesFire = imagesFire;
    }

    public String getImagesfire() {
        return imagesFire;
    }
}
