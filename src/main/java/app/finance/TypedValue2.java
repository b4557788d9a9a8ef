/*
 * Pairs an int kind with an untyped payload. KIND_FIRST and KIND_SECOND name two kinds, but the
 * constructor and setType accept any int, and getData returns Object, so callers must cast it.
 */
package app.finance;

public class TypedValue2 {

    public static final int KIND_FIRST = 0;
    public static final int KIND_SECOND = 1;
    private int type;
    private Object data;

    public TypedValue2(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
