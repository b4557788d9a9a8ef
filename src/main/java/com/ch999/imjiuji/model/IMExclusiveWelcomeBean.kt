package com.ch999.imjiuji.model

/**
 * The exclusive adviser's welcome texts. Its fields come with the chat module; IMHttpApi names it only as a response type.
 */
class IMExclusiveWelcomeBean
