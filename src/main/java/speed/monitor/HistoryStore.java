/*
 * Keeps the list of past test records in Storage under one key, newest first. getInstance lazily
 * creates one shared store. getHistory reads the whole list back, and saveRecord rebuilds it with
 * the new record in front before writing everything again, so each save costs a full read and a
 * full write.
 */
package speed.monitor;

import com.netspeed.common.AppContext;
import com.netspeed.common.Storage;

import com.dalvetix.wifispeedtest.mvp.model.HistoryRecordItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HistoryStore {
    public static HistoryStore instance;
    public static String historyKey = "history_key";

    public static synchronized HistoryStore getInstance() {
        if (instance == null) {
            instance = new HistoryStore();
        }
        return instance;
    }

    public List<HistoryRecordItem> getHistory() {
        try {
            return (List<HistoryRecordItem>) Storage.read(AppContext.get(), historyKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null here covers any exception from the read, and saveRecord treats it as no earlier
        // records.
        return null;
    }

    public void saveRecord(HistoryRecordItem record) {
        if (record != null) {
            // Newest record first, followed by the stored ones
            List<HistoryRecordItem> records = new ArrayList<>();
            records.add(record);
            List<HistoryRecordItem> oldRecords = getHistory();
            if (oldRecords != null) {
                records.addAll(oldRecords);
            }
            try {
                Storage.write(AppContext.get(), historyKey, records);
            } catch (IOException e) {
                // A failed write is only logged, so the caller cannot tell that the record was
                // lost.
                e.printStackTrace();
            }
        }
    }

}
