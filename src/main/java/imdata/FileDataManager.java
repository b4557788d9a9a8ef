package imdata;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat's outgoing files by record id: each record's send status (1 uploading, 2 uploaded,
 * 3 failed, 4 sent) and the local id of the message that carries it.
 */
public class FileDataManager {
    private static final FileDataManager instance = new FileDataManager();

    public static FileDataManager getInstance() {
        return instance;
    }

    private final Map<Long, Integer> statuses = new HashMap<>();
    private final Map<Long, Long> messageLocalIds = new HashMap<>();

    public synchronized void updateStatus(long id, int status) {
        statuses.put(id, status);
    }

    /** 0 when the record has no message yet. */
    public synchronized long getMessageLocalId(long id) {
        Long localId = messageLocalIds.get(id);
        return localId == null ? 0L : localId;
    }

    public synchronized void remove(long id) {
        statuses.remove(id);
        messageLocalIds.remove(id);
    }
}
