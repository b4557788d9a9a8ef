package com.torvinor.bauhinia.entity

/**
 * One chat message of the history. Its fields come with the chat module; IMHttpApi names it only as a response type.
 */
class IMMyMessage
