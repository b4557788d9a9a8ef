package iview;

/**
 * The stores screen's search view; the same contract as search.SearchCityView.
 */
public interface SearchCityView extends search.SearchCityView {
}
