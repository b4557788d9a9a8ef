package imdata;

import com.ch999.imjiuji.realm.object.IMProductDataBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The products the chat shows as cards, by ppid; a later save replaces a product of the same ppid.
 */
public class ProductDataManager {
    private static final ProductDataManager instance = new ProductDataManager();

    public static ProductDataManager getInstance() {
        return instance;
    }

    private final Map<Integer, IMProductDataBean> products = new LinkedHashMap<>();

    public synchronized void saveAll(Iterable<IMProductDataBean> list) {
        for (IMProductDataBean product : list) {
            products.put(product.getPpid(), product);
        }
    }
}
