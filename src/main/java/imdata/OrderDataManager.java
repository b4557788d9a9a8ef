package imdata;

import com.ch999.imjiuji.model.IMOrderDataListBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The orders the chat shows as cards, by order id; a later save replaces an order of the same id.
 */
public class OrderDataManager {
    private static final OrderDataManager instance = new OrderDataManager();

    public static OrderDataManager getInstance() {
        return instance;
    }

    private final Map<String, IMOrderDataListBean.Order> orders = new LinkedHashMap<>();

    public synchronized void saveAll(Iterable<IMOrderDataListBean.Order> list) {
        for (IMOrderDataListBean.Order order : list) {
            orders.put(order.getOrderId(), order);
        }
    }
}
