/*
 * Constants for a release build of the application: its identifier, its flavor, and debug turned
 * off.
 */
package live;

public final class LiveBuildConfig {
  public static final String APPLICATION_ID = "com.retail.live";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "brand";
  public static final boolean DEBUG = false;
}
