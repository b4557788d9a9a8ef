package com.ch999.imjiuji.model

/**
 * Orders of a type for the chat's order picker. Its fields come with the chat module; IMHttpApi names it only as a response type.
 */
class IMOrderDataListBean
