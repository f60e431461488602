/*
 * Room DAO contract for CollectAddr rows: insert, delete by primary key, lookup by exact address,
 * a listing with the newest id first, and clearing the table. CollectAddrDaoImpl implements it.
 */
package com.wl.engine.powerful.camerax.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CollectAddrDao {
    @Insert
    void insert(CollectAddr CollectAddr);

    @Delete
    void delete(CollectAddr CollectAddr);

    /**
     * Yields a single object: the implementation reads only the first matching row and returns
     * null when none match.
     */
    @Query("SELECT * FROM CollectAddr WHERE addr = :addr")
    CollectAddr findByAddr(String addr);

    @Query("SELECT * FROM CollectAddr ORDER BY id DESC")
    List<CollectAddr> getAll();

    @Query("DELETE FROM CollectAddr")
    void deleteAll();
}
