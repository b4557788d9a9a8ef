package com.ch999.imjiuji.model

/**
 * A staff member's work status. Its fields come with the chat module; IMHttpApi names it only as a response type.
 */
class EmployeeWorkStatusBean
