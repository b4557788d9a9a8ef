/*
 * Declares an empty singleton object with no members.
 */
package com.ch999.lib.tools.utils

object ToolsObject
