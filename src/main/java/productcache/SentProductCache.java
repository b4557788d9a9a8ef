package productcache;

import com.ch999.imjiuji.realm.object.IMProductDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The products sent to customer service as cards, in sending order.
 */
public class SentProductCache {
    private static final SentProductCache instance = new SentProductCache();

    public static SentProductCache getInstance() {
        return instance;
    }

    private final List<IMProductDataBean> products = new ArrayList<>();

    public synchronized void save(IMProductDataBean product) {
        products.add(product);
    }
}
