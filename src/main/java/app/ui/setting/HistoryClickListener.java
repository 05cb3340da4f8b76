package app.ui.setting;

import model.HistoryRecord;

// A tapped history card is saved again with its time renewed, so it moves to the front.
public class HistoryClickListener {
    private final SettingFragment fragment;

    public HistoryClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(HistoryRecord record) {
        record.time = System.currentTimeMillis();
        fragment.saveRecord(record);
        fragment.refreshHistory();
    }
}
