package com.synevo.videorecovery.Class;

/**
 * One found file: its path, its size as text (convertStoragefor) and as a number
 * (convertStoragefloat), and whether it is selected in the results grid.
 */
public class Video_Class {
    public String path;
    public String bytesvalue;
    public float bytesfloat;
    public boolean check;

    public Video_Class(String path, String bytesvalue, float bytesfloat) {
        this.path = path;
        this.bytesvalue = bytesvalue;
        this.bytesfloat = bytesfloat;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
