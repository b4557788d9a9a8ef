package com.ch999.util;

import java.io.Serializable;

/**
 * An installed launchable app: package, launcher class and label.
 */
public class AppData implements Serializable {
    private String apppkg;
    private String appcls;
    private String appname;

    public String getApppkg() { return apppkg; }
    public void setApppkg(String apppkg) { this.apppkg = apppkg; }
    public String getAppcls() { return appcls; }
    public void setAppcls(String appcls) { this.appcls = appcls; }
    public String getAppname() { return appname; }
    public void setAppname(String appname) { this.appname = appname; }
}
