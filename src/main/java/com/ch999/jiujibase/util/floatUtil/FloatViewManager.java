package com.ch999.jiujibase.util.floatUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The floating views shown over pages (e.g. "ShowPlayFloatView", a playing live stream), by
 * name; pages show or hide them as they scroll.
 */
public class FloatViewManager {
    private static final Map<String, FloatView> VIEWS = new HashMap<>();

    public interface FloatView {
        void setShow(boolean show);
    }

    /** The floating view of that name, or null while none is up. */
    public static FloatView get(String name) {
        return VIEWS.get(name);
    }

    public static void put(String name, FloatView view) {
        VIEWS.put(name, view);
    }

    public static void remove(String name) {
        VIEWS.remove(name);
    }
}
