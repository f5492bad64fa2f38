package com.fenremex.sqlitedocumentation.model;

/**
 * One row of a list: the name of a file, folder or table and the drawable shown beside it.
 */
public class DataModel {

    private String file;
    private int icon;

    public DataModel(String file, int icon) {
        this.file = file;
        this.icon = icon;
    }

    public String getFile() {
        return file;
    }

    public int getIcon() {
        return icon;
    }

}
