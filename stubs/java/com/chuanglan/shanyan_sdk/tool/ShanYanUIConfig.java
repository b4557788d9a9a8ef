// Stand-in for the chuanglan one-key login SDK's ShanYanUIConfig (authorization page look) and its Builder; host stand-in: does nothing a device would.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Look of the one-key login page. The SDK's builder setters are only known here under their
 * obfuscated names (libraries.md row 29); they take the caller's values and do nothing with them,
 * since there is no carrier login page to style.
 */
public class ShanYanUIConfig {

    private ShanYanUIConfig() {
    }

    public static class Builder {

        public Builder V1(boolean value) {
            return this;
        }

        public Builder A2(int value) {
            return this;
        }

        public Builder I2(String value) {
            return this;
        }

        public Builder K2(int value) {
            return this;
        }

        public Builder H2(Drawable value) {
            return this;
        }

        public Builder G2(boolean value) {
            return this;
        }

        public Builder F2(int value) {
            return this;
        }

        public Builder B2(int value) {
            return this;
        }

        public Builder D2(int value) {
            return this;
        }

        public Builder D3(boolean value) {
            return this;
        }

        public Builder v2(Drawable value) {
            return this;
        }

        public Builder z2(int value) {
            return this;
        }

        public Builder t2(int value) {
            return this;
        }

        public Builder y2(int value) {
            return this;
        }

        public Builder u2(boolean value) {
            return this;
        }

        public Builder S2(int value) {
            return this;
        }

        public Builder P2(int value) {
            return this;
        }

        public Builder O2(int value) {
            return this;
        }

        public Builder T2(int value) {
            return this;
        }

        public Builder o2(String value) {
            return this;
        }

        public Builder q2(int value) {
            return this;
        }

        public Builder k2(Drawable value) {
            return this;
        }

        public Builder n2(int value) {
            return this;
        }

        public Builder r2(int value) {
            return this;
        }

        public Builder s2(int value) {
            return this;
        }

        public Builder j2(int value) {
            return this;
        }

        public Builder s3(boolean value) {
            return this;
        }

        public Builder P1(String value0, String value1) {
            return this;
        }

        public Builder R1(String value0, String value1) {
            return this;
        }

        public Builder O1(int value0, int value1) {
            return this;
        }

        public Builder y3(int value) {
            return this;
        }

        public Builder p3(int value) {
            return this;
        }

        public Builder o3(boolean value) {
            return this;
        }

        public Builder b2(int value0, int value1) {
            return this;
        }

        public Builder X3(int value0, int value1) {
            return this;
        }

        public Builder Z1(int value0, int value1, int value2, int value3) {
            return this;
        }

        public Builder Y1(boolean value) {
            return this;
        }

        public Builder U3(Drawable value) {
            return this;
        }

        public Builder c2(Drawable value) {
            return this;
        }

        public Builder v3(String value0, String value1, String value2, String value3, String value4) {
            return this;
        }

        public Builder q3(int value) {
            return this;
        }

        public Builder P3(int value) {
            return this;
        }

        public Builder N3(int value) {
            return this;
        }

        public Builder M3(int value) {
            return this;
        }

        public Builder Q3(int value) {
            return this;
        }

        /** Adds a custom view to the page, with whether a tap finishes the page and its click listener. */
        public Builder K1(View view, boolean finishOnClick, boolean type, Object listener) {
            return this;
        }

        /** Builds the config. */
        public ShanYanUIConfig M1() {
            return new ShanYanUIConfig();
        }
    }
}
