package com.ch999.jiujibase.data;

/** One result posted to a LiveData: success with data (maybe from cache) or failure with a message. */
public class BaseObserverData<T> {
    private boolean succ;
    private boolean cache;
    private T data;
    private String msg;
    private Object extra;
    private int id;

    public static <T> BaseObserverData<T> obtainSuccData(T data) {
        return obtainSuccData(data, false);
    }

    public static <T> BaseObserverData<T> obtainSuccData(T data, boolean cache) {
        BaseObserverData<T> result = new BaseObserverData<>();
        result.succ = true;
        result.data = data;
        result.cache = cache;
        return result;
    }

    /** Success with its message, an extra the observer matches on, and the request id. */
    public static <T> BaseObserverData<T> obtainSuccData(T data, String msg, Object extra, int id) {
        BaseObserverData<T> result = obtainSuccData(data, false);
        result.msg = msg;
        result.extra = extra;
        result.id = id;
        return result;
    }

    public static <T> BaseObserverData<T> obtainSuccMsg(String msg) {
        BaseObserverData<T> result = new BaseObserverData<>();
        result.succ = true;
        result.msg = msg;
        return result;
    }

    public static <T> BaseObserverData<T> obtainFailData(String msg) {
        BaseObserverData<T> result = new BaseObserverData<>();
        result.msg = msg;
        return result;
    }

    public static <T> BaseObserverData<T> obtainFailData(Throwable e) {
        return obtainFailData(e == null ? null : e.getMessage());
    }

    public boolean isSucc() { return succ; }
    public boolean isCache() { return cache; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public Object getExtra() { return extra; }
    public void setExtra(Object extra) { this.extra = extra; }
    /** The caller's request id, so an observer can tell which request a result answers. */
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
