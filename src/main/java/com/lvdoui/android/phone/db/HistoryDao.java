package com.lvdoui.android.phone.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import model.HistoryRecord;

@Dao
public interface HistoryDao {
    @Query("SELECT * FROM history WHERE type = :type ORDER BY time DESC")
    List<HistoryRecord> getByType(int type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryRecord record);
}
