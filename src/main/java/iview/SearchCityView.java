package iview;

/**
 * The stores screen's search view: the contract of search.SearchCityView, with map-search
 * results delivered as the address search's store list, and a loading state.
 */
public interface SearchCityView extends search.SearchCityView {
    /** Addresses found for an address search (tx_map/query). */
    void onStoreListLoaded(Object data);

    void showLoading();

    void hideLoading();

    @Override
    default void showCities(Object data) {
        onStoreListLoaded(data);
    }
}
