package com.ch999.imjiuji.model

/**
 * A page of the user's orders for the chat. Its fields come with the chat module; IMHttpApi names it only as a response type.
 */
class IMOrderListNewBean
