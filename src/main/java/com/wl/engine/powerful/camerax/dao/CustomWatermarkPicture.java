package com.wl.engine.powerful.camerax.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class CustomWatermarkPicture {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String path;
    private long createTs;
    /**
     * Stored in column "isTextImg" as integer 1 or 0; reading back treats any nonzero value as
     * true.
     */
    private boolean isTextImg;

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
        return isTextImg;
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
        this.isTextImg = textImg;
    }
}
