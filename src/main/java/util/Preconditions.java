package util;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Calls getClass on object, so a null object throws NullPointerException; any subclass or
     * implementer of clazz passes.
     */
    public static <T> T cast(Class<T> clazz, Object object, String msg) {
        if (clazz.isAssignableFrom(object.getClass())) {
            return (T) object;
        }
        throw new IllegalArgumentException(msg);
    }

    /**
     * 验证状态
     *
     * @param msg   异常信息
     * @param truth if false, throw IllegalStateException
     */
    public static void checkState(String msg, boolean truth) {
        if (truth) {
            return;
        }
        throw new IllegalStateException("state should be: " + msg);
    }

    /**
     * 验证状态，并返回object
     *
     * @param msg    异常信息
     * @param object 非空对象
     * @param truth  if false, throw IllegalArgumentException
     * @param <T>    对象类型
     * @return object
     */
    public static <T> T checkStateAndGet(String msg, T object, boolean truth) {
        // Unlike checkState, a false truth raises IllegalArgumentException; object is returned
        // without any null check.
        if (!truth) {
            throw new IllegalArgumentException("state should be: " + msg);
        }
        return object;
    }

    /**
     * 验证参数
     *
     * @param msg   异常信息
     * @param truth if false, throw IllegalArgumentException
     */
    public static void checkArgument(String msg, boolean truth) {
        if (!truth) {
            throw new IllegalArgumentException("state should be: " + msg);
        }
    }

    /**
     * 验证非空，并返回object
     *
     * @param msg    异常信息
     * @param object 非空对象
     * @param <T>    对象类型
     * @return object
     */
    public static <T> T checkNotNull(String msg, T object) {
        if (object == null) {
            throw new IllegalArgumentException(msg + " can not be null");
        }
        return object;
    }
}
