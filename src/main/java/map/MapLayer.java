/*
 * Abstract subclass of p_2 that declares nothing, so all its behavior is inherited.
 */
package map;

import com.tencent.mapsdk.internal.p_2;

public abstract class MapLayer extends p_2 {
}
