package com.torvinor.bauhinia.entity

/**
 * A rating tag for a customer-service agent. Its fields come with the chat module; IMHttpApi names it only as a response type.
 */
class IMEvaluateTagBean
