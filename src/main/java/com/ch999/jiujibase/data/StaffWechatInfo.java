package com.ch999.jiujibase.data;

/** Parsed from its endpoint's payload; no caller reads a field of it yet. */
public class StaffWechatInfo {
}
