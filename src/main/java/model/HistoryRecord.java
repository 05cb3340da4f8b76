package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

// A watch-history record, stored under the source type of the VOD config it was watched from.
@Entity(tableName = "history")
public class HistoryRecord {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String name;

    public String pic;

    public int type;

    public long time;
}
