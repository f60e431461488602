/*
 * Room DAO contract for HistoryAddr rows. Unlike CollectAddrDao, it also declares update, which
 * rewrites the stored row whose id matches the given object.
 */
package com.wl.engine.powerful.camerax.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface HistoryAddrDao {
    @Insert
    void insert(HistoryAddr HistoryAddr);

    @Update
    void update(HistoryAddr HistoryAddr);

    @Delete
    void delete(HistoryAddr HistoryAddr);

    /**
     * Declared to return a single object, so one row comes back when several share the address,
     * and null when none match.
     */
    @Query("SELECT * FROM HistoryAddr WHERE addr = :addr")
    HistoryAddr findByAddr(String addr);

    @Query("SELECT * FROM HistoryAddr ORDER BY id DESC")
    List<HistoryAddr> getAll();

    @Query("DELETE FROM HistoryAddr")
    void deleteAll();
}
