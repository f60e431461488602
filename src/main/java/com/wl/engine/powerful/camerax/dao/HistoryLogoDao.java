/*
 * Declares Room access to HistoryLogo rows: read the 20 highest-id rows newest first, or insert
 * one.
 */
package com.wl.engine.powerful.camerax.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HistoryLogoDao {

    @Query("SELECT * FROM HistoryLogo ORDER BY id DESC LIMIT 20")
    List<HistoryLogo> getRecent();

    @Insert
    void insert(HistoryLogo logo);
}
