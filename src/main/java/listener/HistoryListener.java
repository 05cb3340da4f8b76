package listener;

import model.HistoryRecord;

public interface HistoryListener {
    void saveRecord(HistoryRecord history);
}
