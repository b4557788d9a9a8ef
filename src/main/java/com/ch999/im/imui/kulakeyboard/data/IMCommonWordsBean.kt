package com.ch999.im.imui.kulakeyboard.data

/**
 * A saved quick phrase of the chat keyboard. Its fields come with the chat module; IMHttpApi names it only as a response type.
 */
class IMCommonWordsBean
