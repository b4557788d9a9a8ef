package imdata;

import com.ch999.imjiuji.realm.object.IMUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat users' profiles by username; a later save replaces the one of the same username.
 */
public class UserInfoManager {
    private static final UserInfoManager instance = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return instance;
    }

    private final Map<String, IMUserInfo> users = new HashMap<>();

    public synchronized void save(IMUserInfo userInfo) {
        if (userInfo != null) {
            users.put(userInfo.getUsername(), userInfo);
        }
    }
}
