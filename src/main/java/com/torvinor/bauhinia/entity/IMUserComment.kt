package com.torvinor.bauhinia.entity

/**
 * The user's rating of an agent. Its fields come with the chat module; IMHttpApi names it only as a response type.
 */
class IMUserComment
