// Stand-in for the Tencent map SDK's internal base class p_2 (map engine internals): empty.
package com.tencent.mapsdk.internal;

public abstract class p_2 {
}
