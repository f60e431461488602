/*
 * Declares Room access to LocalWaterMark rows: list all by descending id, insert one, delete one
 * by its key, or clear the table.
 */
package com.wl.engine.powerful.camerax.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LocalWaterMarkDao {

    @Query("SELECT * FROM LocalWaterMark ORDER BY id DESC")
    List<LocalWaterMark> getAll();

    @Insert
    void insert(LocalWaterMark mark);

    @Query("DELETE FROM LocalWaterMark")
    void deleteAll();

    @Delete
    void delete(LocalWaterMark mark);
}
