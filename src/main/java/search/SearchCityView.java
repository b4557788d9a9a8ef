package search;

/**
 * Receives store-search and map-search results.
 */
public interface SearchCityView {
    void onSucc(Object data);

    void onFail(String message);

    /** Map-search results; a view that doesn't search the map keeps this empty. */
    default void showCities(Object data) {
    }
}
