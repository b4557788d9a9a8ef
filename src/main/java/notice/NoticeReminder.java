package notice;

import java.util.HashMap;
import java.util.Map;

/**
 * Message-notice reminders; keeps the avatar of each chat user to show on them.
 */
public class NoticeReminder {
    private static final NoticeReminder INSTANCE = new NoticeReminder();
    private final Map<Long, String> avatars = new HashMap<>();

    public static NoticeReminder getInstance() {
        return INSTANCE;
    }

    public void updateAvatar(long uid, String avatar) {
        avatars.put(uid, avatar);
    }
}
