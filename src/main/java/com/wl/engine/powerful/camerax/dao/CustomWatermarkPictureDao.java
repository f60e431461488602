/*
 * Room DAO contract that adds a custom watermark picture and reads the most recent twenty, ordered
 * by descending id.
 */
package com.wl.engine.powerful.camerax.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CustomWatermarkPictureDao {
    @Insert
    void insert(CustomWatermarkPicture v);

    /**
     * LIMIT 20 caps the result: with rows 1 to 25 stored, ids 25 down to 6 are returned, and older
     * rows stay in the table but are not listed.
     */
    @Query("SELECT * FROM CustomWatermarkPicture ORDER BY id DESC LIMIT 20")
    List<CustomWatermarkPicture> getAll();
}
