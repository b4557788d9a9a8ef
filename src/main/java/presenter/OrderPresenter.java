package presenter;

/** Order actions' outcome as the order lists receive it. */
public class OrderPresenter {
    public interface Callback {
        void onSuccess(Object data, Boolean isSuccess);

        void onFail(String errMsg);
    }
}
