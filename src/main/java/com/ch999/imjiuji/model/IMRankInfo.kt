package com.ch999.imjiuji.model

/**
 * The user's place in the customer-service queue. Its fields come with the chat module; IMHttpApi names it only as a response type.
 */
class IMRankInfo
