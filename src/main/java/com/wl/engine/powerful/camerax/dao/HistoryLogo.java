package com.wl.engine.powerful.camerax.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The flag's field is textImg, but its column is "isTextImg", as in CustomWatermarkPicture.
 */
@Entity
public class HistoryLogo {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String path;
    private long createTs;
    private boolean textImg;

    /**
     * Passing id 0 leaves id assignment to the database on insert; a nonzero id is kept as given.
     */
    public HistoryLogo(int id, String path, long createTs, boolean textImg) {
        this.id = id;
        this.path = path;
        this.createTs = createTs;
        this.textImg = textImg;
    }

    public long getCreateTs() {
        return createTs;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public boolean isTextImg() {
        return textImg;
    }

    public void setCreateTs(long createTs) {
        this.createTs = createTs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTextImg(boolean textImg) {
        this.textImg = textImg;
    }

    /**
     * Lets callers create an empty object and then fill it through the setters.
     */
    public HistoryLogo() {

    }
}
