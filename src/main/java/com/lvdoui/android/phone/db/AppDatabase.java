package com.lvdoui.android.phone.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bumptech.glide.AppUtils;
import com.lvdoui.android.phone.App;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import model.HistoryRecord;

@Database(entities = HistoryRecord.class, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String NAME = "box.db";

    private static AppDatabase instance;

    public abstract HistoryDao historyDao();

    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(App.instance, AppDatabase.class, NAME).allowMainThreadQueries().build();
        }
        return instance;
    }

    private static File backupFile() {
        return new File(App.instance.getFilesDir(), "backup.db");
    }

    public static String getBackupDate() {
        File file = backupFile();
        return file.exists() ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(file.lastModified()) : "无备份";
    }

    public static void backup() throws IOException {
        copy(App.instance.getDatabasePath(NAME), backupFile());
    }

    // False when there is no backup to restore.
    public static boolean restore() throws IOException {
        if (!backupFile().exists()) return false;
        copy(backupFile(), App.instance.getDatabasePath(NAME));
        return true;
    }

    // The database is closed first, so its file holds every write; the next use opens it again.
    private static synchronized void copy(File from, File to) throws IOException {
        if (instance != null) instance.close();
        instance = null;
        new File(to.getPath() + "-wal").delete();
        new File(to.getPath() + "-shm").delete();
        AppUtils.copy(from, to);
    }
}
