/*
 * Compile-time constants describing a release build of a library module: its identifier, debug
 * off, an empty flavor, and its version code and name.
 */
package material;

public final class MaterialBuildConfig {
  public static final String LIBRARY_ID = "me.dkzwm.widget.srl.ext.material";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 66;
  public static final String VERSION_NAME = "1.6.6.7";
}
