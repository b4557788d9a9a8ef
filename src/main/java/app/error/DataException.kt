package app.error

/**
 * 异常数据结构
 */
class DataException @JvmOverloads constructor(message: String?, cause: Throwable? = null): Exception(message, cause)
