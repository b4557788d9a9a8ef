package com.ch999.jiujibase.config;

/** Ids the app registers with outside services. */
public class Trackable {
    /** The WeChat open-platform app id; a placeholder until the app is registered. */
    public static final String WX_APP_ID = "wx_app_id";

    /** The original id of the staff mini program; a placeholder likewise. */
    public static final String WX_MINI_PROGRAM_NAME = "gh_mini_program";
}
