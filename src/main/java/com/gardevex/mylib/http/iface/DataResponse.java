package com.gardevex.mylib.http.iface;

/** Result of a request whose data the caller reads as a plain Object. */
public interface DataResponse {
    void onSucc(Object response);

    void onFail(String msg);
}
