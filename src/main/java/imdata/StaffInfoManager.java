package imdata;

import com.ch999.imjiuji.realm.object.IMStaffInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer-service staff list last fetched; a save replaces it.
 */
public class StaffInfoManager {
    private static final StaffInfoManager instance = new StaffInfoManager();

    public static StaffInfoManager getInstance() {
        return instance;
    }

    private final List<IMStaffInfo> staff = new ArrayList<>();

    public synchronized List<IMStaffInfo> getAll() {
        return new ArrayList<>(staff);
    }

    public synchronized void saveAll(List<IMStaffInfo> list) {
        staff.clear();
        if (list != null) {
            staff.addAll(list);
        }
    }
}
