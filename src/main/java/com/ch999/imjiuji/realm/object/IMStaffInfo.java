package com.ch999.imjiuji.realm.object;

/**
 * A staff member of the chat's staff list. Its fields come with the chat module; IMHttpApi names it only as a
 * response type.
 */
public class IMStaffInfo {
}
