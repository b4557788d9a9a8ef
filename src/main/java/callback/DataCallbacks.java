package callback;

/** Callbacks that carry a result or a failure message. */
public interface DataCallbacks {
    interface ResultCallback {
        void onSuccess(Object o, boolean isDelete);

        void onFail(String s);
    }
}
