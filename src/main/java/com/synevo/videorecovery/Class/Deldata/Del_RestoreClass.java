/*
 * Holds one selected item for deletion or restore: its file path, a category string that
 * Audio_list compares with "Video", a related path list and a context.
 */
package com.synevo.videorecovery.Class.Deldata;

import android.content.Context;

import java.util.ArrayList;

public class Del_RestoreClass {
    /**
     * Full file path; the restore task splits it on "/" to get the file name.
     */
    public final String obj;
    public Context context;
    public String select;
    public ArrayList<Path_withdate> list;

    public Del_RestoreClass(ArrayList<Path_withdate> list,String obj, Context context, String select) {
        this.list = list;
        this.obj = obj;
        this.context = context;
        this.select = select;
    }

    public ArrayList<Path_withdate> getList() {
        return list;
    }

    public void setList(ArrayList<Path_withdate> list) {
        this.list = list;
    }

    public String getObj() {
        return obj;
    }



    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
