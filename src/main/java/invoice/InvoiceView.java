package invoice;

/** An invoice screen as InvoicePresenter sees it: each answer comes with the presenter's TYPE_ code of its request. */
public interface InvoiceView {
    void showResult(int type, Object data);

    void showError(int type, String msg);
}
